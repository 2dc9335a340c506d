// Stand-in for Minecraft 1.20.1 (not the game): a block together with the values of its state properties.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** getBlock() */
    public Block m_60734_() {
        return block;
    }

    /** is(Block) */
    public boolean m_60713_(Block other) {
        return block == other;
    }

    /** isAir() */
    public boolean m_60795_() {
        return block.properties().isAir;
    }

    /** canBeReplaced() */
    public boolean m_247087_() {
        return block.properties().replaceable;
    }

    /** Whether entities and collider ray casts are stopped by this state. */
    public boolean hasCollision() {
        return block.properties().hasCollision && !m_60795_();
    }

    /** canSurvive(LevelReader, BlockPos) */
    public boolean m_60710_(Level level, BlockPos pos) {
        return block.m_7898_(this, level, pos);
    }

    /** use(Level, Player, InteractionHand, BlockHitResult): hands the click to the block. */
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    /** setValue(Property, value): a state with the one value changed. */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        }
        if (!property.m_6908_().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
        }
        // Each call builds a new state object, unlike the game, where setValue returns one of a
        // fixed set of shared states and states are equal only when identical; here equals and
        // hashCode compare the block by identity and the values by content.
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(block), values);
    }

    @Override
    public String toString() {
        return "Block{" + block + "}" + (values.isEmpty() ? "" : values.toString());
    }
}
