/*
 * Defines a boss that picks its regular attack from the value m_20270_ gives for its target,
 * splitting into slam, cannon and missile bands, and fires a charged blast as its second skill.
 * Every attack starts a playAnimation from AbstractNightBoss, and most push their damage into
 * schedule lambdas so it lands partway through that animation. The particle and sound coordinates
 * inside those lambdas are read when the lambda runs, not when it is queued. On death it adds its
 * own item drops after the inherited ones.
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

public class MechanicalBeastBoss extends AbstractNightBoss {

    /**
     * Fixed rather than random, so every cast of headCannonEnrage passes the same modifier id to
     * temporaryAttribute.
     */
    private static final UUID ENRAGE_ATTACK_SPEED_UUID = UUID.fromString("a1f0e2d3-1122-4c33-9d44-5566778899aa");

    public MechanicalBeastBoss(EntityType<? extends AbstractNightBoss> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 320.0)
                .m_22268_(Attributes.f_22279_, 0.26)
                .m_22268_(Attributes.f_22281_, 16.0)
                .m_22268_(Attributes.f_22282_, 1.0)
                .m_22266_(Attributes.f_22283_) // attack speed, which the enrage modifier acts on
                .m_22268_(Attributes.f_22277_, 48.0)
                .m_22268_(Attributes.f_22284_, 14.0)
                .m_22268_(Attributes.f_22278_, 0.9);
    }

    @Override
    public int getBarColor() {
        return 0xFF0000; // 鲜红
    }

    @Override
    public float[] getPhaseThresholds() {
        return new float[0];
    } // 不切换阶段

    @Override
    public int getSkill1Cooldown() {
        return 120;
    }

    @Override
    public int getSkill2Cooldown() {
        return 1200;
    } // 60秒

    @Override
    public String getBossNameKey() {
        return "entity.eternal_night_hunting_ground_1789304064.mechanical_beast";
    }

    @Override
    public String getBossKey() {
        return "mechanical_beast";
    }

    // ============================== 一技能：钢铁碾压（近）/ 炮口轰鸣（中）/ 导弹（远） ==============================
    @Override
    protected void castSkill1(ServerLevel level, LivingEntity target) {
        // The bands are inclusive at the top: d of 8 or less slams, above 8 up to 15 fires the
        // cannon, and anything above 15 launches missiles. For example, d = 12 gives
        // headCannonEnrage.
        double d = m_20270_(target);
        if (d <= 8) {
            fistSlam(level);
            return;
        } // 沉重重击
        if (d <= 15) {
            headCannonEnrage(level, target);
            return;
        } // 炮口轰鸣+狂暴
        missileVolley(level); // 导弹齐射
    }

    private void fistSlam(ServerLevel level) {
        // The impact is queued 10 ticks into the 28-tick animation. Damage and knockback then
        // share the same radius of 6, with damage applied first.
        playAnimation(ANIM_SLAM, 28); // ~1.4s
        schedule(10, () -> {
            hurtAreaFixed(6.0, 9.0f);
            knockbackArea(6.0, 1.2, 0.6);
            level.m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_() + 0.3, m_20189_(), 6, 3, 0.3, 3, 0);
            level.m_8767_(ParticleTypes.f_123755_, m_20185_(), m_20186_() + 0.5, m_20189_(), 40, 3, 0.5, 3, 0.05);
            level.m_5594_(null, m_20183_(), SoundEvents.f_11668_, SoundSource.HOSTILE, 3.0f, 0.5f);
        });
    }

    private void headCannonEnrage(ServerLevel level, LivingEntity target) {
        playAnimation(ANIM_RAY, 30); // ~1.5s
        // Unlike the slam, the cone damage is not scheduled, so it lands on the cast tick, before
        // the 30-tick animation plays out.
        hurtCone(24.0, 6.0, 18.0f);
        level.m_8767_(ParticleTypes.f_123744_, m_20185_(), m_20186_() + 1.6, m_20189_(),
                120, 1.0, 0.4, 1.0, 0.6);
        level.m_8767_(ParticleTypes.f_123762_, m_20185_(), m_20186_() + 1.6, m_20189_(), 60, 1.0, 0.4, 1.0, 0.2);
        // The enrage that follows uses MULTIPLY_TOTAL with 2.0, which scales the final attack
        // speed by 1 + 2.0, tripling it for 60 ticks. That is where the +200% comes from.
        level.m_5594_(null, m_20183_(), SoundEvents.f_11705_, SoundSource.HOSTILE, 3.0f, 0.6f);
        // 进入3秒强化（攻速+200%）
        temporaryAttribute(Attributes.f_22283_, ENRAGE_ATTACK_SPEED_UUID, "mech_enrage_attack_speed", 2.0,
                AttributeModifier.Operation.MULTIPLY_TOTAL, 60);
    }

    private void missileVolley(ServerLevel level) {
        playAnimation(ANIM_CAST, 40); // ~2s
        // Each missile is queued at 6 + i * 5 ticks, so the five land at 6, 11, 16, 21 and 26, all
        // inside the 40-tick cast animation.
        for (int i = 0; i < 5; i++) {
            schedule(6 + i * 5, () -> {
                // The target is looked up again for each missile rather than taken from
                // castSkill1's target. Missiles can therefore split across players, and a null
                // result skips only that one missile.
                LivingEntity t = findNearestPlayer(64);
                if (t == null) {
                    return;
                }
                // At 3.6 per missile, one player hit by all five takes up to 18 before any
                // reduction.
                t.m_6469_(m_269291_().m_269333_(this), 3.6f);
                level.m_8767_(ParticleTypes.f_123744_, t.m_20185_(), t.m_20186_() + 1.0,
                        t.m_20189_(), 24, 0.6, 0.6, 0.6, 0.1);
                level.m_8767_(ParticleTypes.f_123762_, t.m_20185_(), t.m_20186_() + 1.0, t.m_20189_(), 16, 0.6, 0.6,
                        0.6, 0.05);
                level.m_5594_(null, t.m_20183_(), SoundEvents.f_11928_, SoundSource.HOSTILE, 2.0f, 0.8f);
            });
        }
    }

    // ============================== 二技能：魂石毁灭光（蓄力6秒） ==============================
    @Override
    protected void castSkill2(ServerLevel level, LivingEntity target) {
        // The channel length and the schedule delay below are both 120, so the blast lands exactly
        // as the charge ends. Changing one without the other desyncs the blast from the animation.
        beginChannel(120, ANIM_ULTIMATE); // 蓄力 6 秒
        level.m_5594_(null, m_20183_(), SoundEvents.f_11736_, SoundSource.HOSTILE, 4.0f, 0.4f);
        schedule(120, () -> {
            // Damage and knockback both reach out to 60, far wider than any skill1 range. The
            // damage runs first, then the push.
            hurtAreaFixed(60.0, 21.0f);
            knockbackArea(60.0, 1.6, 0.9);
            // 粒子上万
            level.m_8767_(ParticleTypes.f_123744_, m_20185_(), m_20186_() + 1.0, m_20189_(),
                    10000, 30.0, 6.0, 30.0, 0.3);
            level.m_8767_(ParticleTypes.f_123756_, m_20185_(), m_20186_() + 1.0, m_20189_(), 5000, 30.0, 6.0, 30.0,
                    0.3);
            level.m_8767_(ParticleTypes.f_123812_, m_20185_(), m_20186_() + 1.0, m_20189_(), 8, 6.0, 2.0, 6.0, 0);
            level.m_5594_(null, m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 5.0f, 0.4f);
        });
    }

    @Override
    protected void m_7472_(DamageSource source, int lootingLevel, boolean hitByPlayer) {
        super.m_7472_(source, lootingLevel, hitByPlayer);
        // These drops are added after the inherited loot and ignore lootingLevel and hitByPlayer,
        // which only reach super.
        m_19983_(new ItemStack(ModItems.MECHANICAL_CORE.get(), 1));
        m_19983_(new ItemStack(ModItems.ETERNAL_INGOT.get(), 4));
        m_19983_(new ItemStack(ModItems.MOLTEN_GEAR.get(), 4));
        // The extra item drops only when the roll returns below 0.15f, on top of the three fixed
        // stacks.
        if (f_19796_.m_188501_() < 0.15f) {
            m_19983_(new ItemStack(Items.f_42418_, 1));
        }
    }
}
