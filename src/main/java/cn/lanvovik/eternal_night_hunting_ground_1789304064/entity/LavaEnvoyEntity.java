/*
 * Implements a summoned envoy whose behaviour depends on a synced role number written by setup. On
 * the server, each AI step resolves the owner from a stored UUID and adopts the owner's recent
 * combat target. It then runs the healer or support routine, or a melee or ranged attack, and
 * finally lifts mages toward a hover height. All role skills and melee share one skillCooldown
 * counter. A separate age counter removes the envoy after MAX_LIFE_TICKS. Age, role, tamed flag
 * and owner are saved so the envoy resumes after a reload.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.entity;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEntities;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.FireballSpellEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.SpellFx;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Summoned envoy that fights or assists for its owner according to its role,
 *  and despawns after a fixed lifetime. */
public class LavaEnvoyEntity extends Monster implements OwnableEntity {

    public static final int ROLE_CONTROLLER = 0, ROLE_HEALER = 1, ROLE_MAGE = 2, ROLE_ARCHER = 3,
            ROLE_SUPPORT = 4, ROLE_TANK = 5, ROLE_WARRIOR = 6;
    /** Every ROLE_* constant, in order. */
    public static final int[] ALL_ROLES = {ROLE_CONTROLLER, ROLE_HEALER, ROLE_MAGE, ROLE_ARCHER,
            ROLE_SUPPORT, ROLE_TANK, ROLE_WARRIOR};
    /** Number of envoys in a squad. */
    public static final int SQUAD_SIZE = 3;

    /** Lifetime in ticks before the envoy despawns. */
    private static final int MAX_LIFE_TICKS = 2400; // ~2 min

