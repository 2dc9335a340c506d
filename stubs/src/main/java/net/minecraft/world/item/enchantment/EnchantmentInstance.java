// Stand-in for Minecraft 1.20.1 (not the game): an enchantment at a level.
package net.minecraft.world.item.enchantment;

public class EnchantmentInstance {
    /** enchantment */
    public final Enchantment f_44947_;
    /** level */
    public final int f_44948_;

    public EnchantmentInstance(Enchantment enchantment, int level) {
        this.f_44947_ = enchantment;
        this.f_44948_ = level;
    }
}
