// Stand-in for Minecraft 1.20.1 (not the game): a block type with its default state.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        // Unlike the game, no state definition is built; blocks with properties register their
        // default.
        this.defaultState = new BlockState(this, Map.of());
    }

    /** defaultBlockState() */
    public final BlockState m_49966_() {
        return defaultState;
    }

    /** registerDefaultState(BlockState) */
    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    /** asItem(): the item registered for this block, air when none. */
    @Override
    public Item m_5456_() {
        Item item = Item.f_41373_.get(this);
        return item != null ? item : Items.f_41852_;
    }

    /** getDescriptionId(): "block.namespace.path" from the registry name (used by block items). */
    public String m_7705_() {
        net.minecraft.resources.ResourceLocation key = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(this);
        return key == null ? "block.unregistered" : "block." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
    }
}
