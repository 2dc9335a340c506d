/*
 * Tests the summoned companions: lava envoys from the lava staff, the ancient beast from the
 * jungle staff and the lava skateboard. world() rebuilds a new level with a floor at y 0, game
 * time 24000 and an owner at the origin. Each test, and each loop pass, calls it first so no
 * entity or effect carries over. Spells are cast by cycling with sneaking uses on a newly created
 * stack. Envoys and foes can also be placed directly to test targeting, healing, buffs, saving and
 * lifetimes tick by tick.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AncientBeastEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.LavaEnvoyEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEntities;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.FireballSpellEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.LavaSkateboardEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import standin.Host;

/** J17 lava envoys, J18 ancient beast, J19 lava skateboard. */
class SummonsTest {
    private ServerLevel level;
    private ServerPlayer player;

    private void world() {
        Host.boot();
        level = Host.server().createLevel();
        // Lays an 81 by 81 floor of Blocks.f_50069_ at y 0, so everything placed at y 1 stands on
        // it.
        for (int x = -40; x <= 40; x++)
            for (int z = -40; z <= 40; z++) level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_());
        level.setGameTime(24000);
        player = Host.addPlayer(level, "Owner", 0, 1, 0);
    }

    /** Holds the staff, cycles (sneak + use) to spell {@code index}, and casts it. */
    private ItemStack cast(Item staff, int index) {
        ItemStack stack = new ItemStack(staff);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        player.m_20260_(true);
        // index sneaking uses select spell index; for example, 5 on the lava staff selects the
        // envoy summon.
        for (int i = 0; i < index; i++) stack.m_41682_(level, player, InteractionHand.MAIN_HAND);
        player.m_20260_(false);
        stack.m_41682_(level, player, InteractionHand.MAIN_HAND);
        return stack;
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        // The 600-block box around the origin easily includes summons that followed the owner out
        // to x 25 or -25.
        return level.m_45976_(type, new AABB(-300, -300, -300, 300, 300, 300));
    }

    /**
     * Places an envoy owned by the player with the given role at (x, 1, 0), without going through
     * the staff.
     */
    private LavaEnvoyEntity envoy(int role, double x) {
        LavaEnvoyEntity e = new LavaEnvoyEntity(ModEntities.LAVA_ENVOY.get(), level);
        e.m_6034_(x, 1, 0);
        e.setup(player, role);
        level.m_7967_(e);
        return e;
    }

    /** An unowned mob that stands still, hit by the owner so the envoys take it up. */
    private AncientBeastEntity foe(double x) {
        AncientBeastEntity foe = new AncientBeastEntity(ModEntities.ANCIENT_BEAST.get(), level);
        foe.m_6034_(x, 1, 0);
        foe.m_21557_(true);
        level.m_7967_(foe);
        return foe;
    }

    @Test
    void lavaStaffSummonsThreeEnvoysWithDistinctRolesThenRecallsThem() {
        world();
        ItemStack staff = cast(ModItems.LAVA_STAFF.get(), 5);
        List<LavaEnvoyEntity> envoys = all(LavaEnvoyEntity.class);
        // All three envoys must be owned and tamed, each exactly 3 blocks from the origin, with
        // three different roles.
        assertEquals(3, envoys.size());
        Set<Integer> roles = new HashSet<>();
        for (LavaEnvoyEntity e : envoys) {
            roles.add(e.getRole());
            assertEquals(player.m_20148_(), e.m_21805_());
            assertTrue(e.isTame());
            assertEquals(3.0, Math.hypot(e.m_20185_(), e.m_20189_()), 1e-6);
        }
        assertEquals(3, roles.size());
        Host.tick(200);
        // The owner moves to x 20 and uses the staff again. The envoy count stays the same, and
        // each envoy ends up 3 ± 0.2 from the owner, so this use recalls them rather than
        // summoning more.
        player.m_6021_(20, 1, 0);
        staff.m_41682_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(envoys.size(), all(LavaEnvoyEntity.class).size());
        for (LavaEnvoyEntity e : envoys) assertEquals(3.0, e.m_20270_(player), 0.2);
    }

    @Test
    void eachRoleActsOnTheOwnersFightOrForTheOwner() {
        int[] roles = {LavaEnvoyEntity.ROLE_TANK, LavaEnvoyEntity.ROLE_WARRIOR, LavaEnvoyEntity.ROLE_MAGE,
                LavaEnvoyEntity.ROLE_CONTROLLER, LavaEnvoyEntity.ROLE_ARCHER};
        for (int role : roles) {
            world();
            // Each fighting role gets its own world. Tank and warrior foes stand 3 away; the other
            // roles' foes stand 10 away.
            AncientBeastEntity foe = foe(role == LavaEnvoyEntity.ROLE_TANK || role == LavaEnvoyEntity.ROLE_WARRIOR ? 3 : 10);
            LavaEnvoyEntity e = envoy(role, 1.5);
            // The owner strikes the foe first, and the envoy must adopt that foe as its target
            // within one tick.
            foe.m_6469_(level.m_269111_().m_269075_(player), 1.0F);
            float before = foe.m_21223_();
            Host.tick();
            assertSame(foe, e.m_5448_(), "role " + role);
            if (role == LavaEnvoyEntity.ROLE_MAGE) assertEquals(1, all(FireballSpellEntity.class).size());
            if (role == LavaEnvoyEntity.ROLE_ARCHER) assertEquals(1, all(Arrow.class).size());
            if (role == LavaEnvoyEntity.ROLE_CONTROLLER) {
                // On that first tick the controller must have applied two effects, at amplifiers 2
                // and 1.
                assertEquals(2, foe.m_21124_(MobEffects.f_19597_).m_19564_());
                assertEquals(1, foe.m_21124_(MobEffects.f_19613_).m_19564_());
            }
            Host.tick(25);
            assertTrue(foe.m_21223_() < before, "role " + role);
            // After 26 ticks the tank's m_21233_ must read 67.5.
            if (role == LavaEnvoyEntity.ROLE_TANK) assertEquals(67.5F, e.m_21233_());
            if (role == LavaEnvoyEntity.ROLE_MAGE) assertTrue(foe.m_6060_());
        }
        world();
        envoy(LavaEnvoyEntity.ROLE_HEALER, 3);
        envoy(LavaEnvoyEntity.ROLE_SUPPORT, -3);
        // With a healer and a support envoy present, the owner goes from 10 to exactly 13 in one
        // tick and gains all three effects.
        player.m_21153_(10.0F);
        Host.tick();
        assertEquals(13.0F, player.m_21223_());
        for (var effect : List.of(MobEffects.f_19596_, MobEffects.f_19598_, MobEffects.f_19600_))
            assertTrue(player.m_21023_(effect));
    }

    @Test
    void envoyTakesUpOnlyAFreshFightOfTheOwner() {
        world();
        LavaEnvoyEntity e = envoy(LavaEnvoyEntity.ROLE_CONTROLLER, 0);
        AncientBeastEntity hit = foe(8), attacker = foe(-8);
        player.m_21335_(hit);
        // Raising the player's f_19797_ by 201 after the hit leaves the envoy with no target on
        // the next tick.
        player.f_19797_ += 201;
        Host.tick();
        assertNull(e.m_5448_());
        // A newly recorded attacker of the owner is chosen over the foe the owner hit.
        player.m_6703_(attacker);
        player.m_21335_(hit);
        Host.tick();
        assertSame(attacker, e.m_5448_());
        // One tick later, a repeated hit on the same foe takes over as the target.
        player.f_19797_++;
        player.m_21335_(hit);
        Host.tick();
        assertSame(hit, e.m_5448_());
        // Neither an allied envoy recorded as the owner's attacker nor the owner hitting itself
        // replaces the current target.
        player.m_6703_(envoy(LavaEnvoyEntity.ROLE_ARCHER, 5));
        player.m_21335_(player);
        Host.tick();
        assertSame(hit, e.m_5448_());
    }

    @Test
    void envoyLifeRoleAndOwnerSurviveSaveAndLoad() {
        world();
        LavaEnvoyEntity e = envoy(LavaEnvoyEntity.ROLE_HEALER, 2);
        // The envoy ages 1000 ticks and is then saved, removed and reloaded. Role, owner and its
        // m_21233_ value of 26.25 must come back from the tag.
        Host.tick(1000);
        CompoundTag tag = e.m_20240_(new CompoundTag());
        e.m_146870_();
        LavaEnvoyEntity loaded = new LavaEnvoyEntity(ModEntities.LAVA_ENVOY.get(), level);
        loaded.m_20258_(tag);
        level.m_7967_(loaded);
        assertEquals(LavaEnvoyEntity.ROLE_HEALER, loaded.getRole());
        assertEquals(player.m_20148_(), loaded.m_21805_());
        assertEquals(26.25F, loaded.m_21233_());
        // The envoy survives 1399 more ticks and is removed on the next one. That is 1000 + 1400 =
        // 2400 ticks in all, so the tag carried its age.
        Host.tick(1399);
        assertFalse(loaded.m_213877_());
        Host.tick();
        assertTrue(loaded.m_213877_());
    }

    @Test
    void jungleStaffSummonsARideableBeastThatFollowsAndExpires() {
        world();
        // Index 5 on the jungle staff summons the beast, which must be tamed and owned by the
        // player.
        ItemStack staff = cast(ModItems.JUNGLE_STAFF.get(), 5);
        AncientBeastEntity beast = all(AncientBeastEntity.class).get(0);
        assertTrue(beast.m_30614_());
        assertEquals(player.m_20148_(), beast.m_21805_());
        Host.tick(200);
        player.m_6021_(-25, 1, 0);
        // The owner moves 25 away and uses the staff again. The existing beast is brought to the
        // owner, and no second beast is added.
        staff.m_41682_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(List.of(beast), all(AncientBeastEntity.class));
        assertEquals(0, beast.m_20270_(player), 0.01);
        // Interacting mounts the player. After dismounting and moving 25 the other way, the beast
        // must be within 40 blocks after 100 ticks.
        beast.m_6096_(player, InteractionHand.MAIN_HAND);
        assertSame(beast, player.m_20202_());
        player.m_8127_();
        player.m_6021_(25, 1, 0);
        Host.tick(100);
        assertTrue(beast.m_20270_(player) < 40, "distance " + beast.m_20270_(player));
        // The beast has lived 200 + 100 = 300 ticks by now. 12000 - 301 more ticks bring it to
        // 11999, so it is removed on the 12000th.
        Host.tick(12000 - 301);
        assertFalse(beast.m_213877_());
        Host.tick();
        assertTrue(beast.m_213877_());
    }

    @Test
    void lavaSkateboardFollowsAndBoostsUntilItsLifeOrOwnerEnds() {
        world();
        // Index 4 on the lava staff gives the skateboard.
        cast(ModItems.LAVA_STAFF.get(), 4);
        LavaSkateboardEntity board = all(LavaSkateboardEntity.class).get(0);
        player.m_6021_(5, 1, 3);
        Host.tick();
        // After one tick the board sits exactly 0.05 from the moved player, and the player has two
        // effects at amplifier 2.
        assertEquals(0.05, board.m_20182_().m_82554_(player.m_20182_()), 1e-6);
        assertEquals(2, player.m_21124_(MobEffects.f_19596_).m_19564_());
        assertEquals(2, player.m_21124_(MobEffects.f_19603_).m_19564_());
        // The board lives 200 ticks: still there after 199 more, removed on the 200th.
        Host.tick(199);
        assertFalse(board.m_213877_());
        Host.tick();
        assertTrue(board.m_213877_());
        // A board added with no owner is removed on its first tick.
        LavaSkateboardEntity stray = new LavaSkateboardEntity(ModEntities.LAVA_SKATEBOARD.get(), level);
        level.m_7967_(stray);
        Host.tick();
        assertTrue(stray.m_213877_());
    }
}
