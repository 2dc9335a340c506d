/*
 * Tests the white wood armour set, the perfect dodge and the triple jump on a server player placed
 * at y 20 above a 5-block column. Armour is worn from the boots up. hit() resets health before
 * each strike and returns the loss, so damage reduction reads as a plain number. The jump is
 * simulated by pressing and releasing the client's jump key mapping across client ticks after a
 * client is connected to the player.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.event.WhiteWoodSet;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEffects;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

/** J21 to J23: white wood set, perfect dodge, triple jump. */
class WhiteWoodTest {
    /**
     * Uses the same order as PIECES, so wear(p, n) fills the first n slots from the boots upward
     * and empties the rest.
     */
    private static final EquipmentSlot[] ARMOUR = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};
    private static final RegistryObject<?>[] PIECES = {ModItems.WHITE_WOOD_BOOTS, ModItems.WHITE_WOOD_LEGGINGS,
        ModItems.WHITE_WOOD_CHESTPLATE, ModItems.WHITE_WOOD_HELMET};

    private static ServerPlayer player(String name, boolean gravity) {
        Host.boot();
        ServerLevel level = Host.server().createLevel();
        for (int y = 0; y < 5; y++) level.m_46597_(new BlockPos(0, y, 0), Blocks.f_50069_.m_49966_());
        ServerPlayer p = Host.addPlayer(level, name, 0.5, 20, 0.5);
        // The player's m_20242_ receives the negation of gravity; the jump tests pass true.
        p.m_20242_(!gravity);
        return p;
    }

    private static ItemStack stack(RegistryObject<?> item) {
        return new ItemStack((Item) item.get());
    }

    private static void wear(ServerPlayer p, int n) {
        for (int i = 0; i < 4; i++) p.m_8061_(ARMOUR[i], i < n ? stack(PIECES[i]) : ItemStack.f_41583_);
    }

    /**
     * Health is set before every strike and f_19802_ is zeroed, so strikes repeated in a loop are
     * all handled alike.
     */
    private static float hit(ServerPlayer p, float health, DamageSource source, float amount) {
        p.m_21153_(health);
        p.f_19802_ = 0;
        p.m_6469_(source, amount);
        return health - p.m_21223_();
    }

    private static String last(ServerPlayer p) {
        return p.receivedMessages.get(p.receivedMessages.size() - 1).getString();
    }

    @Test
    void whiteWoodSetReducesHitsSavesAndGrantsAngelFlight() {
        ServerPlayer p = player("Wood", false);
        DamageSource generic = p.m_269291_().m_269341_();
        // Unarmoured, the full 10 is lost. Two pieces cut it to 8.8, the gauntlet in inventory
        // slot 9 to 8.2, and all four pieces to 6. These are reductions of 12%, 18% and 40%.
        assertEquals(10f, hit(p, 20, generic, 10), 1e-4);
        wear(p, 2);
        assertEquals(8.8f, hit(p, 20, generic, 10), 1e-4);
        p.m_150109_().m_6836_(9, stack(ModItems.WHITE_WOOD_GAUNTLET));
        assertEquals(8.2f, hit(p, 20, generic, 10), 1e-4);
        wear(p, 4);
        assertEquals(6f, hit(p, 20, generic, 10), 1e-4);
        assertTrue(p.receivedMessages.isEmpty());
        ItemStack helm = p.m_6844_(EquipmentSlot.HEAD);
        net.minecraft.nbt.ListTag ench = new net.minecraft.nbt.ListTag();
        ench.add(new net.minecraft.nbt.CompoundTag());
        // An Enchantments list is added to the helmet's tag. m_41793_ must then hold, m_41465_
        // must still hold and m_5812_ must be false for that stack.
        helm.m_41784_().m_128365_("Enchantments", ench);
        assertTrue(helm.m_41793_() && helm.m_41720_().m_41465_() && !helm.m_41720_().m_5812_(helm));

        ServerPlayer foe = Host.addPlayer(p.m_284548_(), "Foe", 2, 20, 0.5);
        // At 10 health, a 10-point strike from another player costs only 6. Both players then
        // receive the same miracle message.
        assertEquals(6f, hit(p, 10, p.m_269291_().m_269075_(foe), 10), 1e-4);
        assertEquals("A miracle! The white wood saved you from death", last(p));
        assertEquals(last(p), last(foe));

        // Ten ticks on, both effects and the modifier under WhiteWoodSet.KNOCKBACK_UUID are
        // present. ANGEL and m_36319_ are still absent without the gauntlet in hand.
        Host.tick(10);
        assertTrue(p.m_21023_(MobEffects.f_19605_) && p.m_21023_(MobEffects.f_19596_));
        assertNotNull(p.m_21051_(Attributes.f_22278_).m_22111_(WhiteWoodSet.KNOCKBACK_UUID));
        assertFalse(p.m_21023_(ModEffects.ANGEL.get()));
        assertFalse(p.m_36319_());
        p.m_21153_(10);
        Host.tick(60);
        assertTrue(p.m_21223_() > 10);

        // With the full set and the gauntlet held, ANGEL and m_36319_ appear within 10 ticks, and
        // m_21255_ holds 3 ticks later.
        p.m_21008_(InteractionHand.MAIN_HAND, stack(ModItems.WHITE_WOOD_GAUNTLET));
        Host.tick(10);
        assertTrue(p.m_21023_(ModEffects.ANGEL.get()));
        assertTrue(p.m_36319_());
        Host.tick(3);
        assertTrue(p.m_21255_());

        // Removing the helmet breaks the set. Within 10 ticks ANGEL, m_21255_ and the knockback
        // modifier are gone, and the other two effects are gone within 50 more.
        p.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        Host.tick(10);
        assertFalse(p.m_21023_(ModEffects.ANGEL.get()));
        assertFalse(p.m_21255_());
        assertNull(p.m_21051_(Attributes.f_22278_).m_22111_(WhiteWoodSet.KNOCKBACK_UUID));
        Host.tick(50);
        assertFalse(p.m_21023_(MobEffects.f_19605_) || p.m_21023_(MobEffects.f_19596_));
    }

    @Test
    void maceDodgesSomeHitsWithASidewaysDash() {
        ServerPlayer p = player("Dodger", false);
        p.m_21008_(InteractionHand.MAIN_HAND, stack(ModItems.DIAMOND_MACE));
        DamageSource generic = p.m_269291_().m_269341_();
        int hits = 0;
        while (hit(p, 20, generic, 1) > 0) assertTrue(++hits < 200);
        assertEquals("Perfect dodge!", last(p));
        // The dodge message must be flagged in receivedMessageOverlay, and the forced pose must be
        // SWIMMING.
        assertTrue(p.receivedMessageOverlay.get(0));
        assertEquals(Pose.SWIMMING, p.getForcedPose());

        double x0 = p.m_20185_(), z0 = p.m_20189_();
        Host.tick();
        assertEquals(Pose.SWIMMING, p.m_20089_());
        // On the next tick the x velocity is 1.2. Ten ticks later the pose is STANDING, x has
        // moved more than 5 and z is unchanged, so the dash is purely along x.
        assertEquals(1.2, Math.abs(p.m_20184_().f_82479_), 1e-6);
        Host.tick(10);
        assertEquals(Pose.STANDING, p.m_20089_());
        assertTrue(Math.abs(p.m_20185_() - x0) > 5);
        assertEquals(z0, p.m_20189_(), 1e-6);
    }

    @Test
    void attackFormAndSelfInflictedHitsNeverDodge() {
        ServerPlayer p = player("Striker", false);
        ItemStack sword = stack(ModItems.THUNDER_SWORD_ASCENDED);
        sword.m_41784_().m_128405_("EternalSpellDodgeForm", 1);
        p.m_21008_(InteractionHand.MAIN_HAND, sword);
        // With EternalSpellDodgeForm set to 1 on the sword, all 60 strikes of 1 land in full.
        for (int i = 0; i < 60; i++) assertEquals(1f, hit(p, 20, p.m_269291_().m_269341_(), 1), 1e-4);
        p.m_21008_(InteractionHand.MAIN_HAND, stack(ModItems.DIAMOND_MACE));
        // Strikes sourced from the player itself land in full even with the mace, and no message
        // is ever sent.
        for (int i = 0; i < 60; i++) assertEquals(1f, hit(p, 20, p.m_269291_().m_269075_(p), 1), 1e-4);
        assertTrue(p.receivedMessages.isEmpty());
    }

    /**
     * Velocity is zeroed, then jump is pressed and released over two client ticks, and the
     * vertical velocity is returned. 0.42 means a jump was applied; 0 means it was refused.
     */
    private static double airJump(ServerPlayer p, KeyMapping jump) {
        p.m_20334_(0, 0, 0);
        jump.m_7249_(true);
        Host.clientTick();
        jump.m_7249_(false);
        Host.clientTick();
        return p.m_20184_().f_82480_;
    }

    @Test
    void tripleJumpSendsAirJumpsUntilLanding() {
        ServerPlayer p = player("Jumper", true);
        p.m_21008_(InteractionHand.MAIN_HAND, stack(ModItems.THUNDER_SWORD_ASCENDED));
        Host.tick(10);
        assertTrue(p.m_21023_(ModEffects.TRIPLE_JUMP.get()));
        // The server grants TRIPLE_JUMP within 10 ticks of holding the sword. The connected client
        // player also gets the effect, with duration -1.
        Host.connectClient(p).m_7292_(new MobEffectInstance(ModEffects.TRIPLE_JUMP.get(), -1));
        KeyMapping jump = Host.client().f_91066_.f_92089_;

        // The first press gives 0.42. Holding the key through another tick gives nothing, so each
        // jump needs a new press.
        jump.m_7249_(true);
        Host.clientTick();
        assertEquals(0.42, p.m_20184_().f_82480_, 1e-9);
        p.m_20334_(0, 0, 0);
        Host.clientTick();
        assertEquals(0.0, p.m_20184_().f_82480_);
        jump.m_7249_(false);
        Host.clientTick();
        // After release, one air jump succeeds and the next is refused.
        assertEquals(0.42, airJump(p, jump), 1e-9);
        assertEquals(0.0, airJump(p, jump));

        // After 100 ticks the player is on the ground. Moved back up to y 20, it can air jump
        // again.
        Host.tick(100);
        assertTrue(p.m_20096_());
        p.m_6034_(0.5, 20, 0.5);
        Host.tick();
        assertEquals(0.42, airJump(p, jump), 1e-9);
    }

    @Test
    void tripleJumpLeavesWithTheWeapon() {
        ServerPlayer p = player("Walker", true);
        p.m_21008_(InteractionHand.OFF_HAND, stack(ModItems.DIAMOND_MACE));
        Host.tick(10);
        // The mace in the off hand grants the effect. Emptying that hand removes it within 10
        // ticks, and the air jump is refused even though the client copy still has the effect.
        p.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        Host.tick(10);
        assertFalse(p.m_21023_(ModEffects.TRIPLE_JUMP.get()));
        Host.connectClient(p).m_7292_(new MobEffectInstance(ModEffects.TRIPLE_JUMP.get(), -1));
        assertEquals(0.0, airJump(p, Host.client().f_91066_.f_92089_));
    }
}
