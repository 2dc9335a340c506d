// Stand-in for Minecraft 1.20.1 (not the game): the shared block state properties.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    /** AGE_3 */
    public static final IntegerProperty f_61407_ = IntegerProperty.m_61631_("age", 0, 3);

    private BlockStateProperties() {
    }
}
