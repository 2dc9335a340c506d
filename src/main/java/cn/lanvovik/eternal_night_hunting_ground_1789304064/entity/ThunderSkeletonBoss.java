/*
 * Defines a boss whose regular attack first picks a band from the value m_20270_ gives for its
 * target, then flips a coin between two moves inside the near and mid bands. The far band always
 * teleports and calls down lightning. Moves queue their hits through schedule from
 * AbstractNightBoss, and these lambdas re-read positions when they run, so strikes follow where
 * the boss and target are at that moment. The second skill freezes the boss for 270 ticks, during
 * which five waves of random lightning fall around it. On death it adds fixed drops after the
 * inherited loot, plus one chance-based extra.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.entity;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ThunderSkeletonBoss extends AbstractNightBoss {

    private static final UUID PHASE2_SPEED_UUID = UUID.fromString("6a2b1c44-9e11-4d2a-8f31-0c9a5b7e1234");

    public ThunderSkeletonBoss(EntityType<? extends AbstractNightBoss> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 320.0)
                .m_22268_(Attributes.f_22279_, 0.32)
                .m_22268_(Attributes.f_22281_, 14.0)
                .m_22268_(Attributes.f_22282_, 0.8)
                .m_22268_(Attributes.f_22277_, 48.0)
                .m_22268_(Attributes.f_22284_, 8.0)
                .m_22268_(Attributes.f_22278_, 0.6);
    }

    @Override
    public int getBarColor() {
        return 0x0F52BA;
    }

    @Override
    public float[] getPhaseThresholds() {
        return new float[0];
    }

    @Override
    public int getSkill1Cooldown() {
        return 120;
    } // 6s

    @Override
    public int getSkill2Cooldown() {
        return 1200;
    } // 60秒

    @Override
    public String getBossNameKey() {
        return "entity.eternal_night_hunting_ground_1789304064.thunder_skeleton";
    }

    @Override
    public String getBossKey() {
        return "thunder_skeleton";
    }

    // ============================== 一技能：拳头重击 / 旋转范围攻击 / 跳跃 / 蓄力发光 / 瞬移 ==============================
    @Override
    protected void castSkill1(ServerLevel level, LivingEntity target) {
        // The band bounds are inclusive at 5 and 15, and everything above 15 teleports. For
        // example, d = 10 falls into the jump-or-ray band.
        double d = m_20270_(target);
        if (d <= 5.0) {
            // When m_188499_ returns true the first move of the pair runs; otherwise the second
            // does. The same rule applies in the mid band.
            if (f_19796_.m_188499_()) {
                comboPunch(target);
            } else {
                spinAoe();
            }
            return;
        }
        if (d <= 15.0) {
            if (f_19796_.m_188499_()) {
                jumpSmash(level, target);
            } else {
                chargeRay(level, target);
            }
            return;
        }
        teleportStrike(level, target);
    }

    /**
     * 拳头重击：三次连续拳击，每次 12 伤
     */
    private void comboPunch(LivingEntity target) {
        playAnimation(ANIM_ATTACK, 24);
        for (int i = 0; i < 3; i++) {
            final int hit = i;
            // The punches fire at 4, 9 and 14 ticks, and the sound pitch steps 1.2, 1.3, 1.4 with
            // each hit index. hit is copied into a final local so each lambda captures its own
            // index.
            schedule(4 + hit * 5, () -> {
                // Each punch checks the target on its own. Once m_6084_ returns false the
                // remaining punches do nothing, while earlier ones have already dealt damage.
                if (!target.m_6084_()) {
                    return;
                }
                target.m_6469_(m_269291_().m_269333_(this), 12.0f);
                // comboPunch receives no level, so the level is taken from m_9236_ and effects are
                // shown only when it is a ServerLevel.
                if (m_9236_() instanceof ServerLevel sl) {
                    sl.m_8767_(ParticleTypes.f_175830_, target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(),
                            12, 0.4, 0.8, 0.4, 0.25);
                    sl.m_5594_(null, target.m_20183_(), SoundEvents.f_12313_, SoundSource.HOSTILE, 1.5f,
                            1.2f + hit * 0.1f);
                }
            });
        }
    }

    /**
     * 旋转范围攻击：周身 2.5 格 12 伤，4 段
     */
    private void spinAoe() {
        playAnimation(ANIM_SPIN, 34);
        for (int i = 0; i < 4; i++) {
            // Pulses land at 2, 10, 18 and 26 ticks, so something staying within 2.5 for the whole
            // 34-tick spin can take 4 × 12 = 48.
            schedule(2 + i * 8, () -> {
                hurtAreaFixed(2.5, 12.0f);
                if (m_9236_() instanceof ServerLevel sl) {
                    sl.m_8767_(ParticleTypes.f_175830_, m_20185_(), m_20186_() + 1.0, m_20189_(), 30, 2.5, 1.0, 2.5,
                            0.4);
                }
            });
        }
    }

    /**
     * 跳跃：向目标跃起 → 地面震爆 6 格 24 伤
     */
    private void jumpSmash(ServerLevel level, LivingEntity target) {
        playAnimation(ANIM_LEAP, 26);
        // Only the x and z parts of dir are used for the leap. The vertical part is replaced by a
        // fixed 0.6, so the hop height does not depend on where the target stands.
        Vec3 dir = target.m_20182_().m_82546_(m_20182_()).m_82541_().m_82490_(0.9);
        m_5997_(dir.f_82479_, 0.6, dir.f_82481_);
        this.f_19864_ = true;
        // The shockwave fires 12 ticks after the launch. Its particles and sound use the boss
        // position at that moment, which is after the leap has moved it.
        schedule(12, () -> {
            hurtAreaFixed(6.0, 24.0f);
            level.m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_() + 0.2, m_20189_(), 6, 3.0, 0.3, 3.0, 0);
            level.m_5594_(null, m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 3.0f, 0.8f);
        });
    }

    /**
     * 蓄力发光：蓄力后向前方锥形释放
     */
    private void chargeRay(ServerLevel level, LivingEntity target) {
        playAnimation(ANIM_RAY, 30);
        level.m_5594_(null, m_20183_(), SoundEvents.f_11736_, SoundSource.HOSTILE, 2.0f, 1.4f);
        // The charge sound plays at once and the cone follows 14 ticks later, giving a gap between
        // warning and damage.
        schedule(14, () -> {
            hurtCone(24.0, 30.0, 36.0f);
            level.m_8767_(ParticleTypes.f_175830_, m_20185_(), m_20186_() + 1.4, m_20189_(), 120, 1.0, 0.5, 1.0, 1.2);
            level.m_5594_(null, m_20183_(), SoundEvents.f_12089_, SoundSource.HOSTILE, 3.0f, 1.0f);
        });
    }

    /**
     * 瞬移：闪至目标附近 → 0.2s 后落雷电击 24 伤
     */
    private void teleportStrike(ServerLevel level, LivingEntity target) {
        playAnimation(ANIM_TELEPORT, 20);
        // The same burst is spawned before and after teleportNear. Because the coordinates are
        // read each time, it appears at both the departure and arrival points.
        level.m_8767_(ParticleTypes.f_123760_, m_20185_(), m_20186_() + 1.0, m_20189_(), 40, 1.0, 1.5, 1.0, 0.4);
        teleportNear(target);
        level.m_8767_(ParticleTypes.f_123760_, m_20185_(), m_20186_() + 1.0, m_20189_(), 40, 1.0, 1.5, 1.0, 0.4);
        schedule(4, () -> {
            // Position is read from the target when the task runs four ticks later, so the strike
            // follows a moving target. The 0.5 radius only catches something standing right at
            // that spot.
            strikeLightning(level, target.m_20185_(), target.m_20186_(), target.m_20189_());
            hurtAreaAt(level, target.m_20185_(), target.m_20186_(), target.m_20189_(), 0.5, 24.0f);
        });
    }

    // ============================== 二技能：雷霆降世 ==============================
    @Override
    protected void castSkill2(ServerLevel level, LivingEntity target) {
        playAnimation(ANIM_ULTIMATE, 270); // 13.5s
        // Freezing, the effect on itself and the animation all last 270 ticks, and the schedule
        // below clears the freeze at the same tick. These numbers should change together.
        setFrozen(true);
        applyEffect(this, MobEffects.f_19596_, 270, 2);
        level.m_5594_(null, m_20183_(), SoundEvents.f_12090_, SoundSource.WEATHER, 5.0f, 0.6f);
        schedule(270, () -> setFrozen(false));
        // 5 波 × 10 道闪电
        for (int wave = 0; wave < 5; wave++) {
            // Waves start at wave * 40 + 1, so they fall at ticks 1, 41, 81, 121 and 161. The last
            // wave lands well before the freeze ends at 270.
            schedule(wave * 40 + 1, () -> {
                for (int i = 0; i < 10; i++) {
                    // Each offset is (roll - 0.5) * 20. A roll of 0.8 gives +6 and a roll of 0.1
                    // gives -8, so strikes spread across up to 10 blocks either side on x and z.
                    double ox = m_20185_() + (f_19796_.m_188500_() - 0.5) * 20;
                    double oz = m_20189_() + (f_19796_.m_188500_() - 0.5) * 20;
                    // Every strike uses the boss's current height rather than the ground at the
                    // offset point.
                    strikeLightning(level, ox, m_20186_(), oz);
                    hurtAreaAt(level, ox, m_20186_(), oz, 4.0, 24.0f);
                    level.m_8767_(ParticleTypes.f_175830_, ox, m_20186_() + 1.0, oz, 20, 1.0, 1.5, 1.0, 0.4);
                }
                level.m_5594_(null, m_20183_(), SoundEvents.f_12090_, SoundSource.WEATHER, 4.0f, 0.8f);
            });
        }
    }

    // ============================== 掉落 ==============================
    @Override
    protected void m_7472_(DamageSource source, int lootingLevel, boolean hitByPlayer) {
        super.m_7472_(source, lootingLevel, hitByPlayer);
        // These stacks are added after the inherited loot and ignore lootingLevel and hitByPlayer,
        // which only reach super.
        m_19983_(new ItemStack(ModItems.THUNDER_BONE.get(), 4));
        m_19983_(new ItemStack(ModItems.ETERNAL_INGOT.get(), 4));
        m_19983_(new ItemStack(Items.f_151041_, 1));
        // The extra item drops only when the roll returns below 0.1f.
        if (f_19796_.m_188501_() < 0.1f) {
            m_19983_(new ItemStack(Items.f_42713_, 1));
        }
    }
}
