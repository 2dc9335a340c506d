/*
 * An ice spell projectile built on AbstractSpellProjectile: it trails particles at rate 5 instead
 * of the default 3. On a hit it sends a burst of particles, a snowflake pattern and two sounds,
 * then chills targets through freeze. A hit on a LivingEntity freezes only that entity; any other
 * hit, including a hit on a non-living entity, freezes every living entity in a splash box except
 * the owner.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.spell;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * 冰球：命中生物时造成伤害、缓慢与冰冻；未命中生物时波及落点周围的生物。
 */
public class IceBallEntity extends AbstractSpellProjectile {

    private static final float DAMAGE = 8.0F;

    public IceBallEntity(EntityType<? extends IceBallEntity> type, Level level) {
        super(type, level);
    }

    public IceBallEntity(EntityType<? extends IceBallEntity> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42452_;
    }

    @Override
    protected ParticleOptions trailParticle() {
        return ParticleTypes.f_175821_;
    }

    @Override
    protected int trailRate() {
        return 5;
    }

    @Override
    protected void onSpellHit(HitResult result, ServerLevel level) {
        Vec3 p = result.m_82450_();
        SpellFx.blockBurst(level, p.f_82479_, p.f_82480_, p.f_82481_, Blocks.f_50126_.m_49966_(), 48, 0.45D, 0.20D);
        level.m_8767_(ParticleTypes.f_175821_, p.f_82479_, p.f_82480_, p.f_82481_, 60, 0.6, 0.6, 0.6, 0.18);
        SpellFx.snowflake(level, p.f_82479_, p.f_82480_, p.f_82481_, 1.7D, ParticleTypes.f_175821_);
        level.m_5594_(null, BlockPos.m_274446_(p), SoundEvents.f_11983_, SoundSource.PLAYERS, 1.1F, 1.5F);
        level.m_5594_(null, BlockPos.m_274446_(p), SoundEvents.f_144205_, SoundSource.PLAYERS, 1.0F, 1.4F);

        Entity owner = this.m_19749_();
        if (result instanceof EntityHitResult entityHit && entityHit.m_82443_() instanceof LivingEntity target) {
            freeze(level, owner, target);
        } else {
            // 未直接命中生物：波及落点周围的生物
            AABB splash = new AABB(p.f_82479_ - 2.0, p.f_82480_ - 1.5, p.f_82481_ - 2.0, p.f_82479_ + 2.0, p.f_82480_ + 2.0, p.f_82481_ + 2.0);
            // The splash box reaches 2.0 on x and z, 1.5 below and 2.0 above the hit point. For
            // example, a hit at (0, 70, 0) covers x -2 to 2, y 68.5 to 72 and z -2 to 2.
            for (LivingEntity target : level.m_45976_(LivingEntity.class, splash)) {
                if (target != owner) {
                    freeze(level, owner, target);
                }
            }
        }
    }

    /**
     * Deals a fixed 8 damage, then adds a MobEffectInstance of f_19597_ with duration 100 and
     * amplifier 2.
     */
    private void freeze(ServerLevel level, Entity owner, LivingEntity target) {
        target.m_6469_(level.m_269111_().m_269390_(this, owner), DAMAGE);
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 2));
        // Taking the maximum means this never lowers the current m_146888_ value: a target at 140
        // stays at 140, while one at 20 is raised to 90.
        target.m_146917_(Math.max(target.m_146888_(), 90));
    }
}
