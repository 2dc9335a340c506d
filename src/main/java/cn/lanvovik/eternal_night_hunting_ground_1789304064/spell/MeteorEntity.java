/*
 * A heavy spell projectile that trails a fire plume in flight and detonates over a box around the
 * impact point. onSpellHit spawns a layered particle burst and a block-particle shower through
 * SpellFx.blockBurst. It then damages every living entity in the box except the shooter and those
 * failing m_6084_, calls m_20254_(6) on each and pushes it away, and finally plays two sounds. The
 * hit result is used only for its location, so entity and block hits detonate the same way.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.spell;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Meteor — a tiny comet that detonates hard on impact. */
public class MeteorEntity extends AbstractSpellProjectile {

    /**
     * Dealt to each living target inside the blast box, not only to the one struck, so one impact
     * can hit many entities for 18 each.
     */
    private static final float DAMAGE = 18.0F;
    /**
     * Horizontal half-width of the blast box; vertically the box spans from 2 below to 3 above the
     * hit point, so it measures 9 by 5 by 9 blocks.
     */
    private static final double RADIUS = 4.5D;

    public MeteorEntity(EntityType<? extends MeteorEntity> type, Level level) {
        super(type, level);
    }

    public MeteorEntity(EntityType<? extends MeteorEntity> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42613_;
    }

    @Override
    protected ParticleOptions trailParticle() {
        return ParticleTypes.f_123744_; // FLAME
    }

    @Override
    protected int trailRate() {
        return 12;
    }

    @Override
    protected float m_7139_() {
        return 0.08F; // heavy — short arc
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // a burning body always trails a cinder plume
        if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel server) {
            server.m_8767_(ParticleTypes.f_123755_, m_20185_(), m_20186_(), m_20189_(), 3, 0.25, 0.25, 0.25, 0.02);
            server.m_8767_(ParticleTypes.f_123756_, m_20185_(), m_20186_(), m_20189_(), 1, 0.2, 0.2, 0.2, 0.0);
        }
    }

    @Override
    protected void onSpellHit(HitResult result, ServerLevel level) {
        Vec3 p = result.m_82450_();

        // crater flash
        level.m_8767_(ParticleTypes.f_123812_, p.f_82479_, p.f_82480_ + 0.4, p.f_82481_, 2, 0.5, 0.2, 0.5, 0.0);
        level.m_8767_(ParticleTypes.f_123813_, p.f_82479_, p.f_82480_ + 0.4, p.f_82481_, 24, 3.0, 1.2, 3.0, 0.0);
        level.m_8767_(ParticleTypes.f_123744_, p.f_82479_, p.f_82480_ + 0.4, p.f_82481_, 140, 3.2, 1.4, 3.2, 0.12);
        level.m_8767_(ParticleTypes.f_123745_, p.f_82479_, p.f_82480_ + 0.4, p.f_82481_, 60, 3.0, 1.2, 3.0, 0.1);
        level.m_8767_(ParticleTypes.f_123756_, p.f_82479_, p.f_82480_ + 0.4, p.f_82481_, 50, 2.6, 0.5, 2.6, 0.25);
        level.m_8767_(ParticleTypes.f_123755_, p.f_82479_, p.f_82480_ + 0.6, p.f_82481_, 60, 3.0, 1.0, 3.0, 0.06);
        SpellFx.blockBurst(level, p.f_82479_, p.f_82480_, p.f_82481_, Blocks.f_50450_.m_49966_(), 40, 2.6, 0.3);

        // Read once before the loop so every target can be compared against it, and each damage
        // source credits it as the owner.
        Entity owner = m_19749_();

        // blast radius — scorch + knockback
        AABB area = new AABB(p.f_82479_ - RADIUS, p.f_82480_ - 2, p.f_82481_ - RADIUS,
                p.f_82479_ + RADIUS, p.f_82480_ + 3, p.f_82481_ + RADIUS);
        for (LivingEntity target : level.m_45976_(LivingEntity.class, area)) {
            // The owner comparison is by reference, so if m_19749_ gives null no target is skipped
            // for being the owner.
            if (target == owner || !target.m_6084_()) continue;
            target.m_6469_(level.m_269111_().m_269036_(this, owner), DAMAGE);
            target.m_20254_(6);
            // The push is the unit vector from the impact to the target, scaled to 0.9; a target
            // level with the impact and 3 blocks east gets (0.9, 0, 0). Only x and z are used,
            // with a fixed 0.6 as the vertical component.
            Vec3 push = target.m_20182_().m_82546_(p).m_82541_().m_82490_(0.9D);
            target.m_5997_(push.f_82479_, 0.6, push.f_82481_);
            target.f_19864_ = true;
        }

        // The two sounds use different SoundSource categories, so each follows its own volume
        // setting.
        level.m_5594_(null, BlockPos.m_274446_(p), SoundEvents.f_11913_, SoundSource.PLAYERS, 2.0F, 0.7F);
        level.m_5594_(null, BlockPos.m_274446_(p), SoundEvents.f_12090_, SoundSource.WEATHER, 1.0F, 1.6F);
    }
}
