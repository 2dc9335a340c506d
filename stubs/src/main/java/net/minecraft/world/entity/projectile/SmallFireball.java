// Stand-in for Minecraft 1.20.1 (not the game): a small fireball that sets what it hits on fire and disappears on impact.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SmallFireball extends Fireball {

    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) {
        super(type, level);
    }

    public SmallFireball(Level level, LivingEntity shooter, double dx, double dy, double dz) {
        super(EntityType.f_20527_, shooter, dx, dy, dz, level);
    }

    public SmallFireball(Level level, double x, double y, double z, double dx, double dy, double dz) {
        super(EntityType.f_20527_, x, y, z, dx, dy, dz, level);
    }

    /**
     * onHitEntity(): on the server, the entity hit is set on fire for 5 seconds and takes 5 fireball
     * damage from this projectile and its owner; if the damage is refused its fire goes back to what
     * it was.
     */
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!m_9236_().f_46443_) {
            Entity target = result.m_82443_();
            int fireBefore = target.m_20094_();
            target.m_20254_(5);
            DamageSource source = m_269291_().m_269036_(this, m_19749_());
            if (!target.m_6469_(source, 5.0F)) {
                target.m_7311_(fireBefore);
            }
        }
    }

    /** onHit(): after the hit is handled the fireball is gone (server side). */
    @Override
    protected void m_6532_(HitResult result) {
        // Hitting a block lights no fire here, unlike the game.
        super.m_6532_(result);
        if (!m_9236_().f_46443_) {
            m_146870_();
        }
    }

    /** isPickable(): small fireballs cannot be hit. */
    @Override
    public boolean m_6087_() {
        return false;
    }

    /** hurt(): small fireballs take no damage. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }
}
