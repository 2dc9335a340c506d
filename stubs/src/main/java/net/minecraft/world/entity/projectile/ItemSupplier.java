// Stand-in for Minecraft 1.20.1 (not the game): an entity that is drawn as an item (thrown items, fireballs).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

public interface ItemSupplier {
    /** getItem() */
    ItemStack m_7846_();
}
