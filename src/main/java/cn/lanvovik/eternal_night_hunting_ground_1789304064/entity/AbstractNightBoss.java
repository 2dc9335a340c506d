/*
 * Shared server-side logic for boss monsters whose subclasses supply two skills, phase thresholds,
 * cooldowns and keys. Each call to m_8024_ advances the synced animation timer, counts down the
 * summon window, recomputes the phase from the health ratio and holds the boss still during a
 * channel. Once summoning ends, it also casts a skill whose cooldown is spent and runs scheduled
 * actions that are due. Skills use the protected helpers for area and cone damage, knockback,
 * effects, teleporting, lightning and timed attribute modifiers, the last relying on schedule for
 * removal. Animation state and the frozen flag live in synced entity data, while timers and phase
 * are plain fields.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Base class for the night bosses.
 *
 * Bosses extend this class and override {@link #castSkill1} / {@link #castSkill2}.
 * The base handles phases, cooldowns, target finding, AoE helpers, channel/pause,
 * summon phase, animation sync, and death. Skills are cast automatically once
 * their cooldowns run out.
 */
public abstract class AbstractNightBoss extends Monster {

    /**
     * Length of the summon window. summonTicks starts at this value, so the window also runs right
     * after construction. While it counts down, m_6673_ returns true and no skills or scheduled
     * actions run.
     */
    private static final int SUMMON_INVULNERABLE_TICKS = 60;

    // ===== Animation states =====
    public static final int ANIM_IDLE       = 0;
    /**
     * These ids are written to DATA_ANIM_STATE by playAnimation, and tickAnimation sets the state
     * back to ANIM_IDLE when the duration runs out.
     */
    public static final int ANIM_ATTACK     = 1;
    public static final int ANIM_CAST       = 2;
    public static final int ANIM_ULTIMATE   = 3;
    public static final int ANIM_LEAP       = 4;
    public static final int ANIM_SPIN       = 5;
    public static final int ANIM_RAY        = 6;
    public static final int ANIM_SLAM       = 7;
    public static final int ANIM_SUMMON     = 8;
    public static final int ANIM_TELEPORT   = 9;
    public static final int ANIM_CHANNEL    = 10;

    // ===== Synced animation data =====
    private static final EntityDataAccessor<Integer> DATA_ANIM_STATE = SynchedEntityData.m_135353_(AbstractNightBoss.class, EntityDataSerializers.f_135028_);
    /**
     * Remaining ticks of the current animation, counted down once per m_8024_ call by
     * tickAnimation.
     */
    private static final EntityDataAccessor<Integer> DATA_ANIM_TICKS = SynchedEntityData.m_135353_(AbstractNightBoss.class, EntityDataSerializers.f_135028_);
    /**
     * Set by beginChannel and cleared when channelTicks reaches zero. While it is true, m_147240_
     * returns without calling super.
     */
    private static final EntityDataAccessor<Boolean> DATA_FROZEN     = SynchedEntityData.m_135353_(AbstractNightBoss.class, EntityDataSerializers.f_135035_);

    // ===== Internal timers =====
    protected int summonTicks  = SUMMON_INVULNERABLE_TICKS;
    /**
     * Both tickers start at zero, so both skills are ready as soon as the summon window ends, and
     * skill 2 goes first because tickSkills checks it first.
     */
    protected int skill1Ticker = 0;  // basic skill 1
    protected int skill2Ticker = 0;  // basic skill 2
    /**
     * Counts calls so that aura particles are spawned on every fourth one.
     */
    protected int particleTicker = 0;
    /**
     * One-based. Phase 1 means health is above every threshold, and the highest value is
     * thresholds.length + 1.
     */
    protected int phase = 1;
    /**
     * While above zero, tickSkills casts nothing and m_8024_ holds the boss in place.
     */
    protected int channelTicks = 0;
    /**
     * Server-side copy of the last state given to playAnimation. Unlike DATA_ANIM_STATE,
     * tickAnimation never resets it to idle.
     */
    protected int animState = ANIM_IDLE;

    // Pending delayed actions
    private final List<PendingAction> pendingActions = new ArrayList<>();

    protected AbstractNightBoss(EntityType<? extends AbstractNightBoss> type, Level level) {
        super(type, level);
        this.f_21364_ = 500;
        this.m_21530_();
    }

    @Override
    protected void m_8097_() {
        // The three accessors get their defaults here, and they must be defined before any getter
        // or playAnimation touches them.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ANIM_STATE, 0);
        this.f_19804_.m_135372_(DATA_ANIM_TICKS, 0);
        this.f_19804_.m_135372_(DATA_FROZEN, false);
    }

