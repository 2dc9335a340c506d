// Stand-in for Minecraft 1.20.1 (not the game): a block that owns a block entity.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface EntityBlock {
    /** newBlockEntity(BlockPos, BlockState): called by the level when this block is set. */
    @Nullable
    BlockEntity m_142194_(BlockPos pos, BlockState state);
}
