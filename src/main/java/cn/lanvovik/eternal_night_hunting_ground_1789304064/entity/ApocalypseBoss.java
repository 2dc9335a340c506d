/*
 * Runs a single-phase boss whose Skill 1 picks one of five attacks by distance to the target and
 * whose Skill 2 is a channelled area blast, both timed through schedule callbacks from
 * AbstractNightBoss. The adjustedCooldown override is also where low health is checked: below half
 * health the Skill 1 cooldown drops from 20 to 10 ticks, and below a fifth a permanent speed
 * modifier is added. Damage comes from the shared hurtAreaFixed, hurtCone and knockbackArea
 * helpers, with particles and sounds for feedback, and death adds drops after the base ones.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.entity;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Apocalypse — single phase, Skill 1 picks an attack by distance to the target:
 *   1. &lt;= 30:  Single Heavy Strike or Triple Slam.
 *   2. 30–60: Wide Sweep (cone) or Charge Shockwave (dash + knockback).
 *   3. &gt; 60:  Annihilation Ray (long cone).
 *  Skill 2 (CD 60 s, channels 6 s): Apocalypse Wrath — area damage + knockback.
 *
 * Below 50% HP: Skill 1 cooldown is halved. Below 20% HP: permanent +40% movement speed.
 */
public class ApocalypseBoss extends AbstractNightBoss {

    /**
     * Fixed identifier for the low-health speed modifier, so every call to addPermanentAttribute
     * passes the same identifier.
     */
    private static final UUID LOW_HEALTH_SPEED_UUID = UUID.fromString("c3a71e55-2f14-4a9b-9d21-1e2f3a4b5c6d");

