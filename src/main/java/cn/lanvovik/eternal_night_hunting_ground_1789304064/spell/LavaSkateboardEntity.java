/*
 * Keeps a board entity just above a bound player and runs only on the server side. It is discarded
 * once LIFETIME runs out, or as soon as the player cannot be found or owner.m_6084_() returns
 * false. bindTo stores the player's UUID, and each m_8119_ call looks the owner up again by that
 * UUID. While the board lasts, each call moves it to the owner, emits particles and reapplies two
 * 40-tick effects. The life counter and the owner are written to and read from a CompoundTag, so a
 * reloaded board keeps its elapsed time and its owner.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.spell;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Lava skateboard — follows its owner for up to 200 ticks, giving
 * speed and jump boost while it lasts.  It ignores hits and is
 * discarded once the owner is gone, dead, or the lifetime runs out.
 */
public class LavaSkateboardEntity extends ThrowableItemProjectile {

    /**
     * Compared with life after the increment, so life values 1 to 200 keep the board alive and the
     * call that makes life 201 discards it.
     */
    private static final int LIFETIME = 200; // 10 seconds @ 20 tps

    /**
     * A UUID rather than a Player reference, so it can be saved. It stays null until bindTo is
     * called, and a null owner makes findOwner return null, so an unbound board is discarded on
     * its first server call.
     */
    private UUID ownerUUID;
    /**
     * Counts server-side calls only and is restored from the Life tag on load, so a reload does
     * not restart the lifetime.
     */
    private int life;

    public LavaSkateboardEntity(EntityType<? extends LavaSkateboardEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        m_20242_(true);
    }

    public void bindTo(Player player) {
        this.ownerUUID = player.m_20148_();
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42258_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Everything below runs only on a ServerLevel; the pattern binding also gives findOwner
        // and the particle calls the server-level type they need.
        if (m_9236_().f_46443_ || !(m_9236_() instanceof ServerLevel level)) return;

        life++;

        // The owner is looked up again on every call rather than cached, so a player who is no
        // longer in this level ends the board on the next call.
        Player owner = findOwner(level);
        if (owner == null || !owner.m_6084_() || life > LIFETIME) {
            m_146870_();
            return;
        }

        // ── ride the player ──
        m_6034_(owner.m_20185_(), owner.m_20186_() + 0.05, owner.m_20189_());
        // Rotation follows the owner, and the velocity is zeroed so no leftover motion carries
        // into the next superclass update.
        m_146922_(owner.m_146908_());
        m_20256_(Vec3.f_82478_);

        // particles under the owner's feet
        level.m_8767_(ParticleTypes.f_123744_, owner.m_20185_(), owner.m_20186_() + 0.1, owner.m_20189_(),
                8, 0.35, 0.08, 0.35, 0.02);
        level.m_8767_(ParticleTypes.f_123756_, owner.m_20185_(), owner.m_20186_() + 0.1, owner.m_20189_(),
                2, 0.35, 0.08, 0.35, 0.02);
        level.m_8767_(ParticleTypes.f_175834_, owner.m_20185_(), owner.m_20186_() + 0.1, owner.m_20189_(),
                4, 0.3, 0.05, 0.3, 0.01);

        // ── buffs ──
        owner.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 40, 2, true, false, true));
        // Both effects last 40 ticks and are reapplied on every call, so they do not run out while
        // the board lives and end at most 40 ticks after it is discarded; amplifier 2 is level
        // III.
        owner.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 40, 2, true, false, true));

        // riding sound every 15 ticks
        if (owner.f_19797_ % 15 == 0) {
            // Keyed to the owner's f_19797_ counter, not to life, so the sound plays whenever that
            // counter is a multiple of 15, for example at 15, 30 and 45.
            level.m_5594_(null, owner.m_20183_(), SoundEvents.f_11936_, SoundSource.PLAYERS, 0.5f, 1.6f);
        }
    }

    /**
     * Scans the level's player list and compares UUIDs; returns null when the board is unbound or
     * no player in this level matches.
     */
    private Player findOwner(ServerLevel level) {
        if (ownerUUID == null) return null;
        // only players in this level are searched
        for (ServerPlayer p : level.m_6907_()) {
            if (p.m_20148_().equals(ownerUUID)) return p;
        }
        return null;
    }

    @Override
    protected void m_6532_(HitResult result) {
        // ignore hits — the board stays afloat
    }

    @Override
    public boolean m_6087_() { return false; }

    @Override
    public boolean m_6097_() { return false; }

    // ── persistence ──

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Life is always saved but Owner only when the board is bound, so an unbound board reloads
        // with a null owner and is discarded on its next server call.
        tag.m_128405_("Life", life);
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        life = tag.m_128451_("Life");
        // The presence check leaves ownerUUID unchanged when no Owner entry was written.
        if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner");
    }
}
