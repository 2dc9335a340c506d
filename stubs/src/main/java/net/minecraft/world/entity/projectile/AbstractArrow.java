// Stand-in for Minecraft 1.20.1 (not the game): an arrow: falls under gravity, damages what it hits by its speed, sticks in blocks.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    /** Ticks an arrow stays stuck in a block before it is gone. */
    public static final int DESPAWN_TICKS = 1200;

    private double baseDamage = 2.0D;
    /** inGround */
    public boolean f_36703_;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    /** Starts at the shooter's eye height less 0.1, owned by the shooter. */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1F, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    /** setBaseDamage(double) */
    public void m_36781_(double damage) {
        this.baseDamage = damage;
    }

    /**
     * tick(): stuck arrows only count down their life; flying ones hit the first entity or block on
     * this tick's path, then move, with 0.99 drag and 0.05 gravity.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        // The arrow stays stuck even if its block goes; the game lets it fall.
        if (f_36703_) {
            if (++life >= DESPAWN_TICKS) {
                m_146870_();
            }
            return;
        }
        hitOnPath();
        if (f_36703_ || m_213877_()) {
            return;
        }
        // The drag is always 0.99; the game uses 0.6 in water.
        Vec3 next = moveByMotion().m_82490_(0.99D);
        if (!m_20068_()) {
            next = new Vec3(next.f_82479_, next.f_82480_ - 0.05D, next.f_82481_);
        }
        m_20256_(next);
    }

    /**
     * onHitEntity(): damage is the arrow's speed times its base damage, rounded up, as arrow damage
     * from this arrow and its owner; a hit that lands removes the arrow, a refused one bounces it back.
     */
    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        double speed = m_20184_().m_82553_();
        // No critical-hit bonus here, unlike the game.
        int damage = (int) Math.ceil(Math.max(0.0D, Math.min(speed * baseDamage, Integer.MAX_VALUE)));
        Entity owner = m_19749_();
        DamageSource source = m_269291_().m_269418_(this, owner != null ? owner : this);
        if (target.m_6469_(source, (float) damage)) {
            if (!m_9236_().f_46443_) {
                m_146870_();
            }
        } else {
            // A slow bounced arrow is never removed here; the game discards it.
            m_20256_(m_20184_().m_82490_(-0.1D));
            m_146922_(m_146908_() + 180.0F);
        }
    }

    /** onHitBlock(): the arrow stops where it struck and stays stuck. */
    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        Vec3 at = result.m_82450_();
        m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        m_20256_(Vec3.f_82478_);
        this.f_36703_ = true;
        this.life = 0;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128347_("damage", baseDamage);
        tag.m_128379_("inGround", f_36703_);
        tag.m_128405_("life", life);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("damage")) {
            baseDamage = tag.m_128459_("damage");
        }
        f_36703_ = tag.m_128471_("inGround");
        life = tag.m_128451_("life");
    }
}
