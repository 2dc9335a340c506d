// Stand-in for Minecraft 1.20.1 (not the game): a mob (goals, target, navigation, controls, equipment).
package net.minecraft.world.entity;

import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    /** goalSelector */
    public final GoalSelector f_21345_ = new GoalSelector();
    /** targetSelector */
    public final GoalSelector f_21346_ = new GoalSelector();
    /** xpReward */
    protected int f_21364_;
    protected LookControl f_21365_;
    protected MoveControl f_21342_;
    protected JumpControl f_21343_;
    protected PathNavigation f_21344_;
    @Nullable
    private LivingEntity target;
    private boolean persistenceRequired;
    private boolean noAi;
    private boolean aggressive;
    private boolean leftHanded;
    private final ItemStack[] handItems = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final ItemStack[] armorItems = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.f_21343_ = new JumpControl(this);
        this.f_21344_ = m_6037_(level);
        if (level != null && !level.f_46443_) {
            m_8099_();
        }
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    /** registerGoals */
    protected void m_8099_() {}

    /** createNavigation */
    protected PathNavigation m_6037_(Level level) { return new GroundPathNavigation(this, level); }

    public LookControl m_21563_() { return f_21365_; }
    public MoveControl m_21566_() { return f_21342_; }
    public JumpControl m_21569_() { return f_21343_; }
    public PathNavigation m_21573_() { return f_21344_; }

    // ---------------------------------------------------------------- target

    @Nullable
    public LivingEntity m_5448_() { return target; }

    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }
    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }

    /** canAttackType */
    public boolean m_6549_(EntityType<?> type) { return true; }

    /** doHurtTarget: melee hit with the attack damage and knockback attributes. */
    public boolean m_7327_(Entity target) {
        // Damage and knockback come from attributes only; the game adds enchantment bonuses, Fire
        // Aspect burning and shield disabling.
        float damage = (float) m_21133_(Attributes.f_22281_);
        float knockback = m_21204_().m_22171_(Attributes.f_22282_) ? (float) m_21133_(Attributes.f_22282_) : 0.0F;
        boolean hit = target.m_6469_(m_269291_().m_269333_(this), damage);
        if (hit) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                living.m_147240_(knockback * 0.5F, Math.sin(m_146908_() * Math.PI / 180.0), -Math.cos(m_146908_() * Math.PI / 180.0));
                m_20334_(m_20184_().f_82479_ * 0.6, m_20184_().f_82480_, m_20184_().f_82481_ * 0.6);
            }
            m_21335_(target);
        }
        return hit;
    }

    // ---------------------------------------------------------------- persistence and AI flags

    public void m_21530_() { this.persistenceRequired = true; }

    /** shouldDespawnInPeaceful */
    protected boolean m_8028_() { return false; }

    public void m_21557_(boolean noAi) { this.noAi = noAi; }

    /** isPathFinding */
    public boolean m_21691_() { return !f_21344_.m_26571_(); }

    // ---------------------------------------------------------------- interaction

    @Override
    public final InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (!m_6084_()) return InteractionResult.PASS;
        // Leash and name-tag handling, which the game does before mobInteract, is skipped.
        return m_6071_(player, hand);
    }

    /** mobInteract */
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /** canBeLeashed */
    public boolean m_6573_(Player player) { return true; }

    @Override
    public Iterable<ItemStack> m_6168_() { return Arrays.asList(armorItems); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems[slot.m_20749_()] : armorItems[slot.m_20749_()];
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        // The game also verifies the stack and plays the equip sound; this stub just stores it.
        if (slot.m_20743_() == EquipmentSlot.Type.HAND) handItems[slot.m_20749_()] = stack;
        else armorItems[slot.m_20749_()] = stack;
    }

    @Override
    protected void m_5907_() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            // Every non-empty slot drops here; the game rolls per-slot drop chances, which are
            // 0.085 by default.
            if (!stack.m_41619_()) {
                m_19983_(stack);
                m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }

    // ---------------------------------------------------------------- tick

    /** serverAiStep: target goals, goals, navigation, custom step, then the controls. */
    @Override
    protected final void m_6140_() {
        if (noAi) return;
        // Both selectors tick fully on every tick here; the game updates sensing first and on
        // alternate ticks only ticks running goals.
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        m_8024_();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
        f_21343_.m_8124_();
    }

    /** customServerAiStep */
    protected void m_8024_() {}

    /** getMaxHeadXRot */
    public int m_8132_() { return 40; }

    private static float wrap(float deg) {
        float f = deg % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    // ---------------------------------------------------------------- save and load

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        if (noAi) tag.m_128379_("NoAI", true);
        tag.m_128379_("LeftHanded", leftHanded);
        // Only non-empty stacks are saved, keyed by index; the game writes HandItems and
        // ArmorItems as lists, with drop chances alongside.
        CompoundTag hands = new CompoundTag();
        for (int i = 0; i < handItems.length; i++) if (!handItems[i].m_41619_()) hands.m_128365_(Integer.toString(i), handItems[i].m_41739_(new CompoundTag()));
        tag.m_128365_("HandItems", hands);
        CompoundTag armor = new CompoundTag();
        for (int i = 0; i < armorItems.length; i++) if (!armorItems[i].m_41619_()) armor.m_128365_(Integer.toString(i), armorItems[i].m_41739_(new CompoundTag()));
        tag.m_128365_("ArmorItems", armor);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.persistenceRequired = tag.m_128471_("PersistenceRequired");
        this.noAi = tag.m_128471_("NoAI");
        this.leftHanded = tag.m_128471_("LeftHanded");
        CompoundTag hands = tag.m_128469_("HandItems");
        for (int i = 0; i < handItems.length; i++) {
            String k = Integer.toString(i);
            handItems[i] = hands.m_128441_(k) ? ItemStack.m_41712_(hands.m_128469_(k)) : ItemStack.f_41583_;
        }
        CompoundTag armor = tag.m_128469_("ArmorItems");
        for (int i = 0; i < armorItems.length; i++) {
            String k = Integer.toString(i);
            armorItems[i] = armor.m_128441_(k) ? ItemStack.m_41712_(armor.m_128469_(k)) : ItemStack.f_41583_;
        }
    }

}
