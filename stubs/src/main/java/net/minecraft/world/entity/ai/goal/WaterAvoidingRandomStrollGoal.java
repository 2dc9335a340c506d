// Stand-in for Minecraft 1.20.1 (not the game): random stroll that heads for dry spots.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public static final float f_148130_ = 0.001F;
    protected final float f_25985_;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this(mob, speedModifier, 0.001F);
    }

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability) {
        super(mob, speedModifier);
        // The probability is never read here. The real goal uses it to choose between a land-only
        // spot and a plain stroll spot.
        this.f_25985_ = probability;
    }

    /** getPosition: up to ten tries for a spot that is not water. */
    @Nullable
    @Override
    protected Vec3 m_7037_() {
        for (int i = 0; i < 10; i++) {
            Vec3 pos = super.m_7037_();
            BlockPos bp = BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
            net.minecraft.world.level.block.state.BlockState state = f_25725_.m_9236_().m_8055_(bp);
            net.minecraft.resources.ResourceLocation key = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(state.m_60734_());
            if (key == null || !key.m_135815_().equals("water")) return pos;
        }
        return null;
    }
}