    public int getAnimState() { return this.f_19804_.m_135370_(DATA_ANIM_STATE); }
    public int getAnimTicks() { return this.f_19804_.m_135370_(DATA_ANIM_TICKS); }

    /**
     * The duration is raised to at least 1. tickAnimation only counts down values above zero, so a
     * stored 0 would leave the state stuck instead of returning to idle.
     */
    public void playAnimation(int state, int durationTicks) {
        this.animState = state;
        this.f_19804_.m_135381_(DATA_ANIM_STATE, state);
        this.f_19804_.m_135381_(DATA_ANIM_TICKS, Math.max(1, durationTicks));
    }

    public boolean isFrozen() { return this.f_19804_.m_135370_(DATA_FROZEN); }
    public void setFrozen(boolean frozen) { this.f_19804_.m_135381_(DATA_FROZEN, frozen); }

    /** Run an action after {@code delayTicks} server ticks (at least one). */
    protected void schedule(int delayTicks, Runnable action) {
        // A delay of 3 runs the action during the third following tickPendingActions call, and a
        // delay of 0 or below behaves like 1.
        this.pendingActions.add(new PendingAction(Math.max(1, delayTicks), action));
    }

    protected void tickPendingActions() {
        if (this.pendingActions.isEmpty()) return;
        // Due actions are collected and removed before any of them runs. An action that calls
        // schedule therefore appends to the list outside the loop, and its new entry waits at
        // least one more call.
        List<PendingAction> ready = new ArrayList<>();
        for (PendingAction a : pendingActions) {
            a.delay--;
            if (a.delay <= 0) ready.add(a);
        }
        this.pendingActions.removeAll(ready);
        for (PendingAction a : ready) a.action.run();
    }

    // ===== Bar color =====
    public abstract int getBarColor();

    // ===== Phase thresholds (in order, e.g. {0.66f, 0.33f}) =====
    public abstract float[] getPhaseThresholds();

    // ===== Skill cooldowns in ticks =====
    public abstract int getSkill1Cooldown();
    /**
     * Each value returned is passed through adjustedCooldown and stored in the matching ticker
     * right after that skill is cast.
     */
    public abstract int getSkill2Cooldown();

    // ===== Boss keys =====
    public abstract String getBossNameKey();
    public abstract String getBossKey();

    // ===== Skill execution — subclasses implement with helpers below =====
    protected abstract void castSkill1(ServerLevel level, LivingEntity target);
    /**
     * Called only from tickSkills, with a non-null target and channelTicks at zero, and at most
     * one skill per call.
     */
    protected abstract void castSkill2(ServerLevel level, LivingEntity target);

    // ===== Pending-action record =====
    private static final class PendingAction {
        /**
         * Decremented in place each call. The action runs once the delay reaches zero or below.
         */
        private int delay;
        private final Runnable action;
        private PendingAction(int delay, Runnable action) { this.delay = delay; this.action = action; }
    }

