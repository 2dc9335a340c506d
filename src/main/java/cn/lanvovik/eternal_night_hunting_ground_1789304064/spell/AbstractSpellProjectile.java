/*
 * Base class for spell projectiles: each call to m_8119_ sends trail particles from the server
 * side, and when m_6532_ receives a HitResult on the server, the subclass's onSpellHit settles the
 * hit and m_146870_ is then called on the projectile.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.spell;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * 法术弹的共享基座：飞行中拖尾一串粒子，命中方块或实体后以子类自定义的方式结算，
 * 随即消散。
 */
public abstract class AbstractSpellProjectile extends ThrowableItemProjectile {

    protected AbstractSpellProjectile(EntityType<? extends AbstractSpellProjectile> type, Level level) {
        super(type, level);
    }

    protected AbstractSpellProjectile(EntityType<? extends AbstractSpellProjectile> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    /** 拖尾粒子。 */
    protected abstract ParticleOptions trailParticle();

    /**
     * The default count of 3 is passed to m_8767_ with the trail particle on every m_8119_ call;
     * subclasses override it to thicken the trail, as IceBallEntity does with 5.
     */
    protected int trailRate() {
        return 3;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Both checks are needed: particles are sent only when f_46443_ is false and the level
        // really is a ServerLevel, which is what m_8767_ is called on.
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel server) {
            server.m_8767_(trailParticle(), this.m_20185_(), this.m_20186_(), this.m_20189_(), trailRate(), 0.06, 0.06, 0.06, 0.005);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        // The parent's handling runs first on both sides; only afterwards, and only on the server,
        // does onSpellHit run, followed by m_146870_, so a subclass never sees the projectile
        // after that call.
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel server) {
            onSpellHit(result, server);
            this.m_146870_();
        }
    }

    /** 命中结算，由子类实现。 */
    protected abstract void onSpellHit(HitResult result, ServerLevel level);
}
