/*
 * A spell projectile that adds one extra particle per server call on top of the superclass trail.
 * When onSpellHit runs, it plays a large particle burst at the hit point, calls SpellFx.lightning
 * there and plays a sound for any kind of hit. Only a LivingEntity struck directly also takes
 * DAMAGE. The damage source names this arrow as the direct cause and the entity from m_19749_ as
 * the owner.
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
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Lightning arrow — calls lightning on impact and damages the entity hit. */
public class LightningArrowEntity extends AbstractSpellProjectile {

    /**
     * Applied once per hit, and only when the hit result is an entity hit on a LivingEntity; block
     * hits do no damage here.
     */
    private static final float DAMAGE = 11.0F;

    public LightningArrowEntity(EntityType<? extends LightningArrowEntity> type, Level level) {
        super(type, level);
    }

    public LightningArrowEntity(EntityType<? extends LightningArrowEntity> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42737_;
    }

    @Override
    protected ParticleOptions trailParticle() {
        return ParticleTypes.f_175830_;
    }

    @Override
    protected int trailRate() {
        return 6;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Runs after super.m_8119_(), so this particle is spawned at the position the superclass
        // update left the arrow in.
        if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel server) {
            server.m_8767_(ParticleTypes.f_123810_, m_20185_(), m_20186_(), m_20189_(), 1, 0.05, 0.05, 0.05, 0.0);
        }
    }

    @Override
    protected void onSpellHit(HitResult result, ServerLevel level) {
        Vec3 p = result.m_82450_();

        level.m_8767_(ParticleTypes.f_175830_, p.f_82479_, p.f_82480_, p.f_82481_, 50, 0.6, 0.8, 0.6, 0.25);
        level.m_8767_(ParticleTypes.f_123747_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0, 0, 0, 0);
        SpellFx.lightning(level, p.f_82479_, p.f_82480_, p.f_82481_, true);

        Entity owner = m_19749_();
        // There is no owner check here, unlike SnowballHailEntity, so a shooter struck by its own
        // arrow takes the damage.
        if (result instanceof EntityHitResult entityHit && entityHit.m_82443_() instanceof LivingEntity target) {
            target.m_6469_(level.m_269111_().m_269390_(this, owner), DAMAGE);
        }

        // The sound plays at the block containing the hit point, after the damage, for block and
        // entity hits alike.
        level.m_5594_(null, BlockPos.m_274446_(p), SoundEvents.f_12521_, SoundSource.PLAYERS, 1.2F, 1.4F);
    }
}
