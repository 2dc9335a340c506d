/*
 * A fireball spell built on SmallFireball, not on AbstractSpellProjectile, so it has its own trail
 * and impact code. create aims a new instance along the shooter's look vector. Each m_8119_ call
 * adds two extra server-side particle streams. On impact, particles, a block burst and a sound are
 * sent at the hit point, and every living entity inside a box around that point except the owner
 * is damaged and set burning.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.spell;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * 法术火球：命中时对落点周围的生物造成伤害并将其点燃。
 */
public class FireballSpellEntity extends SmallFireball {

    private static final float DAMAGE = 12.0F;
    private static final double RADIUS = 3.0D;

    public FireballSpellEntity(EntityType<? extends FireballSpellEntity> type, Level level) {
        super(type, level);
    }

    /**
     * The fireball is placed at the shooter's x and z, and at m_20188_ minus 0.1 for y. The owner
     * is set with m_5602_ before m_6686_ aims it along the m_20154_ vector at 1.6F with 0.0F
     * spread.
     */
    public static FireballSpellEntity create(Level level, LivingEntity shooter) {
        FireballSpellEntity fireball = new FireballSpellEntity(ModEntities.FIREBALL_SPELL.get(), level);
        Vec3 look = shooter.m_20154_();
        fireball.m_5602_(shooter);
        fireball.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        fireball.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1.6F, 0.0F);
        return fireball;
    }

    /**
     * This value starts at DAMAGE (12) for each instance. setImpactDamage can change it at any
     * point before impact, because m_6532_ reads the field only when it hits.
     */
    private float impactDamage = DAMAGE;

    public void setImpactDamage(float impactDamage) {
        this.impactDamage = impactDamage;
    }

    @Override
    protected ParticleOptions m_5967_() {
        return ParticleTypes.f_123744_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel server) {
            server.m_8767_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2, 0.1, 0.1, 0.1, 0.01);
            server.m_8767_(ParticleTypes.f_123745_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1, 0.1, 0.1, 0.1, 0.0);
        }
    }

    /**
     * Unlike AbstractSpellProjectile, the area damage and effects run before super.m_6532_, and
     * they run only on the server.
     */
    @Override
    protected void m_6532_(HitResult result) {
        if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel server) {
            Vec3 p = result.m_82450_();
            // 爆炸视效（仅粒子）
            server.m_8767_(ParticleTypes.f_123812_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.0, 0.0, 0.0, 0.0);
            server.m_8767_(ParticleTypes.f_123744_, p.f_82479_, p.f_82480_, p.f_82481_, 90, 2.2, 1.0, 2.2, 0.12);
            server.m_8767_(ParticleTypes.f_123755_, p.f_82479_, p.f_82480_, p.f_82481_, 30, 1.8, 0.8, 1.8, 0.05);
            server.m_8767_(ParticleTypes.f_123756_, p.f_82479_, p.f_82480_, p.f_82481_, 18, 1.6, 0.4, 1.6, 0.2);
            SpellFx.blockBurst(server, p.f_82479_, p.f_82480_, p.f_82481_, Blocks.f_50450_.m_49966_(), 16, 1.6D, 0.25D);

            Entity owner = this.m_19749_();
            // The box spans RADIUS on x and z, 1.5 below and 2.0 above the hit point. For example,
            // a hit at (10, 64, 10) covers x 7 to 13, y 62.5 to 66 and z 7 to 13.
            AABB area = new AABB(p.f_82479_ - RADIUS, p.f_82480_ - 1.5, p.f_82481_ - RADIUS, p.f_82479_ + RADIUS, p.f_82480_ + 2.0, p.f_82481_ + RADIUS);
            for (LivingEntity target : server.m_45976_(LivingEntity.class, area)) {
                // The owner and entities failing m_6084_ are skipped. If m_19749_ returned null,
                // the comparison excludes nobody.
                if (target != owner && target.m_6084_()) {
                    target.m_6469_(server.m_269111_().m_269036_(this, owner), impactDamage);
                    // Every struck target gets impactDamage and then m_20254_(5).
                    target.m_20254_(5);
                }
            }
            server.m_5594_(null, BlockPos.m_274446_(p), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.6F, 0.9F);
        }
        super.m_6532_(result);
    }
}
