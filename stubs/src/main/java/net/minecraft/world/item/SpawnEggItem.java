// Stand-in for Minecraft 1.20.1 (not the game): a spawn egg for one mob type with its two colours.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends Item {
    @Nullable
    private final EntityType<?> defaultType;
    private final int backgroundColor;
    private final int highlightColor;

    public SpawnEggItem(@Nullable EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor,
                        Item.Properties properties) {
        super(properties);
        this.defaultType = defaultType;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    /** getColor: tint layer 0 is the background colour, layer 1 the spots. */
    public int m_43211_(int tintIndex) {
        return tintIndex == 0 ? backgroundColor : highlightColor;
    }

    /** getType: the type this egg spawns. */
    public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
        return getDefaultType();
    }

    /** Forge: the type given at construction. */
    protected EntityType<?> getDefaultType() {
        return defaultType;
    }
}
