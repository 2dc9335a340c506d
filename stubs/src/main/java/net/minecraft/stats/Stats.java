// Stand-in for Minecraft 1.20.1 (not the game): statistic types.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class Stats {
    public static final StatType<Item> f_12982_ = new StatType<>(new ResourceLocation("used")); // ITEM_USED

    private Stats() {
    }
}
