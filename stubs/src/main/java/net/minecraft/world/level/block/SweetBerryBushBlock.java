// Stand-in for Minecraft 1.20.1 (not the game): the sweet berry bush, with its age property.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class SweetBerryBushBlock extends Block {
    /** MAX_AGE */
    public static final int f_154731_ = 3;
    /** AGE */
    public static final IntegerProperty f_57244_ = BlockStateProperties.f_61407_;

    public SweetBerryBushBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(new BlockState(this, java.util.Map.of(f_57244_, 0)));
    }

    /** mayPlaceOn(BlockState, BlockGetter, BlockPos): dirt-like ground or farmland. */
    protected boolean m_6266_(BlockState ground, Level level, BlockPos pos) {
        return Blocks.isDirt(ground.m_60734_()) || ground.m_60713_(Blocks.f_50093_);
    }

    /** canSurvive: the block below must be ground it may grow on. */
    @Override
    public boolean m_7898_(BlockState state, Level level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        return m_6266_(level.m_8055_(below), level, below);
    }
}
