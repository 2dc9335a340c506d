// Stand-in for Minecraft 1.20.1 (not the game): turns a mob's head toward a wanted point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_;
    protected float f_24938_;
    protected float f_24939_;
    protected int f_186068_;
    protected double f_24941_;
    protected double f_24942_;
    protected double f_24943_;

    public LookControl(Mob mob) {
        this.f_24937_ = mob;
    }

    /** setLookAt(entity, maxYRot, maxXRot): at the entity's eyes. */
    public void m_24960_(Entity entity, float maxYRot, float maxXRot) {
        m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), maxYRot, maxXRot);
    }

    public void m_24946_(double x, double y, double z) {
        // The yaw limit is fixed at 10, where the game asks the mob for its head-rotation speed.
        m_24950_(x, y, z, 10.0F, (float) f_24937_.m_8132_());
    }

    public void m_24950_(double x, double y, double z, float maxYRot, float maxXRot) {
        this.f_24941_ = x;
        this.f_24942_ = y;
        this.f_24943_ = z;
        this.f_24938_ = maxYRot;
        this.f_24939_ = maxXRot;
        this.f_186068_ = 2;
    }

    /** tick: rotate head yaw and pitch toward the wanted point, limited per tick. */
    public void m_8128_() {
        // Unlike the game, nothing turns the head back toward the body after the countdown ends or
        // clamps it to the body while the mob paths.
        if (f_186068_ > 0) {
            --f_186068_;
            double dx = f_24941_ - f_24937_.m_20185_();
            double dy = f_24942_ - f_24937_.m_20188_();
            double dz = f_24943_ - f_24937_.m_20189_();
            double horiz = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(dx) > 1.0E-5 || Math.abs(dz) > 1.0E-5) {
                float wantY = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
                f_24937_.f_20885_ = m_24956_(f_24937_.f_20885_, wantY, f_24938_);
            }
            if (Math.abs(dy) > 1.0E-5 || horiz > 1.0E-5) {
                float wantX = (float) (-(Math.atan2(dy, horiz) * 180.0 / Math.PI));
                f_24937_.m_146926_(m_24956_(f_24937_.m_146909_(), wantX, f_24939_));
            }
        }
    }

    /** rotateTowards */
    protected float m_24956_(float from, float to, float maxDelta) {
        float d = to - from;
        d %= 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        d = Math.max(-maxDelta, Math.min(maxDelta, d));
        return from + d;
    }
}
