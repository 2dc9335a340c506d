// Stand-in for Minecraft 1.20.1 (not the game): a living entity (health, attributes, effects, hurt, death, hands).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health;
    protected boolean f_20890_;
    /** lastHurt: the amount of the hit that started the current invulnerability. */
    protected float f_20898_;
    public int f_20916_;
    public int f_20917_;
    public int f_20919_;
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    public boolean f_20911_;
    public InteractionHand f_20912_ = InteractionHand.MAIN_HAND;
    public int f_20913_;
    protected boolean f_20899_;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    protected int f_20889_;
    protected int f_20937_;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    @Nullable
    protected Player f_20888_;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private boolean usingItem;
    private int fallFlyTicks;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        // A type with no registered attributes gets the base living set here; the game has no
        // fallback and uses only the registered supplier.
        this.attributes = new AttributeMap(supplier != null ? supplier : m_21183_().m_22265_());
        this.health = m_21233_();
        this.f_20885_ = m_146908_();
    }

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_()
                .m_22266_(Attributes.f_22276_)
                .m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_)
                .m_22266_(Attributes.f_22285_);
    }

    @Override
    protected void m_8097_() {}

    // ---------------------------------------------------------------- attributes

    public AttributeMap m_21204_() { return attributes; }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }

    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }

    // ---------------------------------------------------------------- health

    public float m_21223_() { return health; }

    public void m_21153_(float value) {
        this.health = Math.max(0.0F, Math.min(m_21233_(), value));
    }

    public final float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    /** heal */
    public void m_5634_(float amount) {
        // No Forge heal event is posted, so unlike the game nothing can cancel or change the
        // amount.
        float h = m_21223_();
        if (h > 0.0F) m_21153_(h + amount);
    }

    public boolean m_21224_() { return m_21223_() <= 0.0F; }

    @Override
    public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

    public boolean m_7292_(MobEffectInstance instance) { return m_147207_(instance, null); }

    /** addEffect(instance, source): a new effect is added; a stronger or longer one replaces the old. */
    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        // canBeAffected is always true in this stub; in the game undead refuse regeneration and
        // poison, and Forge may veto any effect.
        if (!m_7301_(instance)) return false;
        MobEffect effect = instance.m_19544_();
        MobEffectInstance old = activeEffects.get(effect);
        if (old == null) {
            activeEffects.put(effect, instance);
            return true;
        }
        boolean longer = old.m_267633_() ? false : (instance.m_267633_() || instance.m_19557_() > old.m_19557_());
        // The old instance is dropped outright; the game merges through update, keeping a longer
        // weaker effect hidden under a stronger one.
        if (instance.m_19564_() > old.m_19564_() || (instance.m_19564_() == old.m_19564_() && longer)) {
            activeEffects.put(effect, instance);
            return true;
        }
        return false;
    }

    /** canBeAffected */
    public boolean m_7301_(MobEffectInstance instance) { return true; }

    @Nullable
    public MobEffectInstance m_6234_(@Nullable MobEffect effect) { return activeEffects.remove(effect); }

    public boolean m_21195_(MobEffect effect) { return m_6234_(effect) != null; }

    /** tickEffects: each effect ticks (applying when due) and is removed when it runs out. */
    protected void m_21217_() {
        Iterator<MobEffect> it = new ArrayList<>(activeEffects.keySet()).iterator();
        while (it.hasNext()) {
            MobEffect effect = it.next();
            MobEffectInstance inst = activeEffects.get(effect);
            if (inst == null) continue;
            if (!inst.m_19552_(this, () -> {})) {
                if (activeEffects.get(effect) == inst) activeEffects.remove(effect);
            }
        }
    }

    // ---------------------------------------------------------------- hurt and death

    /** hurt: attack event, invulnerability, hurt event, armour and resistance, health, death. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (m_6673_(source)) return false;
        if (m_9236_().f_46443_) return false;
        if (m_21224_()) return false;
        boolean fresh = true;
        if ((float) this.f_19802_ > 10.0F) {
            if (amount <= this.f_20898_) return false;
            m_6475_(source, amount - this.f_20898_);
            this.f_20898_ = amount;
            fresh = false;
        } else {
            this.f_20898_ = amount;
            this.f_19802_ = 20;
            m_6475_(source, amount);
            this.f_20917_ = 10;
            this.f_20916_ = 10;
        }
        Entity attacker = source.m_7639_();
        if (attacker != null) {
            if (attacker instanceof LivingEntity living && attacker != this) {
                m_6703_(living);
                living.m_21335_(this);
            }
            if (attacker instanceof Player player) {
                this.f_20889_ = 100;
                this.f_20888_ = player;
            }
        }
        if (fresh) {
            m_5834_();
            Entity direct = source.m_7640_();
            if (direct != null && direct != this) {
                double dx = direct.m_20185_() - m_20185_();
                double dz = direct.m_20189_() - m_20189_();
                while (dx * dx + dz * dz < 1.0E-4) {
                    dx = (Math.random() - Math.random()) * 0.01;
                    dz = (Math.random() - Math.random()) * 0.01;
                }
                m_147240_(0.4, dx, dz);
            }
        }
        // There is no totem check here, while the game lets a held totem of undying prevent this
        // death.
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    /** actuallyHurt: the hurt event may change or cancel the amount; armour and resistance reduce it. */
    protected void m_6475_(DamageSource source, float amount) {
        if (m_6673_(source)) return;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.getAmount();
        if (amount <= 0) return;
        amount = m_21161_(source, amount);
        amount = m_6515_(source, amount);
        // Absorption hearts, the Forge damage event and combat tracking, all applied at this point
        // in the game, are skipped.
        if (amount != 0.0F) {
            m_21153_(m_21223_() - amount);
        }
    }

    /** getDamageAfterArmorAbsorb */
    protected float m_21161_(DamageSource source, float amount) {
        // Armour applies to every source here; the game skips sources tagged bypasses_armor and
        // also damages the worn armour.
        float armor = (float) m_21133_(Attributes.f_22284_);
        float toughness = attributes.m_22171_(Attributes.f_22285_) ? (float) m_21133_(Attributes.f_22285_) : 0.0F;
        float f = 2.0F + toughness / 4.0F;
        float f1 = Math.max(0.0F, Math.min(20.0F, Math.max(armor - amount / f, armor * 0.2F)));
        return amount * (1.0F - f1 / 25.0F);
    }

    /** getDamageAfterMagicAbsorb: Resistance takes 20% per level. */
    protected float m_6515_(DamageSource source, float amount) {
        MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
        // kill and the void get through (bypasses_resistance holds the same two types as this tag)
        if (resistance != null && !source.m_269533_(net.minecraft.world.damagesource.DamageTypeTags.f_268738_)) {
            int i = (resistance.m_19564_() + 1) * 5;
            amount = Math.max(amount * (25 - i) / 25.0F, 0.0F);
        }
        // The game follows Resistance with enchantment protection; this stub stops here.
        return amount;
    }

    /** die: once, on the server, drops its loot into the level. */
    public void m_6667_(DamageSource source) {
        // No Forge death event is posted, so unlike the game the death cannot be cancelled.
        if (m_213877_() || this.f_20890_) return;
        this.f_20890_ = true;
        m_20124_(Pose.DYING);
        if (!m_9236_().f_46443_) {
            m_6668_(source);
        }
    }

    /** dropAllDeathLoot */
    protected void m_6668_(DamageSource source) {
        boolean byPlayer = this.f_20889_ > 0;
        m_7625_(source, byPlayer);
        // Looting is fixed at 0, and the doMobLoot rule, experience and the Forge drops event are
        // all left out, unlike the game.
        m_7472_(source, 0, byPlayer);
        m_5907_();
    }

    /** dropFromLootTable: no loot tables here. */
    protected void m_7625_(DamageSource source, boolean byPlayer) {}

    /** dropCustomDeathLoot */
    protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {}

    /** dropEquipment */
    protected void m_5907_() {}

    /** tickDeath: removed 20 ticks after dying. */
    protected void m_6153_() {
        this.f_20919_++;
        if (this.f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) {
            m_142467_(RemovalReason.KILLED);
        }
    }

    @Override
    public void m_6074_() { m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE); }

    /** knockback(strength, x, z) */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0) return;
        this.f_19812_ = true;
        Vec3 old = m_20184_();
        Vec3 v = new Vec3(x, 0.0, z);
        if (v.m_82556_() < 1.0E-7) return;
        v = v.m_82541_().m_82490_(strength);
        m_20334_(old.f_82479_ / 2.0 - v.f_82479_, m_20096_() ? Math.min(0.4, old.f_82480_ / 2.0 + strength) : old.f_82480_,
                old.f_82481_ / 2.0 - v.f_82481_);
    }

    // ---------------------------------------------------------------- combat memory

    @Nullable
    public LivingEntity m_21188_() { return lastHurtByMob; }

    public int m_21213_() { return lastHurtByMobTimestamp; }

    public void m_6703_(@Nullable LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = this.f_19797_;
    }

    @Nullable
    public LivingEntity m_21214_() { return lastHurtMob; }

    public int m_21215_() { return lastHurtMobTimestamp; }

    public void m_21335_(Entity target) {
        this.lastHurtMob = target instanceof LivingEntity l ? l : null;
        this.lastHurtMobTimestamp = this.f_19797_;
    }

    /** canBeSeenAsEnemy */
    public boolean m_142066_() { return !m_20147_() && m_142065_(); }

    /** canBeSeenByAnyone */
    public boolean m_142065_() { return !m_5833_() && m_6084_(); }

    /** isPickable: living entities can be hit by projectiles and picks while not removed (added by the player helper). */
    @Override
    public boolean m_6087_() { return !m_213877_(); }

    /** canAttack */
    public boolean m_6779_(LivingEntity target) { return target.m_142066_(); }

    /** hasLineOfSight: nothing solid between the eyes. */
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) return false;
        Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_());
        Vec3 to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
        if (to.m_82554_(from) > 128.0) return false;
        return m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    // ---------------------------------------------------------------- equipment and hands

    public abstract Iterable<ItemStack> m_6168_();

    public abstract ItemStack m_6844_(EquipmentSlot slot);

    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    public ItemStack m_21120_(InteractionHand hand) {
        if (hand == InteractionHand.MAIN_HAND) return m_6844_(EquipmentSlot.MAINHAND);
        if (hand == InteractionHand.OFF_HAND) return m_6844_(EquipmentSlot.OFFHAND);
        throw new IllegalArgumentException("Invalid hand " + hand);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) m_8061_(EquipmentSlot.MAINHAND, stack);
        else m_8061_(EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    /** swing(hand, updateSelf) */
    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        // The game also restarts a swing that is past half its duration, and sends an animation
        // packet from the server.
        if (!this.f_20911_ || this.f_20913_ < 0) {
            this.f_20913_ = -1;
            this.f_20911_ = true;
            this.f_20912_ = hand;
        }
    }

    public void m_6674_(InteractionHand hand) { m_21011_(hand, false); }

    protected void m_21203_() {
        if (this.f_20911_) {
            this.f_20913_++;
            // Fixed at 6 ticks; the game uses the current swing duration, which Haste and Mining
            // Fatigue change.
            if (this.f_20913_ >= 6) {
                this.f_20913_ = 0;
                this.f_20911_ = false;
            }
        } else {
            this.f_20913_ = 0;
        }
    }

    // ---------------------------------------------------------------- using items

    public boolean m_6117_() { return usingItem; }

    public InteractionHand m_7655_() { return usedHand; }

    public int m_21212_() { return f_20936_; }

    /** startUsingItem */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        // No Forge use-start event is posted, so unlike the game the duration cannot be changed or
        // the use cancelled.
        if (!stack.m_41619_() && !m_6117_()) {
            this.f_20935_ = stack;
            this.f_20936_ = stack.m_41779_();
            this.usedHand = hand;
            this.usingItem = true;
        }
    }

    /** updatingUsingItem */
    protected void m_21329_() {
        if (m_6117_()) {
            if (ItemStack.m_41728_(m_21120_(m_7655_()), this.f_20935_)) {
                this.f_20935_ = m_21120_(m_7655_());
                this.f_20935_.m_41731_(m_9236_(), this, m_21212_());
                // The game skips completion here for items that act on release and posts a Forge
                // use-tick event; this stub does neither.
                if (--this.f_20936_ == 0 && !m_9236_().f_46443_) {
                    m_8095_();
                }
            } else {
                m_5810_();
            }
        }
    }

    /** completeUsingItem */
    protected void m_8095_() {
        if (!f_20935_.m_41619_() && m_6117_()) {
            ItemStack result = f_20935_.m_41671_(m_9236_(), this);
            if (result != f_20935_) m_21008_(m_7655_(), result);
            m_5810_();
        }
    }

    /** releaseUsingItem */
    public void m_21253_() {
        if (!f_20935_.m_41619_()) {
            f_20935_.m_41674_(m_9236_(), this, m_21212_());
        }
        m_5810_();
    }

    /** stopUsingItem */
    public void m_5810_() {
        this.usingItem = false;
        this.f_20935_ = ItemStack.f_41583_;
        this.f_20936_ = 0;
    }

    // ---------------------------------------------------------------- misc state

    public boolean m_6162_() { return false; }

    public boolean m_21255_() { return m_20291_(FLAG_FALL_FLYING); }

    /** onClimbable: standing in a climbable block. */
    public boolean m_6147_() {
        if (m_5833_()) return false;
        String path = blockPath(m_9236_().m_8055_(m_20183_()));
        return path.equals("ladder") || path.equals("vine") || path.equals("scaffolding")
                || path.endsWith("_vines") || path.equals("cave_vines_plant");
    }

    public void m_6862_(boolean jumping) { this.f_20899_ = jumping; }

    /** getJumpPower */
    protected float m_6118_() { return 0.42F; }

    /** jumpFromGround */
    protected void m_6135_() {
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_, m_6118_(), v.f_82481_);
        this.f_19812_ = true;
    }

    // ---------------------------------------------------------------- tick

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_21329_();
        if (!m_213877_()) m_8107_();
        double dx = m_20185_() - this.f_19854_;
        double dz = m_20189_() - this.f_19856_;
        float moved = (float) Math.sqrt(dx * dx + dz * dz);
        this.f_267362_.m_267771_(Math.min(moved * 4.0F, 1.0F), 0.4F);
        this.f_20884_ = this.f_20883_;
        this.f_20886_ = this.f_20885_;
        if (moved > 0.0025F) this.f_20883_ = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        for (Entity passenger : m_20197_()) m_7332_(passenger);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (this.f_20916_ > 0) this.f_20916_--;
        if (this.f_19802_ > 0) this.f_19802_--;
        if (this.f_20889_ > 0) {
            this.f_20889_--;
        } else {
            this.f_20888_ = null;
        }
        if (lastHurtMob != null && !lastHurtMob.m_6084_()) lastHurtMob = null;
        if (lastHurtByMob != null) {
            if (!lastHurtByMob.m_6084_() || this.f_19797_ - lastHurtByMobTimestamp > 100) m_6703_(null);
        }
        if (m_21224_() && !m_213877_()) m_6153_();
        m_21217_();
        m_21203_();
    }

    /** aiStep: server AI, then plain travel (gravity, move, drag). */
    public void m_8107_() {
        this.f_20937_++;
        if (m_21224_()) {
            this.f_20899_ = false;
        } else if (!m_9236_().f_46443_) {
            m_6140_();
        }
        if (this.f_20899_) {
            if (m_20069_()) {
                m_20256_(m_20184_().m_82520_(0.0, 0.04, 0.0));
            } else if (m_20096_()) {
                // There is no jump delay: the game waits 10 ticks between ground jumps, while here
                // a held jump fires on every grounded tick.
                m_6135_();
            }
        }
        // Travel always gets a zero input vector here; the game passes the entity's strafe,
        // vertical and forward input.
        m_7023_(Vec3.f_82478_);
        // updateFallFlying: gliding goes on while airborne and the chest item allows it, tick by tick.
        ItemStack chest = m_6844_(EquipmentSlot.CHEST);
        boolean glide = m_21255_() && !m_20096_() && !m_20159_() && chest.canElytraFly(this) && chest.elytraFlightTick(this, ++fallFlyTicks);
        if (!glide) fallFlyTicks = 0;
        m_20115_(FLAG_FALL_FLYING, glide);
    }

    /** serverAiStep */
    protected void m_6140_() {}

    /** travel: gravity, move, then drag. */
    public void m_7023_(Vec3 input) {
        if (m_20159_()) return;
        Vec3 v = m_20184_();
        if (!m_20068_()) v = v.m_82520_(0.0, m_20069_() ? -0.02 : -0.08, 0.0);
        m_20256_(v);
        m_6478_(MoverType.SELF, v);
        Vec3 after = m_20184_();
        double friction = m_20096_() ? 0.546 : 0.91;
        if (m_20069_()) friction = 0.8;
        m_20334_(after.f_82479_ * friction, after.f_82480_ * (m_20068_() ? 0.91 : 0.98), after.f_82481_ * friction);
    }

    // ---------------------------------------------------------------- save and load

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", m_21223_());
        tag.m_128376_("HurtTime", (short) this.f_20916_);
        tag.m_128376_("DeathTime", (short) this.f_20919_);
        tag.m_128365_("Attributes", attributes.m_22180_());
        // Effects go into a compound keyed by index with a separate count; the game saves
        // ActiveEffects as a list.
        CompoundTag effects = new CompoundTag();
        int i = 0;
        for (MobEffectInstance inst : activeEffects.values()) {
            effects.m_128365_(Integer.toString(i++), inst.m_19555_(new CompoundTag()));
        }
        tag.m_128405_("ActiveEffectCount", i);
        tag.m_128365_("ActiveEffects", effects);
        tag.m_128379_("FallFlying", m_21255_());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Attributes") && m_9236_() != null && !m_9236_().f_46443_) {
            attributes.m_22168_(tag.m_128469_("Attributes"));
        }
        int n = tag.m_128451_("ActiveEffectCount");
        CompoundTag effects = tag.m_128469_("ActiveEffects");
        for (int i = 0; i < n; i++) {
            MobEffectInstance inst = MobEffectInstance.m_19560_(effects.m_128469_(Integer.toString(i)));
            if (inst != null) activeEffects.put(inst.m_19544_(), inst);
        }
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
        this.f_20916_ = tag.m_128448_("HurtTime");
        this.f_20919_ = tag.m_128448_("DeathTime");
        m_20115_(FLAG_FALL_FLYING, tag.m_128471_("FallFlying"));
    }
}
