// Stand-in for Minecraft 1.20.1 (not the game): the vanilla enchantments the mod names.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    /** FROST_WALKER */
    public static final Enchantment f_44974_ = new Enchantment(new ResourceLocation("minecraft", "frost_walker"), 2);
}
