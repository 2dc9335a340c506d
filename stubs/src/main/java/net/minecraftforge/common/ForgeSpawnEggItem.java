// Stand-in for Forge 1.20.1 (not Forge): a spawn egg whose entity type is looked up late through a supplier.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

public class ForgeSpawnEggItem extends SpawnEggItem {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor,
                             Item.Properties properties) {
        // The type stays null here. Forge reads it from the supplier.
        super(null, backgroundColor, highlightColor, properties);
        this.typeSupplier = type;
    }

}
