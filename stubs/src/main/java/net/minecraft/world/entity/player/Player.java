// Stand-in for Minecraft 1.20.1 (not the game): a player (hands and armour from its inventory, abilities, item cooldowns, messages, stats, forced pose).
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    /** inventory */
    public final Inventory f_36093_;
    /** abilities */
    public final Abilities f_36077_ = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final String name;
    private boolean spectator;
    @Nullable
    private Pose forcedPose;

    /** Every message shown to this player (displayClientMessage / sendSystemMessage), in order. */
    public final List<Component> receivedMessages = new ArrayList<>();
    /** For each entry of {@link #receivedMessages}: whether it went to the action bar (overlay). */
    public final List<Boolean> receivedMessageOverlay = new ArrayList<>();
    private final Map<Stat<?>, Integer> stats = new LinkedHashMap<>();

    /**
     * A player named {@code name} standing at the block's centre; its UUID is derived from the name
     * as for an offline player.
     */
    public Player(Level level, BlockPos pos, float yRot, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        this.f_36093_ = new Inventory(this);
        this.m_20084_(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        this.m_146922_(yRot);
    }

    /** The player's name as given at construction. */
    public String getPlayerName() {
        return name;
    }

    /** getName() */
    @Override
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    // ------------------------------------------------------------------ inventory, hands, armour

    /** getInventory() */
    public Inventory m_150109_() {
        return f_36093_;
    }

    /** getAbilities() */
    public Abilities m_150110_() {
        return f_36077_;
    }

    /** getCooldowns() */
    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    /** getArmorSlots(): feet, legs, chest, head. */
    @Override
    public Iterable<ItemStack> m_6168_() {
        return Collections.unmodifiableList(f_36093_.f_35975_);
    }

    /** getItemBySlot(EquipmentSlot) */
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> f_36093_.m_36056_();
            case OFFHAND -> f_36093_.f_35976_.get(0);
            case FEET -> f_36093_.f_35975_.get(0);
            case LEGS -> f_36093_.f_35975_.get(1);
            case CHEST -> f_36093_.f_35975_.get(2);
            case HEAD -> f_36093_.f_35975_.get(3);
            default -> ItemStack.f_41583_;
        };
    }

    /** setItemSlot(EquipmentSlot, ItemStack) */
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> f_36093_.f_35974_.set(f_36093_.f_35977_, stack);
            case OFFHAND -> f_36093_.f_35976_.set(0, stack);
            case FEET -> f_36093_.f_35975_.set(0, stack);
            case LEGS -> f_36093_.f_35975_.set(1, stack);
            case CHEST -> f_36093_.f_35975_.set(2, stack);
            case HEAD -> f_36093_.f_35975_.set(3, stack);
            default -> { }
        }
    }

    // ------------------------------------------------------------------ game mode

    /** isCreative(): creative building (abilities.instabuild). */
    public boolean m_7500_() {
        return f_36077_.f_35937_;
    }

    /** isSpectator() */
    @Override
    public boolean m_5833_() {
        // Always false here, since nothing sets this field; the game reads the game mode.
        return spectator;
    }

    /** Puts the player in or out of creative mode: instabuild, mayfly and invulnerable follow it. */
    public void setCreative(boolean creative) {
        f_36077_.f_35937_ = creative;
        f_36077_.f_35936_ = creative;
        f_36077_.f_35934_ = creative;
        if (!creative) {
            f_36077_.f_35935_ = false;
        }
    }

    /** hurt(): an invulnerable (creative) player takes no damage; otherwise as any living entity. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Every damage source is refused here, even those the game lets through invulnerability,
        // such as the void.
        if (f_36077_.f_35934_ || spectator) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    // ------------------------------------------------------------------ messages and stats

    /** displayClientMessage(Component, actionBar): kept in {@link #receivedMessages}. */
    public void m_5661_(Component message, boolean actionBar) {
        receivedMessages.add(message);
        receivedMessageOverlay.add(actionBar);
    }

    /** awardStat(Stat): counts one. */
    public void m_36246_(Stat<?> stat) {
        m_36222_(stat, 1);
    }

    /** awardStat(Stat, amount) */
    public void m_36222_(Stat<?> stat, int amount) {
        stats.merge(stat, amount, Integer::sum);
    }

    /** How many times the stat was awarded (0 when never). */
    public int getStat(Stat<?> stat) {
        return stats.getOrDefault(stat, 0);
    }

    // ------------------------------------------------------------------ pose and tick

    /** Forge: forces a pose (null clears it); applied on the next tick. */
    public void setForcedPose(@Nullable Pose pose) {
        this.forcedPose = pose;
    }

    /** Forge: the forced pose, or null. */
    @Nullable
    public Pose getForcedPose() {
        return forcedPose;
    }

    /** tryToStartFallFlying: in the air, not gliding or in water, a chest item that can glide starts the glide. */
    public boolean m_36319_() {
        // Levitation does not stop the glide here, unlike the game.
        if (m_20096_() || m_21255_() || m_20069_() || !m_6844_(EquipmentSlot.CHEST).canElytraFly(this)) return false;
        m_20115_(FLAG_FALL_FLYING, true);
        return true;
    }

    /** tick(): the living tick, then item cooldowns advance and the pose is brought up to date. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.m_41518_();
        updatePlayerPose();
    }

    protected void updatePlayerPose() {
        if (forcedPose != null) {
            m_20124_(forcedPose);
        } else {
            // Only crouching or standing here; the game also picks swimming, gliding or sleeping
            // and checks that the pose fits.
            m_20124_(m_6144_() ? Pose.CROUCHING : Pose.STANDING);
        }
    }
}
