package cn.lanvovik.eternal_night_hunting_ground_1789304064.entity;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Ancient Beast — a mount the player can ride, but used only transiently: it lives up to
 * 12000 ticks (half an in-game day) and then dissolves. It is built on the vanilla horse,
 * so riding logic just works.
 */
public class AncientBeastEntity extends AbstractHorse {
    /**
     * Lifetime cap in ticks; at 20 ticks per second this is 600 seconds, or ten minutes of server
     * time.
     */
    public static final int MAX_LIFE_TICKS = 12000;
    /**
     * Counted only on the server and saved under "LifeTicks", so a reload resumes the countdown
     * instead of restarting it.
     */
    private int lifeTicks = 0;

    public AncientBeastEntity(EntityType<? extends AncientBeastEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AbstractHorse.m_30627_()
                .m_22268_(Attributes.f_22276_, 50.0D)
                .m_22268_(Attributes.f_22279_, 0.34D)
                .m_22268_(Attributes.f_22288_, 1.0D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22284_, 5.0D);
    }

    /** Tames the mount to the given player, saddles it and heals it to full. */
    public void setupOwner(Player player) {
        // Tamed and owner set before the heal so the mount is fully set up in one call; the owner
        // is stored by UUID, not by reference.
        m_30651_(true); // tamed
        m_30586_(player.m_20148_());
        m_5853_(SoundSource.NEUTRAL);
        m_21153_(m_21233_());
        m_21530_();
    }

    // Vanilla horse behaviours below are switched off for this temporary mount.
    @Override
    public boolean m_7482_() { return false; }

    @Override
    public void m_213583_(Player player) { }

    @Override
    public boolean m_6010_(ItemStack stack) { return false; }

    @Override
    public boolean m_6573_(Player player) { return false; }

    @Override
    protected void m_8099_() {
        // Floating has the highest priority, so the mount keeps its head above water before it
        // strolls or looks around.
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 10.0f));
        f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Right-clicking an unridden adult mounts it directly.
        // We allow riding without needing it to be saddled — it is a temporary mount.
        if (!m_20160_() && !m_6162_()) {
            // Mounts straight away without the vanilla taming or saddle checks; babies and
            // already-ridden mounts fall through to the horse handling.
            m_6835_(player);
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Lifetime and owner-following run only on the server, so clients never remove the entity
        // on their own.
        if (m_9236_().f_46443_) return;
        lifeTicks++;
        // Reaching the cap removes the entity that same tick; the return skips the owner check on
        // a removed mount.
        if (lifeTicks >= MAX_LIFE_TICKS) {
            // Vanish: dissolve into spirit mist and a soft burst of sound.
            if (m_9236_() instanceof ServerLevel level) {
                level.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 30, 0.6, 0.8, 0.6, 0.05);
                level.m_5594_(null, this.m_20183_(), SoundEvents.f_11852_, SoundSource.NEUTRAL, 1.4f, 0.6f);
            }
            this.m_146870_();
            return;
        }
        // If the owner drifts too far away, drift after them automatically.
        if (!m_20160_() && this.f_19797_ % 20 == 0) {
            Player owner = resolveOwner();
            // Squared distance: 144 means 12 blocks. Closer owners are left alone.
            if (owner != null && this.m_20280_(owner) > 144.0D) {
                this.m_21573_().m_5624_(owner, 1.2D);
            }
        }
    }

    /**
     * Returns null if the owner UUID is unset or the owner is not a player in this level, so an
     * owner in another dimension is never followed.
     */
    private Player resolveOwner() {
        UUID ownerUuid = this.m_21805_();
        if (ownerUuid == null || !(m_9236_() instanceof ServerLevel level)) return null;
        for (ServerPlayer p : level.m_6907_()) {
            if (p.m_20148_().equals(ownerUuid)) return p;
        }
        return null;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob other) { return null; }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("LifeTicks", lifeTicks);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A tag without "LifeTicks" reads as 0, which starts a fresh lifetime.
        lifeTicks = tag.m_128451_("LifeTicks");
    }
}
