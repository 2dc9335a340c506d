/*
 * Defines a frost boss on top of AbstractNightBoss. It supplies the values the base class reads:
 * bar colour, an empty threshold array, cooldowns and name keys. It also supplies the two skills
 * it casts. castSkill1 picks one of three attacks by how far away the target is, and castSkill2
 * channels while four widening rings go off. Delayed effects are queued through schedule, and
 * their lambdas read the boss position when they run, not when they are queued.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.entity;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;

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
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FrostMageBoss extends AbstractNightBoss {

    public FrostMageBoss(EntityType<? extends AbstractNightBoss> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 320.0)
            .m_22268_(Attributes.f_22279_, 0.28)
            .m_22268_(Attributes.f_22281_, 12.0)
            .m_22268_(Attributes.f_22277_, 48.0)
            .m_22268_(Attributes.f_22284_, 12.0)
            .m_22268_(Attributes.f_22278_, 0.7);
    }

    @Override public int getBarColor() { return 0x00FFFF; }
    @Override public float[] getPhaseThresholds() { return new float[] {};}
    @Override public int getSkill1Cooldown() { return 120; }
    @Override public int getSkill2Cooldown() { return 1200; }
    @Override public String getBossNameKey() { return "entity.eternal_night_hunting_ground_1789304064.frost_mage"; }
    @Override public String getBossKey() { return "frost_mage"; }

    @Override
    protected void castSkill1(ServerLevel level, LivingEntity target) {
        // The range bands include their upper bound: at exactly 5.0 the burst fires, at exactly
        // 15.0 the rays fire, and anything beyond 15.0 teleports.
        double dist = m_20270_(target);
        if (dist <= 5.0) iceBurst(level);
        else if (dist <= 15.0) frostRays(level, target);
        else teleportNova(level, target);
    }

    private void iceBurst(ServerLevel level) {
        playAnimation(ANIM_ATTACK, 24);
        hurtAreaFixed(8.0, 3.0F);
        knockbackArea(8.0, 1.4, 1.0);
        level.m_8767_(ParticleTypes.f_175821_, m_20185_(), m_20186_() + 1, m_20189_(), 120, 8.0, 2.0, 8.0, 0.08);
        level.m_5594_(null, m_20183_(), SoundEvents.f_11983_, SoundSource.HOSTILE, 2.5F, 0.6F);
    }

    private void frostRays(ServerLevel level, LivingEntity target) {
        playAnimation(ANIM_RAY, 28);
        Vec3 dir = target.m_20182_().m_82546_(m_20182_());
        // When the offset to the target is near zero length it has no usable heading, so
        // m_20154_() supplies the direction instead.
        if (dir.m_82556_() < 0.0001) dir = m_20154_();
        // atan2(z, x) gives the horizontal heading that cos and sin turn back into x and z below;
        // the Y part is dropped so the rays stay level.
        double base = Math.atan2(dir.f_82481_, dir.f_82479_);
        for (int i = 0; i < 6; i++) {
            // Offsets of (i - 2.5) * 5 degrees give -12.5, -7.5, -2.5, 2.5, 7.5 and 12.5, a
            // symmetric 25-degree fan with no ray exactly on the target line.
            double ang = base + Math.toRadians((i - 2.5) * 5.0);
            Vec3 d = new Vec3(Math.cos(ang), 0, Math.sin(ang));
            // Each ray waits one step more than the last (8 to 13) and captures its own d; each
            // one deals 8.0F * 1.2F = 9.6F.
            schedule(8 + i, () -> {
                hurtCone(d, 32.0, 2.5, 8.0F * 1.2F);
                level.m_8767_(ParticleTypes.f_175821_, m_20185_() + d.f_82479_ * 3, m_20186_() + 1.4, m_20189_() + d.f_82481_ * 3, 40, 0.4, 0.4, 0.4, 0.9);
            });
        }
        level.m_5594_(null, m_20183_(), SoundEvents.f_11983_, SoundSource.HOSTILE, 2.0F, 1.4F);
    }

    private void teleportNova(ServerLevel level, LivingEntity target) {
        playAnimation(ANIM_TELEPORT, 20);
        level.m_8767_(ParticleTypes.f_175821_, m_20185_(), m_20186_() + 1, m_20189_(), 40, 1.0, 1.5, 1.0, 0.3);
        // Teleport near the target
        teleportNear(target);
        // The nova is queued after teleportNear, so its damage, effects and particles centre on
        // where the boss ends up.
        schedule(3, () -> {
            hurtAreaFixed(8.0, 3.0F);
            applyEffectArea(8.0, MobEffects.f_19597_, 20 * 50, 1);
            applyEffectArea(8.0, MobEffects.f_19613_, 20 * 20, 4);
            level.m_8767_(ParticleTypes.f_175821_, m_20185_(), m_20186_() + 1, m_20189_(), 160, 8.0, 2.0, 8.0, 0.1);
            level.m_5594_(null, m_20183_(), SoundEvents.f_11983_, SoundSource.HOSTILE, 3.0F, 0.5F);
        });
    }

    @Override
    protected void castSkill2(ServerLevel level, LivingEntity target) {
        // The channel length of 120 equals the last wave's delay of 30 * 4, so the rings span the
        // whole channel.
        beginChannel(120, ANIM_CHANNEL);
        level.m_5594_(null, m_20183_(), SoundEvents.f_11983_, SoundSource.HOSTILE, 4.0F, 0.3F);
        double[] radii = {5.0, 10.0, 15.0, 20.0};
        for (int w = 0; w < 4; w++) {
            final double radius = radii[w];
            // Wave w gives radius 5, 10, 15 or 20 and damage 12, 18, 24 or 30; idx exists because
            // the loop variable w cannot be captured by the lambda.
            final float damage = 12.0F + w * 6.0F;
            final int idx = w;
            schedule(30 * (w + 1), () -> {
                hurtAreaFixed(radius, damage);
                applyEffectArea(radius, MobEffects.f_19597_, 20 * 50, 1);
                applyEffectArea(radius, MobEffects.f_19613_, 20 * 20, 4);
                // Only the outermost ring knocks back; the particle count radius * 8 runs from 40
                // to 160, and the pitch rises from 0.4 to 0.7.
                if (idx == 3) knockbackArea(radius, 1.4, 1.0);
                level.m_8767_(ParticleTypes.f_175821_, m_20185_(), m_20186_() + 1, m_20189_(), (int)(radius * 8), radius, 2.0, radius, 0.1);
                level.m_5594_(null, m_20183_(), SoundEvents.f_11983_, SoundSource.HOSTILE, 3.0F, 0.4F + idx * 0.1F);
            });
        }
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {
        // Base drops run first, then the fixed items drop every time, and the book drops only when
        // the random draw is below 0.20F.
        super.m_7472_(source, looting, hitByPlayer);
        m_19983_(new ItemStack(ModItems.FROST_HEART.get(), 1));
        m_19983_(new ItemStack(ModItems.ETERNAL_INGOT.get(), 4));
        m_19983_(new ItemStack(Items.f_42363_, 8));
        if (f_19796_.m_188501_() < 0.20F) m_19983_(EnchantedBookItem.m_41161_(new EnchantmentInstance(Enchantments.f_44974_, 1)));
    }
}
