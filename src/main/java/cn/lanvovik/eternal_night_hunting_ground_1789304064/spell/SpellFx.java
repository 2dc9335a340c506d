/*
 * Emits particle shapes and lightning bolts at world coordinates from server-side code, with a
 * small vector helper for flattening a facing direction. Every method is a stateless static that
 * computes point positions and sends particles through the given level, taking any randomness from
 * the level's own random source, so calls need no set order; snowflake is built on top of ring.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.spell;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side visual building blocks: particle shapes sent from the {@link ServerLevel}.
 */
public final class SpellFx {

    private SpellFx() {}

    /** Particles along a line from {@code a} to {@code b}. */
    public static void line(ServerLevel level, Vec3 a, Vec3 b, ParticleOptions particle,
                            double density, double jitter, double speed) {
        Vec3 dir = b.m_82546_(a);
        // At least one step, so the division below never divides by zero even when a equals b; a
        // segment of length 3 at density 2 gives 6 steps.
        int steps = (int) Math.max(1, dir.m_82553_() * density);
        // Inclusive bound puts particles on both endpoints, so 6 steps give 7 points.
        for (int i = 0; i <= steps; i++) {
            Vec3 p = a.m_82549_(dir.m_82490_((double) i / steps));
            level.m_8767_(particle, p.f_82479_, p.f_82480_, p.f_82481_, 2, jitter, jitter, jitter, speed);
        }
    }

    /** Filled horizontal disc. */
    public static void disc(ServerLevel level, double cx, double y, double cz, double radius,
                            int points, ParticleOptions particle, double speed) {
        for (int i = 0; i < points; i++) {
            double a = level.f_46441_.m_188500_() * Math.PI * 2;
            // Taking the square root of the random value spreads points evenly by area; a plain
            // random radius would crowd them toward the centre.
            double r = radius * Math.sqrt(level.f_46441_.m_188500_());
            level.m_8767_(particle, cx + Math.cos(a) * r, y, cz + Math.sin(a) * r, 1, 0, 0.05, 0, speed);
        }
    }

    /** Horizontal ring. */
    public static void ring(ServerLevel level, double cx, double y, double cz, double radius,
                            int points, ParticleOptions particle, double yJitter, double speed) {
        for (int i = 0; i < points; i++) {
            // Angles are evenly spaced, so 18 points sit 20 degrees apart; only the height is
            // randomised.
            double a = (Math.PI * 2 * i) / points;
            level.m_8767_(particle, cx + Math.cos(a) * radius,
                    y + (level.f_46441_.m_188500_() - 0.5) * yJitter, cz + Math.sin(a) * radius,
                    1, 0, 0, 0, speed);
        }
    }

    /** Snowflake: a ring plus six spokes. */
    public static void snowflake(ServerLevel level, double cx, double y, double cz, double radius,
                                 ParticleOptions particle) {
        ring(level, cx, y, cz, radius, 18, particle, 0.08, 0);
        // With a zero or negative radius the spoke step below would be zero or negative and the
        // loop could never end.
        if (radius <= 0) return;
        for (int s = 0; s < 6; s++) {
            double a = s * (Math.PI / 3);
            // With radius 1, r takes 0.3, 0.5, 0.7 and 0.9; then 1.1 passes the bound, so each
            // spoke gets four particles.
            for (double r = radius * 0.3; r <= radius + 1e-4; r += radius * 0.2) {
                level.m_8767_(particle, cx + Math.cos(a) * r, y, cz + Math.sin(a) * r, 1, 0, 0, 0, 0);
            }
        }
    }

    /** Block-break particles for the given block state. */
    public static void blockBurst(ServerLevel level, double x, double y, double z,
                                  BlockState block, int count, double spread, double speed) {
        level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, block),
                x, y, z, count, spread, spread, spread, speed);
    }

    /** A tapering pillar: stacked particle layers from the base up. */
    public static void pillar(ServerLevel level, double x, double baseY, double z, double height,
                              ParticleOptions particle, double radius, int pointsPerLayer) {
        for (double h = 0; h < height; h += 1.0) {
            // The radius shrinks linearly toward 40 percent at the top; height 5 gives layers at h
            // 0 to 4, the last at 0.52 of the radius. A height of zero or less draws nothing.
            double taper = radius * (1.0 - (h / height) * 0.6);
            for (int i = 0; i < pointsPerLayer; i++) {
                double a = level.f_46441_.m_188500_() * Math.PI * 2;
                level.m_8767_(particle, x + Math.cos(a) * taper, baseY + h, z + Math.sin(a) * taper,
                        1, 0, 0, 0, 0);
            }
        }
    }

    /** Particles in a horizontal cone along {@code dir}. */
    public static void cone(ServerLevel level, Vec3 from, Vec3 dir, double length, double angleDeg,
                            ParticleOptions particle, int points, double speed) {
        Vec3 d = dir.m_82541_();
        for (int i = 0; i < points; i++) {
            // Uniform in the range from minus angleDeg to plus angleDeg around the axis.
            double ang = Math.toRadians(angleDeg) * (level.f_46441_.m_188500_() * 2 - 1);
            // Distance falls between a quarter of length and the full length, leaving the apex
            // empty.
            double dist = length * (0.25 + level.f_46441_.m_188500_() * 0.75);
            // Build a jittered point forward along d with angular spread.
            Vec3 side = new Vec3(-d.f_82481_, 0, d.f_82479_);
            // A sideways offset of tan(ang) times dist puts the point ang off the forward axis.
            Vec3 p = from.m_82549_(d.m_82490_(dist)).m_82549_(side.m_82490_(Math.tan(ang) * dist));
            level.m_8767_(particle, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0, 0, 0, speed);
        }
    }

    /**
     * Spawns a lightning bolt at the given position. {@code safe=true} makes it a visual-only bolt.
     * Does nothing if the bolt can't be created.
     */
    public static void lightning(ServerLevel level, double x, double y, double z, boolean safe) {
        LightningBolt lb = EntityType.f_20465_.m_20615_(level);
        if (lb == null) return;
        lb.m_6027_(x, y, z);
        if (safe) lb.m_20874_(true);
        level.m_7967_(lb);
    }

    /** Horizontal-locked look vector (no pitch). */
    public static Vec3 horizontalLook(Vec3 look) {
        Vec3 h = new Vec3(look.f_82479_, 0, look.f_82481_);
        // Looking straight up or down leaves almost no horizontal part, so a fixed forward vector
        // is returned instead of scaling a near-zero one to unit length.
        return h.m_82556_() < 1e-6 ? new Vec3(0, 0, 1) : h.m_82541_();
    }
}