    /**
     * For example, thresholds {0.66f, 0.33f} give 3 phases.
     */
    public int getPhaseCount() { return getPhaseThresholds().length + 1; }
    public int getCurrentPhase() { return phase; }
    public boolean isSummoning() { return summonTicks > 0; }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.15, true));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 40.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    /**
     * Order matters. Phase is updated before skills, so a cast sees the current phase. The channel
     * countdown also runs before tickSkills, so on the tick a channel ends the boss may cast
     * again.
     */
    @Override
    protected void m_8024_() {
        super.m_8024_();

        tickAnimation();

        if (summonTicks > 0) {
            summonTicks--;
            spawnSummonParticles();
            // Runs once per countdown, on the call that takes summonTicks from 1 to 0.
            if (summonTicks == 0) onSummonComplete();
        }

        updatePhase();

        // Channel/pause handling: freeze in place but keep ticking effects
        if (channelTicks > 0) {
            channelTicks--;
            this.m_21573_().m_26573_();
            // The move control runs after this step, so it is pointed at the boss's own position.
            this.m_21566_().m_6849_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D);
            Vec3 mv = this.m_20184_();
            // Only the horizontal velocity is zeroed. The middle component is kept, so a
            // channelling boss can still fall.
            this.m_20334_(0, mv.f_82480_, 0);
            // The 1-tick idle animation replaces whatever channel animation is still playing.
            if (channelTicks == 0) {
                setFrozen(false);
                playAnimation(ANIM_IDLE, 1);
            }
        }

        // Skills and pending actions only tick once the summon phase is over
        if (summonTicks <= 0) {
            tickSkills();
            tickPendingActions();
        }

        particleTicker++;
        // particleTicker runs 1, 2, 3, 4 and then resets, so aura particles appear every fourth
        // call.
        if (particleTicker >= 4) {
            particleTicker = 0;
            spawnAuraParticles();
        }
    }

    protected void tickAnimation() {
        // When the count reaches 0, only the synced state switches to ANIM_IDLE, and the animState
        // field keeps its old value.
        int ticks = this.f_19804_.m_135370_(DATA_ANIM_TICKS);
        if (ticks > 0) {
            ticks--;
            this.f_19804_.m_135381_(DATA_ANIM_TICKS, ticks);
            if (ticks == 0) {
                this.f_19804_.m_135381_(DATA_ANIM_STATE, ANIM_IDLE);
            }
        }
    }

    protected void beginChannel(int ticks, int animState) {
        // The animation is given the same length as the channel, so both end on the same call.
        this.channelTicks = ticks;
        setFrozen(true);
        playAnimation(animState, ticks);
    }

    protected void updatePhase() {
        // Max health is raised to at least 1 before dividing. Every threshold the ratio is at or
        // below overwrites newPhase. With {0.66f, 0.33f}, 40% health passes only 0.66 and gives
        // phase 2, while 30% passes both and gives 3. Healing back above a threshold lowers the
        // phase and also calls onPhaseChanged.
        float ratio = this.m_21223_() / Math.max(1f, this.m_21233_());
        float[] thresholds = getPhaseThresholds();
        int newPhase = 1;
        for (int i = 0; i < thresholds.length; i++) {
            if (ratio <= thresholds[i]) newPhase = i + 2;
        }
        if (newPhase != phase) {
            phase = newPhase;
            onPhaseChanged(phase);
        }
    }

    protected void onPhaseChanged(int newPhase) {
        // Subclasses may override this. The base version only plays particles and a sound, and
        // only when the level is a ServerLevel.
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123747_, this.m_20185_(), this.m_20186_() + 1.5, this.m_20189_(), 3, 0.5, 0.5, 0.5, 0.0);
            sl.m_5594_(null, this.m_20183_(), SoundEvents.f_11894_, SoundSource.HOSTILE, 2.5F, 0.7F);
        }
    }

    // ===== Skill ticking — two skills with independent cooldowns =====
    protected void tickSkills() {
        // Cooldowns keep counting down during a channel; only casting is blocked.
        if (skill1Ticker > 0) skill1Ticker--;
        if (skill2Ticker > 0) skill2Ticker--;

        if (this.channelTicks > 0) return;

        LivingEntity target = this.m_5448_();
        // With no live target, this falls back to the nearest eligible player within 128. That
        // player is used for the cast but is not stored as the mob's target.
        if (target == null || !target.m_6084_()) {
            target = findNearestPlayer(128);
        }
        if (target == null) return;

        // Skill 2 has priority. When both skills are ready, skill 1 waits until a later call with
        // no skill 2 cast.
        if (skill2Ticker <= 0) {
            castSkill2((ServerLevel) this.m_9236_(), target);
            // The ticker is set after the cast returns. With a base of 100, the skill is next cast
            // on the 100th later call, when the decrement at the top reaches 0.
            skill2Ticker = adjustedCooldown(getSkill2Cooldown());
        } else if (skill1Ticker <= 0) {
            castSkill1((ServerLevel) this.m_9236_(), target);
            skill1Ticker = adjustedCooldown(getSkill1Cooldown());
        }
    }

    /** Subclasses can override to change cooldowns (default: unchanged). */
    protected int adjustedCooldown(int base) {
        return base;
    }

    // ===== Target / area helpers =====

    protected LivingEntity findNearestPlayer(double radius) {
        // The search area is the bounding box grown by radius on every side, so it is a box rather
        // than a sphere. Players failing m_6084_, or matching m_7500_ or m_5833_, are skipped. The
        // result is null when nobody qualifies.
        List<Player> players = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(radius));
        Player best = null;
        double bestDist = Double.MAX_VALUE;
        for (Player p : players) {
            if (!p.m_6084_() || p.m_7500_() || p.m_5833_()) continue;
            double d = p.m_20280_(this);
            if (d < bestDist) { bestDist = d; best = p; }
        }
        return best;
    }

    protected List<LivingEntity> nearbyTargets(double radius) {
        AABB box = this.m_20191_().m_82400_(radius);
        List<LivingEntity> found = this.m_9236_().m_45976_(LivingEntity.class, box);
        // This excludes the boss itself, entities failing m_6084_ and every AbstractNightBoss, so
        // area helpers never hit other bosses. Non-player mobs remain in the list.
        found.removeIf(e -> e == this || !e.m_6084_() || e instanceof AbstractNightBoss);
        return found;
    }

    /** Hurt all nearby living entities with a random damage between min and max each. */
    protected void hurtArea(double radius, float min, float max) {
        DamageSource ds = this.m_269291_().m_269333_(this);
        for (LivingEntity e : nearbyTargets(radius)) {
            // Each entity gets its own roll. For example, min 4, max 10 and a factor of 0.5 give
            // 7. If max is below min, the spread clamps to 0 and everyone takes min.
            float dmg = min + this.f_19796_.m_188501_() * Math.max(0, max - min);
            e.m_6469_(ds, dmg);
        }
    }

    protected void hurtSingle(LivingEntity target, float min, float max) {
        // Same formula as hurtArea, rolled once for the single target.
        float dmg = min + this.f_19796_.m_188501_() * Math.max(0, max - min);
        target.m_6469_(this.m_269291_().m_269333_(this), dmg);
    }

    protected void hurtAreaFixed(double radius, float damage) {
        DamageSource ds = this.m_269291_().m_269333_(this);
        for (LivingEntity e : nearbyTargets(radius)) {
            e.m_6469_(ds, damage);
        }
    }

    protected void hurtAreaAt(ServerLevel level, double cx, double cy, double cz, double radius, float damage) {
        // Unlike the other area helpers, this box is centred on the given point rather than on the
        // boss. It repeats the nearbyTargets exclusions inline.
        AABB box = new AABB(cx - radius, cy - radius, cz - radius, cx + radius, cy + radius, cz + radius);
        DamageSource ds = this.m_269291_().m_269333_(this);
        for (LivingEntity e : level.<LivingEntity>m_45976_(LivingEntity.class, box)) {
            if (e == this || !e.m_6084_() || e instanceof AbstractNightBoss) continue;
            e.m_6469_(ds, damage);
        }
    }

    /** Forward-cone damage. */
    protected void hurtCone(double radius, double halfAngleDeg, float damage) {
        hurtCone(this.m_20154_(), radius, halfAngleDeg, damage);
    }

    protected void hurtCone(Vec3 look, double radius, double halfAngleDeg, float damage) {
        DamageSource ds = this.m_269291_().m_269333_(this);
        for (LivingEntity e : nearbyTargets(radius)) {
            Vec3 toE = e.m_20182_().m_82546_(this.m_20182_());
            double dist = toE.m_82553_();
            // A target at the boss's own position has no direction to normalise and is skipped.
            if (dist < 0.0001) continue;
            double dot = toE.m_82541_().m_82526_(look.m_82541_());
            // The dot product is clamped so rounding cannot push acos out of range. The angle is
            // three-dimensional, so height offsets count too. halfAngleDeg 45 hits a 90-degree
            // cone, and a target straight ahead gives angle 0.
            double angle = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, dot))));
            if (angle <= halfAngleDeg) {
                e.m_6469_(ds, damage);
            }
        }
    }

    /** Knock a target back strongly away from this boss. */
    protected void strongKnockback(LivingEntity target, double horiz, double vertical) {
        Vec3 dir = target.m_20182_().m_82546_(this.m_20182_());
        Vec3 dirH = new Vec3(dir.f_82479_, 0, dir.f_82481_);
        // Direction comes only from the horizontal offset, scaled to length horiz. When the target
        // is directly above or below, the boss's m_20154_ vector is normalised instead, and only
        // its x and z are used.
        if (dirH.m_82556_() < 0.0001) dirH = this.m_20154_();
        dirH = dirH.m_82541_().m_82490_(horiz);
        target.m_5997_(dirH.f_82479_, vertical, dirH.f_82481_);
        target.f_19864_ = true;
    }

    /** Teleport the boss to a position near target. */
    protected void teleportNear(LivingEntity target) {
        if (!(this.m_9236_() instanceof ServerLevel)) return;
        // The boss lands 1.8 from the target at a uniformly random angle and at the target's
        // height. For example, angle 0 puts it at x + 1.8 with z unchanged.
        double angle = this.f_19796_.m_188500_() * Math.PI * 2;
        double dist = 1.8;
        double x = target.m_20185_() + Math.cos(angle) * dist;
        double z = target.m_20189_() + Math.sin(angle) * dist;
        this.m_6021_(x, target.m_20186_(), z);
        this.m_21573_().m_26573_();
    }

    protected void strikeLightning(ServerLevel level, double x, double y, double z) {
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        // Nothing is spawned if the bolt could not be created.
        if (bolt != null) {
            bolt.m_6027_(x, y, z);
            bolt.m_20874_(false);
            level.m_7967_(bolt);
        }
    }

    protected void applyEffect(LivingEntity target, MobEffect effect, int duration, int amplifier) {
        target.m_147207_(new MobEffectInstance(effect, duration, amplifier), this);
    }

    protected void applyEffectArea(double radius, MobEffect effect, int duration, int amplifier) {
        // Each entity receives its own new effect instance through applyEffect.
        for (LivingEntity e : nearbyTargets(radius)) {
            applyEffect(e, effect, duration, amplifier);
        }
    }

    /** Knockback all nearby entities strongly. */
    protected void knockbackArea(double radius, double horiz, double vertical) {
        for (LivingEntity e : nearbyTargets(radius)) {
            strongKnockback(e, horiz, vertical);
        }
    }

    /** Apply a temporary attribute modifier that auto-removes after `durationTicks`. */
    protected void temporaryAttribute(Attribute attribute, UUID modId, String name, double value,
                                      AttributeModifier.Operation op, int durationTicks) {
        AttributeInstance inst = this.m_21051_(attribute);
        if (inst == null) return;
        // An existing modifier with the same id is removed first, so a repeat call replaces the
        // value. Removal goes through schedule, so it happens only while the summon window is over
        // and this boss keeps ticking.
        if (inst.m_22111_(modId) != null) inst.m_22120_(modId);
        inst.m_22118_(new AttributeModifier(modId, name, value, op));
        schedule(durationTicks, () -> {
            AttributeInstance current = this.m_21051_(attribute);
            if (current != null && current.m_22111_(modId) != null) current.m_22120_(modId);
        });
    }

    /** Permanent attribute modifier, added only if not already present. */
    protected void addPermanentAttribute(Attribute attribute, UUID modId, String name, double value,
                                         AttributeModifier.Operation op) {
        AttributeInstance inst = this.m_21051_(attribute);
        if (inst == null) return;
        // Checked by id, so repeated calls keep the first value and a later call with a different
        // value has no effect.
        if (inst.m_22111_(modId) == null) {
            inst.m_22125_(new AttributeModifier(modId, name, value, op));
        }
    }

    // ===== Override filters =====

    @Override
    public void m_147240_(double strength, double x, double z) {
        if (this.isFrozen()) return;
        super.m_147240_(strength, x, z);
    }

    // ===== Summon phase =====

    public void beginSummon() {
        // This restarts the same countdown that already runs from construction, and the sounds
        // play only when the level is a ServerLevel.
        this.summonTicks = SUMMON_INVULNERABLE_TICKS;
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_5594_(null, this.m_20183_(), SoundEvents.f_12563_, SoundSource.HOSTILE, 4.0F, 0.5F);
            sl.m_5594_(null, this.m_20183_(), SoundEvents.f_11894_, SoundSource.HOSTILE, 3.0F, 0.6F);
        }
    }

    protected void spawnSummonParticles() {
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        double cx = this.m_20185_();
        double cz = this.m_20189_();
        // Spawns a column starting 2 below the boss's y and climbing in 0.6 steps to just under 12
        // above that start, once per call during the summon window.
        for (double y = 0; y < 12; y += 0.6) {
            sl.m_8767_(ParticleTypes.f_123760_, cx, this.m_20186_() - 2.0 + y, cz, 3, 0.35, 0.0, 0.35, 0.35);
            sl.m_8767_(ParticleTypes.f_123810_, cx, this.m_20186_() - 2.0 + y, cz, 1, 0.25, 0.0, 0.25, 0.02);
        }
    }

    protected void onSummonComplete() {
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
            sl.m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 3.0F, 0.5F);
        }
    }

    protected void spawnAuraParticles() {
        if (!(this.m_9236_() instanceof ServerLevel sl)) return;
        sl.m_8767_(ParticleTypes.f_123797_, this.m_20185_(), this.m_20186_() + 1.2, this.m_20189_(), 6, 1.2, 1.0, 1.2, 0.15);
        sl.m_8767_(ParticleTypes.f_123746_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 2, 1.0, 0.2, 1.0, 0.02);
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Returns true for every damage source while the summon window is running.
        if (summonTicks > 0) return true;
        return super.m_6673_(source);
    }

    @Override
    public boolean m_5825_() { return true; }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 2, 0.0, 0.0, 0.0, 0.0);
        }
    }

    public Component getDisplayNameComponent() {
        return Component.m_237115_(getBossNameKey());
    }

    @Override
    protected boolean m_8028_() { return true; }

    /**
     * An instanceof check, so it returns false for null.
     */
    public static boolean isBoss(Mob mob) {
        return mob instanceof AbstractNightBoss;
    }
}
