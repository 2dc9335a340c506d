/*
 * Defines a single-phase boss. Its two skills start through the castSkill1 and castSkill2 hooks of
 * AbstractNightBoss and play out over later ticks through schedule callbacks. Skill 1 flips a coin
 * between a five-zone strike around the target and three staggered forward rays. Skill 2 channels,
 * then poisons every entity from nearbyTargets, applies a second long effect to them, and buffs
 * the boss according to how many of them were players. The getters give the base class a fixed bar
 * colour, an empty phase threshold list and cooldowns of 120 and 1200 ticks, and death adds drops
 * after the base ones.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.entity;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEffects;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;

import java.util.List;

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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Ancient Tree — single phase.
 *  Skill 1 (CD 6s):   Vine Array (5 zones around the target: damage + True Poison + Weakness)
 *                       OR Tri-Ray Lash (forward 3 cones).
 *  Skill 2 (CD 60s):  Hunt Siphon (everyone nearby: True Poison 5s, Weakness 30s).
 *                       The boss gains Resistance and Fire Resistance, plus Regeneration scaled
 *                       by the number of players hit.
 *
 * No phase transitions; bar colour remains static.
 */
public class AncientTreeBoss extends AbstractNightBoss {

    public AncientTreeBoss(EntityType<? extends AbstractNightBoss> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from the vanilla monster attribute set and overrides six of its values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 320.0D)
                .m_22268_(Attributes.f_22279_, 0.24D)
                .m_22268_(Attributes.f_22281_, 14.0D)
                .m_22268_(Attributes.f_22277_, 48.0D)
                .m_22268_(Attributes.f_22284_, 10.0D)
                .m_22268_(Attributes.f_22278_, 0.8D);
    }

    @Override public int getBarColor() { return 0x00CC00; }
    /**
     * An empty array means there are no health thresholds, so the boss never changes phase and the
     * bar colour above stays fixed.
     */
    @Override public float[] getPhaseThresholds() { return new float[0]; }
    /**
     * Cooldowns are in ticks: 120 is 6 seconds and 1200 is 60 seconds at 20 ticks per second.
     */
    @Override public int getSkill1Cooldown() { return 120; }
    @Override public int getSkill2Cooldown() { return 1200; }
    @Override public String getBossNameKey() { return "entity.eternal_night_hunting_ground_1789304064.ancient_tree"; }
    @Override public String getBossKey() { return "ancient_tree"; }

    @Override
    protected void castSkill1(ServerLevel level, LivingEntity target) {
        // An even coin flip on the entity's random source decides which of the two Skill 1 attacks
        // runs.
        if (this.f_19796_.m_188499_()) vineArray(level, target); else tripleRay(level, target);
    }

    private void vineArray(ServerLevel level, LivingEntity target) {
        playAnimation(ANIM_CAST, 40);
        // Five warning points are spaced 72 degrees apart on a radius-3 circle around the target;
        // i = 1 gives angle 2π/5, so x is targetX + cos(72°)·3, about targetX + 0.93.
        for (int i = 0; i < 5; i++) {
            double angle = 2.0 * Math.PI * i / 5.0;
            double x = target.m_20185_() + Math.cos(angle) * 3.0;
            double z = target.m_20189_() + Math.sin(angle) * 3.0;
            level.m_8767_(ParticleTypes.f_123749_, x, target.m_20186_() + 0.3, z, 30, 0.6, 0.4, 0.6, 0.02);
            level.m_8767_(ParticleTypes.f_123748_, x, target.m_20186_() + 0.5, z, 20, 0.5, 0.5, 0.5, 0.02);
        }
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_144241_, SoundSource.HOSTILE, 3.0f, 0.6f);
        // The strike fires 20 ticks later and recomputes the five points from the target's
        // position at that moment, so damage lands where the target then stands, not necessarily
        // where the warning particles appeared.
        schedule(20, () -> {
            for (int i = 0; i < 5; i++) {
                double angle = 2.0 * Math.PI * i / 5.0;
                double x = target.m_20185_() + Math.cos(angle) * 3.0;
                double z = target.m_20189_() + Math.sin(angle) * 3.0;
                hurtAreaAt(level, x, target.m_20186_(), z, 4.0, 24f);
                // Effects use an 8-block cube around each point, separate from the radius passed
                // to hurtAreaAt; an entity standing where two zones overlap is visited once for
                // each zone.
                AABB zone = new AABB(x - 4, target.m_20186_() - 4, z - 4, x + 4, target.m_20186_() + 4, z + 4);
                for (LivingEntity e : level.m_45976_(LivingEntity.class, zone)) {
                    // Skips the boss itself, dead entities and any other night boss; every other
                    // living entity, not just players, gets both effects.
                    if (e == this || !e.m_6084_()) continue;
                    if (e instanceof AbstractNightBoss) continue;
                    applyEffect(e, ModEffects.TRUE_POISON.get(), 100, 4);
                    applyEffect(e, MobEffects.f_19613_, 400, 9);
                }
                level.m_8767_(ParticleTypes.f_175833_, x, target.m_20186_() + 1.0, z, 40, 1.0, 1.0, 1.0, 0.05);
            }
            level.m_5594_(null, this.m_20183_(), SoundEvents.f_144241_, SoundSource.HOSTILE, 4.0f, 0.5f);
        });
    }

    private void tripleRay(ServerLevel level, LivingEntity target) {
        playAnimation(ANIM_RAY, 26);
        // Aim is taken as the horizontal angle toward the target; if the squared offset is under
        // 1e-4 the boss's own look vector is used instead, so atan2 still gets a usable direction.
        Vec3 forward = target.m_20182_().m_82546_(this.m_20182_());
        if (forward.m_82556_() < 1e-4) forward = this.m_20154_();
        double baseAngle = Math.atan2(forward.f_82481_, forward.f_82479_);
        for (int i = 0; i < 3; i++) {
            // i = 0, 1 and 2 give offsets of -20, 0 and +20 degrees around the aim, making a
            // three-ray fan.
            double a = baseAngle + Math.toRadians((i - 1) * 20.0);
            Vec3 dir = new Vec3(Math.cos(a), 0, Math.sin(a));
            // Rays fire at 8, 10 and 12 ticks; each lambda captures its own dir, computed before
            // the delay, so the fan does not follow the target after the cast.
            schedule(8 + i * 2, () -> {
                hurtCone(dir, 32.0, 5.0, 3.6f);
                // Burst of particles per ray
                level.m_8767_(ParticleTypes.f_175833_, this.m_20185_() + dir.f_82479_ * 3.0, this.m_20186_() + 1.4, this.m_20189_() + dir.f_82481_ * 3.0, 40, 0.4, 0.4, 0.4, 0.9);
            });
        }
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_144241_, SoundSource.HOSTILE, 2.0f, 1.4f);
    }

    @Override
    protected void castSkill2(ServerLevel level, LivingEntity target) {
        // The channel lasts 80 ticks, while the effects land at tick 50, inside it.
        beginChannel(80, ANIM_ULTIMATE);
        level.m_5594_(null, this.m_20183_(), SoundEvents.f_144241_, SoundSource.HOSTILE, 4.0f, 0.3f);
        schedule(50, () -> {
            int playerCount = 0;
            // The list is read when the callback runs, so only entities present at tick 50 are
            // affected and counted.
            List<LivingEntity> alive = nearbyTargets(100.0);
            for (LivingEntity e : alive) {
                // Only players raise playerCount, but every listed entity receives both effects.
                if (e instanceof Player) playerCount++;
                applyEffect(e, ModEffects.TRUE_POISON.get(), 100, 9);
                applyEffect(e, MobEffects.f_19613_, 600, 14);
            }
            level.m_8767_(ParticleTypes.f_175833_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                    2000, 50.0, 10.0, 50.0, 0.2);
            level.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                    1500, 50.0, 10.0, 50.0, 0.1);
            level.m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 4.0f, 0.5f);
            // Resistance and fire resistance, plus regeneration scaled by the players hit
            applyEffect(this, MobEffects.f_19606_, 200, 9);
            // Regeneration scales with the number of players hit: three players give 300 ticks
            // with amplifier argument 11, and none hit gives a duration of 0.
            applyEffect(this, MobEffects.f_19605_, 100 * playerCount, playerCount * 2 + 5);
            applyEffect(this, MobEffects.f_19607_, 1200, 49);
        });
    }

    @Override
    protected void m_7472_(DamageSource cause, int looting, boolean hitByPlayer) {
        // Base drops run first, then the three stacks are always added; m_188501_ yields a float
        // in [0, 1), so the extra item drops with a 25% chance.
        super.m_7472_(cause, looting, hitByPlayer);
        this.m_19983_(new ItemStack(ModItems.ANCIENT_SOUL.get(), 1));
        this.m_19983_(new ItemStack(ModItems.ETERNAL_INGOT.get(), 4));
        this.m_19983_(new ItemStack(Items.f_42029_, 16));
        if (this.f_19796_.m_188501_() < 0.25F) {
            this.m_19983_(new ItemStack(ModItems.NATURE_BREATH.get(), 1));
        }
    }
}
