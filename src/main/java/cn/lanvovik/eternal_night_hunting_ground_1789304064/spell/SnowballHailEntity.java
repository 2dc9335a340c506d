/*
 * A spell projectile that plays a particle burst and a sound on every impact. If it struck a
 * living entity other than the shooter, only that entity is damaged. Otherwise every living entity
 * in a small box around the hit point is damaged: after a block hit, a hit on the shooter, or a
 * hit on something not living. The early return keeps the two cases apart, so a direct hit never
 * also splashes.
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Snowball hail — damages the entity hit, or splashes nearby mobs otherwise. */
public class SnowballHailEntity extends AbstractSpellProjectile {

    /**
     * The same amount applies to a direct hit and to each splash target, so a splash landing among
     * three mobs deals 5 to each of them.
     */
    private static final float DAMAGE = 5.0F;

    public SnowballHailEntity(EntityType<? extends SnowballHailEntity> type, Level level) {
        super(type, level);
    }

    public SnowballHailEntity(EntityType<? extends SnowballHailEntity> type, LivingEntity shooter, Level level) {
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
        return 3;
    }

    @Override
    protected void onSpellHit(HitResult result, ServerLevel level) {
        Vec3 p = result.m_82450_();

        level.m_8767_(ParticleTypes.f_175821_, p.f_82479_, p.f_82480_, p.f_82481_, 30, 0.4, 0.4, 0.4, 0.12);
        level.m_5594_(null, BlockPos.m_274446_(p), SoundEvents.f_12474_, SoundSource.PLAYERS, 0.8F, 1.4F);

        Entity owner = m_19749_();

        // A direct hit on the shooter fails this test and falls through to the splash, where the
        // owner is skipped. The shooter is not damaged, but entities beside it can be.
        if (result instanceof EntityHitResult entityHit && entityHit.m_82443_() instanceof LivingEntity target && target != owner) {
            target.m_6469_(level.m_269111_().m_269390_(this, owner), DAMAGE);
            return;
        }

        // otherwise damage nearby mobs (excluding the shooter)
        AABB splash = new AABB(p.f_82479_ - 1.5, p.f_82480_ - 1, p.f_82481_ - 1.5,
                p.f_82479_ + 1.5, p.f_82480_ + 1.5, p.f_82481_ + 1.5);
        // The box reaches 1.5 each way horizontally and from 1 below to 1.5 above the hit point, 3
        // by 2.5 by 3 blocks.
        for (LivingEntity target : level.m_45976_(LivingEntity.class, splash)) {
            // Living entities in the box are skipped if they are the owner or their m_6084_ check
            // fails.
            if (target == owner || !target.m_6084_()) continue;
            target.m_6469_(level.m_269111_().m_269390_(this, owner), DAMAGE);
        }
    }
}
