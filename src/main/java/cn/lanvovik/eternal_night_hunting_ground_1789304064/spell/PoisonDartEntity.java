/*
 * A light spell projectile with its own trail particle. On any impact it plays two particle bursts
 * and a sound at the hit point. For a LivingEntity struck directly it also deals DAMAGE and
 * applies ModEffects.TRUE_POISON. The damage source names this dart as the direct cause and
 * m_19749_ as the owner.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.spell;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Poison dart — poisons the entity it hits. */
public class PoisonDartEntity extends AbstractSpellProjectile {

    /**
     * Dealt only on a direct hit on a LivingEntity; block hits and non-living entities take
     * nothing.
     */
    private static final float DAMAGE = 5.0F;

    public PoisonDartEntity(EntityType<? extends PoisonDartEntity> type, Level level) {
        super(type, level);
    }

    public PoisonDartEntity(EntityType<? extends PoisonDartEntity> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42412_;
    }

    @Override
    protected ParticleOptions trailParticle() {
        return ParticleTypes.f_123749_;
    }

    @Override
    protected int trailRate() {
        return 4;
    }

    @Override
    protected void onSpellHit(HitResult result, ServerLevel level) {
        Vec3 p = result.m_82450_();

        level.m_8767_(ParticleTypes.f_123749_, p.f_82479_, p.f_82480_, p.f_82481_, 30, 0.4, 0.4, 0.4, 0.05);
        level.m_8767_(ParticleTypes.f_123797_, p.f_82479_, p.f_82480_, p.f_82481_, 18, 0.4, 0.4, 0.4, 0.4);
        // The particles and sound come before the entity check, so a miss on a block still shows
        // the impact.
        level.m_5594_(null, BlockPos.m_274446_(p), SoundEvents.f_11685_, SoundSource.PLAYERS, 1.0F, 1.3F);

        Entity owner = m_19749_();
        // There is no owner check, so a shooter hit by its own dart is damaged and poisoned like
        // any other target.
        if (result instanceof EntityHitResult entityHit && entityHit.m_82443_() instanceof LivingEntity target) {
            target.m_6469_(level.m_269111_().m_269390_(this, owner), DAMAGE);
            // The duration is in ticks, so 7 * 20 = 140 ticks, seven seconds at 20 ticks per
            // second, with amplifier 0 as the lowest level. TRUE_POISON is resolved through get()
            // each time a dart hits.
            target.m_7292_(new MobEffectInstance(ModEffects.TRUE_POISON.get(), 7 * 20, 0));
        }
    }
}
