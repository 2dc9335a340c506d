/*
 * Adds player abilities tied to held weapons and to the white wood set, keeping per-player state
 * in the player's persistent data. An attack on a player holding the mace, or an ascended thunder
 * sword with dodge enabled, may be cancelled and start a ten-tick sideways dash; later steps of
 * that dash run in the end-of-tick handler. The same tick handler resets the air-jump counter that
 * tryAirJump spends. Every 10 ticks it also grants or strips the triple-jump and angel effects,
 * the set's effects and a knockback modifier, using the WhiteWoodSet checks. Incoming damage is
 * scaled down by how much of the set is worn.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.event;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.item.SpellWeaponItem;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEffects;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "eternal_night_hunting_ground_1789304064")
public class WhiteWoodEvents {
    /**
     * Translation key shown to the victim, and to a different attacking player, when the reduction
     * turned a lethal hit into a survivable one.
     */
    private static final String MIRACLE_KEY = "message.eternal_night_hunting_ground_1789304064.miracle";
    /**
     * Keys in the player's persistent data: the remaining dash ticks, the dash direction's x and
     * z, and the air jumps used since the last reset.
     */
    private static final String NBT_DODGE_TICKS = "EternalDodgeTicks";
    private static final String NBT_DODGE_X = "EternalDodgeX";
    private static final String NBT_DODGE_Z = "EternalDodgeZ";
    private static final String NBT_AIR_JUMPS = "EternalAirJumps";

    /**
     * Length of a dash in ticks; it is also the divisor that fades the dash speed.
     */
    private static final int DODGE_TICKS = 10;
    /**
     * Only a roll below 0.25 dodges, so roughly one attack in four is avoided.
     */
    private static final float DODGE_CHANCE = 0.25f;
    /**
     * Air jumps allowed between two resets of the counter in onPlayerTick.
     */
    private static final int EXTRA_JUMPS = 2;

    /**
     * Ignores the sword's dodge setting: either weapon in either hand is enough, and this check
     * alone decides the triple-jump effect.
     */
    private static boolean holdsAbilityWeapon(Player player) {
        return player.m_21205_().m_150930_(ModItems.DIAMOND_MACE.get())
                || player.m_21206_().m_150930_(ModItems.DIAMOND_MACE.get())
                || player.m_21205_().m_150930_(ModItems.THUNDER_SWORD_ASCENDED.get())
                || player.m_21206_().m_150930_(ModItems.THUNDER_SWORD_ASCENDED.get());
    }

    /**
     * The mace always enables dodging; the ascended sword only does when isDodgeEnabled holds for
     * that same stack.
     */
    private static boolean hasActiveDodge(Player player) {
        if (player.m_21205_().m_150930_(ModItems.DIAMOND_MACE.get())
                || player.m_21206_().m_150930_(ModItems.DIAMOND_MACE.get())) {
            return true;
        }
        ItemStack main = player.m_21205_();
        if (main.m_150930_(ModItems.THUNDER_SWORD_ASCENDED.get()) && SpellWeaponItem.isDodgeEnabled(main)) {
            return true;
        }
        ItemStack off = player.m_21206_();
        return off.m_150930_(ModItems.THUNDER_SWORD_ASCENDED.get()) && SpellWeaponItem.isDodgeEnabled(off);
    }

    /**
     * Checks run in order: players only, skip when f_46443_ is set or the source's m_7639_ is the
     * player, skip m_7500_ or m_5833_ players and those without an active dodge, then roll the
     * chance.
     */
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        if (player.m_9236_().f_46443_) {
            return;
        }
        if (event.getSource().m_7639_() == player) {
            return;
        }
        if (player.m_7500_() || player.m_5833_() || !hasActiveDodge(player)) {
            return;
        }
        CompoundTag data = player.getPersistentData();
        // While a dash is still counting down, nothing is rolled, so a dash never restarts mid-way
        // and hits landing during it go through.
        if (data.m_128451_(NBT_DODGE_TICKS) > 0) {
            return;
        }
        if (player.m_217043_().m_188501_() >= DODGE_CHANCE) {
            return;
        }
        // Cancelling drops the attack entirely; the dash only starts once the attack has been
        // dropped.
        event.setCanceled(true);
        beginDodge(player, data);
    }

    private static void beginDodge(Player player, CompoundTag data) {
        Vec3 look = player.m_20154_();
        // Horizontal vector perpendicular to the look direction, randomly to the left or right
        Vec3 side = new Vec3(-look.f_82481_, 0.0D, look.f_82479_);
        // Side is (-z, 0, x) of the look vector, so looking almost straight up or down leaves it
        // near zero; +x is used instead so there is always a direction to scale.
        if (side.m_82556_() < 1.0E-4D) {
            side = new Vec3(1.0D, 0.0D, 0.0D);
        }
        // After m_82541_, scaling by +1 or -1 from a random boolean picks the left or right side.
        side = side.m_82541_().m_82490_(player.m_217043_().m_188499_() ? 1.0D : -1.0D);

        // The countdown and direction are stored rather than applied now; handleDodge applies one
        // step per tick until the countdown reaches zero.
        data.m_128405_(NBT_DODGE_TICKS, DODGE_TICKS);
        data.m_128347_(NBT_DODGE_X, side.f_82479_);
        data.m_128347_(NBT_DODGE_Z, side.f_82481_);

        // The forced pose lasts for the whole dash and is cleared by handleDodge on the tick the
        // counter reaches zero.
        player.setForcedPose(Pose.SWIMMING);
        player.m_5661_(Component.m_237115_("message.eternal_night_hunting_ground_1789304064.dodge"), true);

        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.2f, 1.7f);
            serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 0.7f, 1.6f);
            serverLevel.m_8767_(ParticleTypes.f_123766_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(), 4, 0.5D, 0.4D, 0.5D, 0.0D);
        }
    }

    private static void handleDodge(Player player) {
        CompoundTag data = player.getPersistentData();
        int ticks = data.m_128451_(NBT_DODGE_TICKS);
        if (ticks <= 0) {
            return;
        }

        double dx = data.m_128459_(NBT_DODGE_X);
        double dz = data.m_128459_(NBT_DODGE_Z);
        // Dash speed fades out over the remaining dodge ticks
        double speed = 0.25D + (0.95D * (ticks / (double) DODGE_TICKS));
        Vec3 motion = player.m_20184_();
        // Only horizontal motion is replaced and vertical motion is kept; at ticks 10 speed is
        // 0.25 + 0.95 = 1.2, and at ticks 1 it is 0.25 + 0.095 = 0.345.
        player.m_20334_(dx * speed, motion.f_82480_, dz * speed);
        player.f_19864_ = true;
        player.f_19789_ = 0.0F;

        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123796_, player.m_20185_(), player.m_20186_() + 0.5D, player.m_20189_(), 2, 0.2D, 0.15D, 0.2D, 0.02D);
        }

        // The counter is decremented after moving, so a 10-tick dash applies motion ten times and
        // the pose is released on the last of them.
        ticks--;
        data.m_128405_(NBT_DODGE_TICKS, ticks);
        if (ticks <= 0) {
            player.setForcedPose(null);
        }
    }

    /**
     * Needs the TRIPLE_JUMP effect and none of the m_20096_, m_20069_ or m_6147_ states. Each call
     * sets upward motion to 0.42 while keeping horizontal motion, and counts one jump; calls after
     * EXTRA_JUMPS jumps do nothing until onPlayerTick resets the counter.
     */
    public static void tryAirJump(ServerPlayer player) {
        if (!player.m_21023_(ModEffects.TRIPLE_JUMP.get())) {
            return;
        }
        if (player.m_20096_() || player.m_20069_() || player.m_6147_()) {
            return;
        }
        CompoundTag data = player.getPersistentData();
        int used = data.m_128451_(NBT_AIR_JUMPS);
        if (used >= EXTRA_JUMPS) {
            return;
        }
        Vec3 motion = player.m_20184_();
        player.m_20334_(motion.f_82479_, 0.42D, motion.f_82481_);
        player.f_19864_ = true;
        player.f_19789_ = 0.0F;
        data.m_128405_(NBT_AIR_JUMPS, used + 1);

        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123796_, player.m_20185_(), player.m_20186_(), player.m_20189_(), 12, 0.3D, 0.05D, 0.3D, 0.05D);
            serverLevel.m_8767_(ParticleTypes.f_175830_, player.m_20185_(), player.m_20186_() + 0.2D, player.m_20189_(), 8, 0.3D, 0.1D, 0.3D, 0.12D);
            serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_11893_, SoundSource.PLAYERS, 0.9f, 1.5f);
        }
    }

    /**
     * The reduction is 0.06 per reduction piece plus 0.1 for a full set, capped at 0.5; four
     * pieces plus a gauntlet give 5 × 0.06 + 0.1 = 0.4.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) {
            return;
        }
        if (!(entity instanceof Player player)) {
            return;
        }
        int pieces = WhiteWoodSet.reductionPieces(player);
        boolean full = WhiteWoodSet.isFullSet(player);
        float reduction = Math.min(0.5f, pieces * 0.06f + (full ? 0.1f : 0f));
        if (reduction <= 0f) {
            return;
        }

        float original = event.getAmount();
        float reduced = original * (1f - reduction);
        // The hit would have been lethal without the reduction
        if (original >= player.m_21223_() && reduced < player.m_21223_()) {
            player.m_5661_(Component.m_237115_(MIRACLE_KEY), false);
            Entity attacker = event.getSource().m_7639_();
            // The attacker is told only when it is another player; a self-inflicted source gets a
            // single message.
            if (attacker instanceof Player other && other != player) {
                other.m_5661_(Component.m_237115_(MIRACLE_KEY), false);
            }

            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123767_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(), 40, 0.6D, 1.0D, 0.6D, 0.5D);
            }
        }
        // The reduced amount is applied to every hit, lethal or not.
        event.setAmount(reduced);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the dash and the refreshes run once per tick rather
        // than twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Player player = event.player;
        if (player.m_9236_().f_46443_) {
            return;
        }

        handleDodge(player);

        // Touching any of these three states restores both air jumps, also on ticks the 10-tick
        // gate skips.
        if (player.m_20096_() || player.m_20069_() || player.m_6147_()) {
            player.getPersistentData().m_128405_(NBT_AIR_JUMPS, 0);
        }

        // Effects last 60 ticks and are refreshed every 10 ticks (Regeneration once 10 ticks or fewer
        // remain), so they never lapse while the conditions hold.
        if ((player.f_19797_ % 10) != 0) {
            return;
        }

        if (holdsAbilityWeapon(player)) {
            // When no ability weapon is held, the effect is removed and the counter cleared, so
            // unused air jumps do not carry over to the next time a weapon is picked up.
            player.m_7292_(new MobEffectInstance(ModEffects.TRIPLE_JUMP.get(), -1, 0, true, false, true));
        } else if (player.m_21023_(ModEffects.TRIPLE_JUMP.get())) {
            player.m_21195_(ModEffects.TRIPLE_JUMP.get());
            player.getPersistentData().m_128405_(NBT_AIR_JUMPS, 0);
        }

        // Unlike the full set, the angel set needs the gauntlet in a hand rather than anywhere in
        // the inventory.
        if (WhiteWoodSet.isAngelSet(player)) {
            player.m_7292_(new MobEffectInstance(ModEffects.ANGEL.get(), -1, 0, true, false, true));
            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123810_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(), 8, 0.45D, 0.9D, 0.45D, 0.01D);
            }
        } else if (player.m_21023_(ModEffects.ANGEL.get())) {
            player.m_21195_(ModEffects.ANGEL.get());
        }

        // The attribute may be absent, hence the null checks; the UUID lookup keeps the modifier
        // applied at most once.
        AttributeInstance knockback = player.m_21051_(Attributes.f_22278_);
        if (WhiteWoodSet.isFullSet(player)) {
            // Regeneration I heals when its remaining time is a multiple of 50, which a refresh every
            // 10 ticks would never let it reach.
            MobEffectInstance regeneration = player.m_21124_(MobEffects.f_19605_);
            // Applied at 60, the refreshes that see about 50, 40, 30 and 20 ticks left are
            // skipped, and only the one that sees about 10 left reapplies it, so each cycle passes
            // the heal point.
            if (regeneration == null || regeneration.m_19557_() <= 10) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, 0, true, false, true));
            }
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 0, true, false, true));
            if (knockback != null && knockback.m_22111_(WhiteWoodSet.KNOCKBACK_UUID) == null) {
                knockback.m_22118_(new AttributeModifier(WhiteWoodSet.KNOCKBACK_UUID, "white_wood_set_knockback",
                        0.05D, AttributeModifier.Operation.ADDITION));
            }
        } else if (knockback != null && knockback.m_22111_(WhiteWoodSet.KNOCKBACK_UUID) != null) {
            // Breaking the full set removes the bonus immediately on the next gated tick.
            knockback.m_22120_(WhiteWoodSet.KNOCKBACK_UUID);
        }
    }
}
