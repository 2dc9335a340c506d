// Stand-in for Minecraft 1.20.1 (not the game): a powered projectile (fireballs) that flies without gravity, pushed by its power and slowed by inertia.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    /** xPower */
    public double f_36813_;
    /** yPower */
    public double f_36814_;
    /** zPower */
    public double f_36815_;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    /** At (x, y, z), powered along (dx, dy, dz): the power is that direction scaled to length 0.1. */
    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z,
                                     double dx, double dy, double dz, Level level) {
        this(type, level);
        m_6034_(x, y, z);
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (len != 0.0D) {
            this.f_36813_ = dx / len * 0.1D;
            this.f_36814_ = dy / len * 0.1D;
            this.f_36815_ = dz / len * 0.1D;
        }
    }

    /** From the shooter's position, owned by it, facing as it faces. */
    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter,
                                     double dx, double dy, double dz, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), dx, dy, dz, level);
        m_5602_(shooter);
        m_146922_(shooter.m_146908_());
        m_146926_(shooter.m_146909_());
    }

    /** shouldBurn() */
    protected boolean m_5931_() {
        return true;
    }

    /** getTrailParticle(): smoke */
    protected ParticleOptions m_5967_() {
        return ParticleTypes.f_123762_;
    }

    /** getInertia(): motion kept each tick */
    protected float m_6884_() {
        return 0.95F;
    }

    /**
     * tick(): the entity tick (burning when it should burn), the first entity or block on this
     * tick's path is hit (onHit), the projectile moves, leaves its trail particle half a block up,
     * and its motion becomes (motion + power) * inertia.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_5931_()) {
            m_20254_(1);
        }
        // It keeps flying after its owner is removed; the game discards it.
        hitOnPath();
        Vec3 motion = moveByMotion();
        m_9236_().m_7106_(m_5967_(), m_20185_(), m_20186_() + 0.5D, m_20189_(), 0.0D, 0.0D, 0.0D);
        // The inertia is always the fixed value; in water the game uses 0.8.
        m_20256_(motion.m_82520_(f_36813_, f_36814_, f_36815_).m_82490_(m_6884_()));
    }

    /** isPickable() */
    @Override
    public boolean m_6087_() {
        return true;
    }
}
