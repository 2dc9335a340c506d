// Stand-in for Minecraft 1.20.1 (not the game): a thrown projectile that falls under gravity and slows by drag.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    /** Starts at the shooter's eye height less 0.1, owned by the shooter. */
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1F, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    /** getGravity(): downward speed added each tick. */
    protected float m_7139_() {
        return 0.03F;
    }

    /**
     * tick(): the entity tick, then the first entity or block on this tick's path is hit (onHit),
     * then the projectile moves by its motion, which is scaled by 0.99 drag and pulled down by
     * gravity unless it has no gravity.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        hitOnPath();
        // Drag is always 0.99 here, unlike the game, which uses 0.8 while the projectile is in
        // water.
        Vec3 next = moveByMotion().m_82490_(0.99D);
        if (!m_20068_()) {
            next = new Vec3(next.f_82479_, next.f_82480_ - m_7139_(), next.f_82481_);
        }
        m_20256_(next);
    }
}
