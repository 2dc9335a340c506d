// Stand-in for Minecraft 1.20.1 (not the game): walks a mob straight toward a wanted position.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double f_24978_;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.f_24974_ = mob;
    }

    /** setWantedPosition */
    public void m_6849_(double x, double y, double z, double speedModifier) {
        this.f_24975_ = x;
        this.f_24976_ = y;
        this.f_24977_ = z;
        this.f_24978_ = speedModifier;
        this.f_24981_ = Operation.MOVE_TO;
    }

    /**
     * tick: face the wanted point and set the horizontal motion to the mob's speed
     * (movement speed attribute times the modifier); jump when the point is a step up.
     */
    public void m_8126_() {
        if (f_24981_ != Operation.MOVE_TO) return;
        this.f_24981_ = Operation.WAIT;
        double dx = f_24975_ - f_24974_.m_20185_();
        double dz = f_24977_ - f_24974_.m_20189_();
        double dy = f_24976_ - f_24974_.m_20186_();
        double distSqr = dx * dx + dz * dz;
        if (distSqr < 2.5E-7) return;
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        f_24974_.m_146922_(yaw);
        f_24974_.f_20883_ = yaw;
        double speed = f_24978_ * f_24974_.m_21133_(Attributes.f_22279_);
        double dist = Math.sqrt(distSqr);
        double step = Math.min(speed, dist);
        Vec3 v = f_24974_.m_20184_();
        // The game sets speed and forward input instead of velocity, and turns at most 90 degrees
        // a tick.
        f_24974_.m_20334_(dx / dist * step, v.f_82480_, dz / dist * step);
        if (dy > 0.5 && distSqr < 4.0 && f_24974_.m_20096_()) {
            f_24974_.m_21569_().m_24901_();
        }
    }

    public enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING }
}
