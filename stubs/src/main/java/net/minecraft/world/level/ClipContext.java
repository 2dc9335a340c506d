// Stand-in for Minecraft 1.20.1 (not the game): the settings of a ray cast through block states.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final Block block;
    private final Fluid fluid;
    @Nullable
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
        this.entity = entity;
    }

    /** getFrom() */
    public Vec3 m_45702_() {
        return from;
    }

    /** getTo() */
    public Vec3 m_45693_() {
        return to;
    }

    @Nullable
    public Entity entity() {
        return entity;
    }

    /** Whether the ray stops at this state under the block mode (no fluids are modelled). */
    public boolean blocks(BlockState state) {
        if (state.m_60795_()) return false;
        return switch (block) {
            case COLLIDER, FALLDAMAGE_RESETTING -> state.hasCollision();
            // Any non-air cell stops OUTLINE and VISUAL rays here; the game tests shapes.
            case OUTLINE, VISUAL -> true;
        };
    }

    public enum Block {
        COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING
    }

    public enum Fluid {
        NONE, SOURCE_ONLY, ANY, WATER
    }
}
