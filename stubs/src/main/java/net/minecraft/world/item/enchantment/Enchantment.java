// Stand-in for Minecraft 1.20.1 (not the game): an enchantment type, named by its id, with its highest level.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantment {
    private final ResourceLocation id;
    private final int maxLevel;

    /**
     * The game's enchantments hold no id.
     */
    public Enchantment(ResourceLocation id, int maxLevel) {
        this.id = id;
        this.maxLevel = maxLevel;
    }

    /** The registry id, as written into stack tags. */
    public ResourceLocation getId() {
        return id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