    /**
     * Role and the tamed flag live in synced entity data; ownerUUID, lifeTicks and skillCooldown
     * are plain fields.
     */
    private static final EntityDataAccessor<Integer> DATA_ROLE =
            SynchedEntityData.m_135353_(LavaEnvoyEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_TAMED =
            SynchedEntityData.m_135353_(LavaEnvoyEntity.class, EntityDataSerializers.f_135035_);

    private UUID ownerUUID;
    private int lifeTicks;
    /**
     * This one countdown is shared by every role skill and by melee; it drops once per m_8024_
     * call and is not saved.
     */
    private int skillCooldown;
    /**
     * Sets how far back, measured against the owner's f_19797_, an owner's attack or attacker
     * still counts; see freshOwnerTarget.
     */
    private static final int OWNER_COMBAT_MEMORY = 200;

    public LavaEnvoyEntity(EntityType<? extends LavaEnvoyEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
        m_21530_();
    }

    @Override protected void m_8097_() {
        super.m_8097_();
        // Until setup runs, the envoy is an untamed warrior with no owner.
        this.f_19804_.m_135372_(DATA_ROLE, ROLE_WARRIOR);
        this.f_19804_.m_135372_(DATA_TAMED, false);
    }

    public int getRole() { return this.f_19804_.m_135370_(DATA_ROLE); }
    public boolean isTame() { return this.f_19804_.m_135370_(DATA_TAMED); }
    @Nullable @Override public UUID m_21805_() { return ownerUUID; }
    public void setOwner(Player player) { this.ownerUUID = player.m_20148_(); }

    /** Localized display name key for a role. */
    public static String roleKey(int role) {
        String r = switch (role) {
            case ROLE_CONTROLLER -> "controller";
            case ROLE_HEALER -> "healer";
            case ROLE_MAGE -> "mage";
            case ROLE_ARCHER -> "archer";
            case ROLE_SUPPORT -> "support";
            case ROLE_TANK -> "tank";
            // Any value not listed above, including out-of-range numbers, maps to the warrior key.
            default -> "warrior";
        };
        return "entity.eternal_night_hunting_ground_1789304064.lava_envoy.role." + r;
    }

    /** Binds owner + role and sizes stats for the role. */
    public void setup(Player player, int role) {
        setOwner(player);
        this.f_19804_.m_135381_(DATA_ROLE, role);
        this.f_19804_.m_135381_(DATA_TAMED, true);
        this.m_6593_(Component.m_237115_(roleKey(role)));
        this.m_20340_(true);

        double hp, dmg;
        if (role == ROLE_TANK) {          // HP 67.5, dmg 4.5
            hp = 60.0 * 1.125; dmg = 3.0 * 1.5;
        } else if (role == ROLE_WARRIOR) { // HP 33.75, dmg 7.5
            hp = 30.0 * 1.125; dmg = 3.0 * 2.5;
        } else if (role == ROLE_CONTROLLER || role == ROLE_SUPPORT) {
            hp = 30.0; dmg = 3.0 * 0.75;
        } else if (role == ROLE_MAGE || role == ROLE_ARCHER) {
            hp = 30.0 * 0.875; dmg = 3.0;
        } else {                          // HEALER
            // Reached by the healer and by any role value the branches above do not name: HP
            // 26.25, dmg 1.5.
            hp = 30.0 * 0.875; dmg = 3.0 * 0.5;
        }
        AttributeInstance hpAttr = m_21051_(Attributes.f_22276_);
        if (hpAttr != null) hpAttr.m_22100_(hp);
        AttributeInstance dmgAttr = m_21051_(Attributes.f_22281_);
        if (dmgAttr != null) dmgAttr.m_22100_(dmg);
        // Health is written only after the f_22276_ base has changed, so the starting value
        // matches the new base.
        this.m_21153_((float) hp);
        this.m_20242_(role == ROLE_MAGE); // mages hover
    }

    @Override protected boolean m_8028_() { return false; }

    @Override protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.9));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this, Player.class, LavaEnvoyEntity.class));
    }

    /** Treats the owner as an ally while tamed. */
    @Override public boolean m_7307_(Entity entity) {
        if (isTame() && ownerUUID != null && ownerUUID.equals(entity.m_20148_())) return true;
        return super.m_7307_(entity);
    }

    @Override public void m_8119_() {
        super.m_8119_();
        // Age counts only on the server, so the removal happens there once.
        if (this.m_9236_().f_46443_) return;
        lifeTicks++;
        // lifeTicks is restored from save, so time already lived carries over a reload.
        if (lifeTicks >= MAX_LIFE_TICKS) {
            if (this.m_9236_() instanceof ServerLevel sl) {
                sl.m_8767_(ParticleTypes.f_123756_, m_20185_(), m_20186_() + 1, m_20189_(), 24, 0.5, 0.8, 0.5, 0.12);
                sl.m_5594_(null, m_20183_(), SoundEvents.f_11937_, SoundSource.HOSTILE, 1.0F, 0.8F);
            }
            m_146870_();
        }
    }

    @Override protected void m_8024_() {
        super.m_8024_();
        if (!(this.m_9236_() instanceof ServerLevel level)) return;
        int role = getRole();
        Player owner = resolveOwner(level);

        // The cooldown drops before any routine runs, so a skill can fire on the same step it
        // reaches zero.
        if (skillCooldown > 0) skillCooldown--;
        if (owner != null) {
            LivingEntity ownerTarget = pickOwnerCombatTarget(owner);
            // The owner's fresh target replaces whatever this envoy was targeting, whichever goal
            // chose it.
            if (ownerTarget != null && this.m_5448_() != ownerTarget) {
                this.m_6710_(ownerTarget);
            }
        }

        // Healers and supporters run their routine here and never enter the fight branch below,
        // though the idle branch may still path them to an owner more than 10 away.
        if (role == ROLE_HEALER) handleHealer(level, owner);
        else if (role == ROLE_SUPPORT) handleSupport(level, owner);

        LivingEntity target = this.m_5448_();
        // A role value outside the known seven counts as a fighter and takes the ranged branch,
        // where rangedSkill matches nothing and the cooldown stays at zero.
        boolean canFight = role != ROLE_HEALER && role != ROLE_SUPPORT;
        if (canFight && target != null && target.m_6084_()) {
            this.m_21563_().m_24960_(target, 30.0F, 30.0F);
            double dist = this.m_20270_(target);
            if (role == ROLE_TANK || role == ROLE_WARRIOR) {
                // Melee roles close in when farther than 2.2 and otherwise strike at most once
                // every 20 cooldown steps.
                if (dist > 2.2) m_21573_().m_5624_(target, 1.2);
                else if (skillCooldown <= 0) { meleeAttack(target); skillCooldown = 20; }
            } else {
                if (dist > 18.0) m_21573_().m_5624_(target, 1.1);
                else if (dist < 6.0) m_21573_().m_26519_(
                        m_20185_() - (target.m_20185_() - m_20185_()), m_20186_(),
                        m_20189_() - (target.m_20189_() - m_20189_()), 1.1);
                // The ranged skill fires whenever the cooldown allows, whether the envoy is
                // closing in, backing off or holding.
                if (skillCooldown <= 0) rangedSkill(level, role, target);
            }
        } else if (owner != null && m_20270_(owner) > 10.0) {
            // Idle near owner.
            m_21573_().m_5624_(owner, 1.2);
        }

        if (role == ROLE_MAGE) {
            // Hover about 2 blocks above the target, or the owner if there is no target.
            LivingEntity ref = target != null ? target : owner;
            if (ref != null) {
                double targetY = ref.m_20186_() + 2.0;
                double dy = targetY - m_20186_();
                Vec3 v = m_20184_();
                // Vertical speed is dy * 0.12 clamped to plus or minus 0.2, so a gap of 1 gives
                // 0.12 and a gap of 5 is cut to 0.2; horizontal motion is kept.
                m_20334_(v.f_82479_, Math.max(-0.2, Math.min(0.2, dy * 0.12)), v.f_82481_);
                this.f_19864_ = true;
            }
        }
    }

    /**
     * Chooses between what the owner last hit and what last hit the owner. When both are fresh the
     * later timestamp wins and a tie goes to the attacker: hit at 100 and hurt at 150 picks the
     * attacker.
     */
    private LivingEntity pickOwnerCombatTarget(Player owner) {
        LivingEntity attackedMob = freshOwnerTarget(owner.m_21214_(), owner.m_21215_(), owner);
        LivingEntity attackerMob = freshOwnerTarget(owner.m_21188_(), owner.m_21213_(), owner);
        if (attackedMob == null) return attackerMob;
        if (attackerMob == null) return attackedMob;
        return owner.m_21213_() >= owner.m_21215_() ? attackerMob : attackedMob;
    }

    private LivingEntity freshOwnerTarget(@Nullable LivingEntity candidate, int rememberedAt, Player owner) {
        if (candidate == null || candidate == this || candidate == owner || !candidate.m_6084_()) return null;
        // Other envoys and anything m_7307_ accepts as allied are never adopted.
        if (candidate instanceof LavaEnvoyEntity || m_7307_(candidate)) return null;
        // A record is fresh within OWNER_COMBAT_MEMORY of the owner's f_19797_: at 1000, a record
        // from 850 (gap 150) is kept and one from 790 (gap 210) is dropped.
        return owner.f_19797_ - rememberedAt <= OWNER_COMBAT_MEMORY ? candidate : null;
    }

    private void meleeAttack(LivingEntity target) {
        // Damage is read from the attribute that setup rebased, so it follows the role, for
        // example 4.5 for a tank and 7.5 for a warrior.
        float dmg = (float) m_21133_(Attributes.f_22281_);
        target.m_6469_(m_269291_().m_269333_(this), dmg);
        Vec3 kb = target.m_20182_().m_82546_(m_20182_());
        Vec3 horiz = new Vec3(kb.f_82479_, 0, kb.f_82481_);
        // Knockback is skipped when the horizontal offset is near zero, because normalizing it
        // would give no direction; otherwise the push is scaled to 0.5 with 0.25 upward.
        if (horiz.m_82556_() > 0.0001) {
            horiz = horiz.m_82541_().m_82490_(0.5);
            target.m_5997_(horiz.f_82479_, 0.25, horiz.f_82481_);
            target.f_19864_ = true;
        }
        m_5496_(SoundEvents.f_11704_, 0.7F, 1.3F);
    }

    private void rangedSkill(ServerLevel level, int role, LivingEntity target) {
        Vec3 from = this.m_146892_();
        // The aim runs from this envoy's m_146892_ point to the target's mid-height, its y plus
        // half of m_20206_().
        Vec3 to = target.m_20182_().m_82520_(0.0, target.m_20206_() * 0.5, 0.0);
        if (role == ROLE_MAGE) {
            // Fireball launched at the target.
            FireballSpellEntity fireball = new FireballSpellEntity(ModEntities.FIREBALL_SPELL.get(), level);
            fireball.m_5602_(this);
            // Fireball damage is the fixed 9.0F, not read from the rebased attribute.
            fireball.setImpactDamage(9.0F);
            fireball.m_6034_(m_20185_(), m_20188_() - 0.1, m_20189_());
            Vec3 dir = to.m_82546_(from).m_82541_();
            fireball.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 1.4F, 0.0F);
            level.m_7967_(fireball);
            level.m_5594_(null, m_20183_(), SoundEvents.f_11705_, SoundSource.HOSTILE, 1.0F, 0.9F);
            skillCooldown = 45;
        } else if (role == ROLE_CONTROLLER) {
            // Particle beam that damages, slows and weakens.
            SpellFx.line(level, from, to, ParticleTypes.f_123745_, 3.0, 0.06, 0.01);
            SpellFx.line(level, from, to, ParticleTypes.f_123797_, 1.0, 0.05, 0.05);
            // Controller damage is the constant 2.25, not read from the attribute; both effects
            // last 20 * 6 = 120, with amplifiers 2 and 1.
            target.m_6469_(m_269291_().m_269333_(this), 3.0F * 0.75F);
            target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 20 * 6, 2), this);
            target.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 20 * 6, 1), this);
            level.m_5594_(null, m_20183_(), SoundEvents.f_12001_, SoundSource.HOSTILE, 0.8F, 0.8F);
            skillCooldown = 50;
        } else if (role == ROLE_ARCHER) {
            Arrow arrow = new Arrow(level, this);
            arrow.m_6034_(m_20185_(), m_20188_() - 0.1, m_20189_());
            arrow.m_36781_(1.5);
            Vec3 dir = to.m_82546_(from).m_82541_();
            // Arrows launch at 2.0F against the fireball's 1.4F but with 0.4F spread, and the
            // archer has the shortest cooldown, 30.
            arrow.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 2.0F, 0.4F);
            level.m_7967_(arrow);
            level.m_5594_(null, m_20183_(), SoundEvents.f_11687_, SoundSource.HOSTILE, 1.0F, 1.0F);
            skillCooldown = 30;
        }
    }

    private void handleHealer(ServerLevel level, Player owner) {
        if (owner == null) return;
        // Beyond 24 the healer only paths back and skips healing on that step.
        if (m_20270_(owner) > 24.0) { m_21573_().m_5624_(owner, 1.2); return; }
        // Healing waits until the owner is below max, so a full owner does not use up the
        // cooldown; each heal restores 3.0 and then waits 60.
        if (skillCooldown <= 0 && owner.m_21223_() < owner.m_21233_()) {
            Vec3 from = this.m_146892_();
            Vec3 to = owner.m_20182_().m_82520_(0.0, owner.m_20206_() * 0.5, 0.0);
            SpellFx.line(level, from, to, ParticleTypes.f_123748_, 3.0, 0.06, 0.0);
            SpellFx.line(level, from, to, ParticleTypes.f_123750_, 1.5, 0.05, 0.0);
            owner.m_5634_(3.0F);
            level.m_8767_(ParticleTypes.f_123750_, owner.m_20185_(), owner.m_20186_() + 1.5,
                    owner.m_20189_(), 4, 0.4, 0.4, 0.4, 0.02);
            level.m_5594_(null, m_20183_(), SoundEvents.f_12551_, SoundSource.HOSTILE, 0.8F, 1.4F);
            skillCooldown = 60;
        }
    }

    private void handleSupport(ServerLevel level, Player owner) {
        if (owner == null) return;
        if (m_20270_(owner) > 24.0) { m_21573_().m_5624_(owner, 1.2); return; }
        // Support casts on every ready cooldown whatever the owner's state: three effects of 20 *
        // 12 = 240 at amplifier 0, then a wait of 120.
        if (skillCooldown <= 0) {
            Vec3 from = this.m_146892_();
            Vec3 to = owner.m_20182_().m_82520_(0.0, owner.m_20206_() * 0.5, 0.0);
            SpellFx.line(level, from, to, ParticleTypes.f_123744_, 3.0, 0.06, 0.01);
            SpellFx.line(level, from, to, ParticleTypes.f_123810_, 1.0, 0.04, 0.0);
            owner.m_147207_(new MobEffectInstance(MobEffects.f_19596_, 20 * 12, 0), this);
            owner.m_147207_(new MobEffectInstance(MobEffects.f_19598_, 20 * 12, 0), this);
            owner.m_147207_(new MobEffectInstance(MobEffects.f_19600_, 20 * 12, 0), this);
            level.m_5594_(null, m_20183_(), SoundEvents.f_11739_, SoundSource.HOSTILE, 0.8F, 1.2F);
            skillCooldown = 120;
        }
    }

    @Nullable private Player resolveOwner(ServerLevel level) {
        if (ownerUUID == null) return null;
        // Scans only players in this level, so an owner who is offline or in another level
        // resolves to null and the envoy acts ownerless: it adopts no targets and gives no heals
        // or buffs.
        for (ServerPlayer p : level.m_6907_()) {
            if (p.m_20148_().equals(ownerUUID)) return p;
        }
        return null;
    }

    @Override public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("LifeTicks", lifeTicks);
        tag.m_128405_("Role", getRole());
        tag.m_128379_("Tamed", isTame());
        // Owner is written only when set; skillCooldown is not saved, so it restarts at zero after
        // a reload.
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
    }

    @Override public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        lifeTicks = tag.m_128451_("LifeTicks");
        this.f_19804_.m_135381_(DATA_ROLE, tag.m_128451_("Role"));
        this.f_19804_.m_135381_(DATA_TAMED, tag.m_128471_("Tamed"));
        // Owner is read only when the tag has it, so an unowned envoy stays unowned.
        if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner");
    }
}