    public ApocalypseBoss(EntityType<? extends AbstractNightBoss> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 2000.0D)
                .m_22268_(Attributes.f_22279_, 0.30D)
                .m_22268_(Attributes.f_22281_, 30.0D)
                .m_22268_(Attributes.f_22282_, 1.5D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22284_, 20.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override public int getBarColor() { return 0x000000; }
    @Override public float[] getPhaseThresholds() { return new float[0]; }
    /**
     * 20 ticks is one second; Skill 2's 1200 ticks is 60 seconds.
     */
    @Override public int getSkill1Cooldown() { return 20; }
    @Override public int getSkill2Cooldown() { return 1200; }
    @Override public String getBossNameKey() { return "entity.eternal_night_hunting_ground_1789304064.apocalypse"; }
    @Override public String getBossKey() { return "apocalypse"; }

    @Override
    protected int adjustedCooldown(int base) {
        // Skill 1 is recognised only by its cooldown value, so any base equal to 20 is treated as
        // Skill 1, while Skill 2's 1200 passes through unchanged.
        if (base == getSkill1Cooldown()) {
            // Max health is floored at 1 so the division stays finite; for example, 900 of 2000
            // health gives 0.45, which is below 0.5, so the cooldown becomes 10.
            float ratio = this.m_21223_() / Math.max(1f, this.m_21233_());
            if (ratio < 0.5f) {
                // The speed check rides on this call, so it runs only when a Skill 1 cooldown is
                // worked out while below half health.
                ensureLowHealthSpeed(ratio);
                return 10;
            }
        }
        return base;
    }

    private void ensureLowHealthSpeed(float ratio) {
        // At 350 of 2000 health the ratio is 0.175, under 0.2, so the modifier is applied;
        // MULTIPLY_BASE adds 0.40 times the base speed, which with the 0.30 base set above is
        // +0.12.
        if (ratio < 0.2f) {
            addPermanentAttribute(Attributes.f_22279_, LOW_HEALTH_SPEED_UUID,
                    "apocalypse_speed_ii", 0.40, AttributeModifier.Operation.MULTIPLY_BASE);
        }
    }

    @Override
    protected void castSkill1(ServerLevel level, LivingEntity target) {
        // The bands include their upper bound: exactly 30 blocks picks a close attack and exactly
        // 60 a mid-range one.
        double distance = this.m_20270_(target);
        if (distance <= 30.0) {
            if (this.f_19796_.m_188499_()) singleHeavyStrike(level);
            else tripleSlam(level);
        } else if (distance <= 60.0) {
            if (this.f_19796_.m_188499_()) wideSweep(level);
            else chargeShockwave(level, target);
        } else {
            annihilationRay(level, target);
        }
    }

    private void singleHeavyStrike(ServerLevel level) {
        playAnimation(ANIM_SLAM, 24);
        // Damage lands 8 ticks into the 24-tick animation.
        schedule(8, () -> {
            hurtAreaFixed(30.0, 30f);
            level.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 3, 4.0, 1.0, 4.0, 0.0);
            level.m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 3.5f, 0.6f);
        });
    }

    private void tripleSlam(ServerLevel level) {
        playAnimation(ANIM_SPIN, 40);
        for (int i = 0; i < 3; i++) {
            // Three hits at ticks 6, 16 and 26 of a 40-tick animation, each dealing 10 against the
            // single strike's 30.
            schedule(6 + i * 10, () -> {
                hurtAreaFixed(30.0, 10f);
                level.m_8767_(ParticleTypes.f_123766_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 12, 6.0, 0.5, 6.0, 0.0);
                level.m_5594_(null, this.m_20183_(), SoundEvents.f_12317_, SoundSource.HOSTILE, 3.0f, 0.6f);
            });
        }
    }

    private void wideSweep(ServerLevel level) {
        playAnimation(ANIM_ATTACK, 26);
        // Unlike the other attacks, the sweep hits at once with no scheduled delay.
        hurtCone(60.0, 40.0, 45.0f);
        level.m_8767_(ParticleTypes.f_123766_, this.m_20185_(), this.m_20186_() + 1.4, this.m_20189_(), 20, 8.0, 0.5, 8.0, 0.0);
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_12317_, SoundSource.HOSTILE, 4.0f, 0.5f);
    }

    private void chargeShockwave(ServerLevel level, LivingEntity target) {
        playAnimation(ANIM_LEAP, 30);
        // The unit vector toward the target is scaled to length 2 and used as horizontal motion,
        // with a fixed upward component of 0.4.
        Vec3 dir = target.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(2.0);
        this.m_5997_(dir.f_82479_, 0.4, dir.f_82481_);
        this.f_19864_ = true;
        // The shockwave fires 15 ticks later, centred on wherever the dash has carried the boss.
        schedule(15, () -> {
            hurtAreaFixed(60.0, 3.5f);
            knockbackArea(60.0, 1.8, 0.8);
            level.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 4, 6.0, 1.0, 6.0, 0.0);
            level.m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 4.0f, 0.4f);
        });
    }

    private void annihilationRay(ServerLevel level, LivingEntity target) {
        playAnimation(ANIM_RAY, 34);
        // The sound plays at cast time as a warning; the cone hits 16 ticks later.
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_11736_, SoundSource.HOSTILE, 4.0f, 0.6f);
        schedule(16, () -> {
            hurtCone(90.0, 40.0, 45.0f);
            level.m_8767_(ParticleTypes.f_123745_, this.m_20185_(), this.m_20186_() + 1.4, this.m_20189_(), 4000, 6.0, 1.0, 6.0, 1.6);
            level.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.4, this.m_20189_(), 2000, 6.0, 1.0, 6.0, 0.4);
            level.m_5594_(null, this.m_20183_(), SoundEvents.f_11896_, SoundSource.HOSTILE, 4.0f, 0.4f);
        });
    }

    @Override
    protected void castSkill2(ServerLevel level, LivingEntity target) {
        // The channel and the blast timer are both 120 ticks, so the blast lands as the 6-second
        // channel ends.
        beginChannel(120, ANIM_ULTIMATE);
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_12554_, SoundSource.HOSTILE, 5.0f, 0.4f);
        schedule(120, () -> {
            // Uses the same damage and radius as the charge shockwave but larger knockback
            // arguments.
            hurtAreaFixed(60.0, 3.5f);
            knockbackArea(60.0, 2.0, 1.0);
            level.m_8767_(ParticleTypes.f_123745_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                    8000, 30.0, 8.0, 30.0, 0.4);
            level.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                    5000, 30.0, 8.0, 30.0, 0.3);
            level.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                    2000, 30.0, 8.0, 30.0, 0.5);
            level.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 10, 8.0, 2.0, 8.0, 0.0);
            level.m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 6.0f, 0.3f);
            level.m_5594_(null, this.m_20183_(), SoundEvents.f_11894_, SoundSource.HOSTILE, 5.0f, 0.4f);
        });
    }

    @Override
    protected void m_7472_(DamageSource cause, int looting, boolean hitByPlayer) {
        // Base drops run first, then the three stacks are always added; m_188501_ yields a float
        // in [0, 1), so the last roll succeeds half the time.
        super.m_7472_(cause, looting, hitByPlayer);
        this.m_19983_(new ItemStack(ModItems.APOCALYPSE_CORE.get(), 1));
        this.m_19983_(new ItemStack(ModItems.ETERNAL_INGOT.get(), 8));
        this.m_19983_(new ItemStack(Items.f_42686_, 2));
        if (this.f_19796_.m_188501_() < 0.5F) {
            this.m_19983_(new ItemStack(Items.f_42437_, 4));
        }
    }
}
