/*
 * Server-side tests of the altar and the boss fights. Each test builds a fresh level with the
 * altar block at 0,64,0, adds floating players with 1000 health, and drives the altar through use,
 * which fills the main hand and clicks the altar's top face. The fight helper summons a boss and
 * checks its opening damage-free window. It then ticks with the player held at a fixed distance
 * until a chosen animation state appears. Each test then measures one attack's damage, effects,
 * attribute change, cast rate or drops.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.block.entity.EternalNightAltarBlockEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AbstractNightBoss;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.FrostMageBoss;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModBlocks;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEffects;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Host;

/** J3–J9: the Eternal Night Altar summons and the five boss fights. */
class AltarAndBossTest {
    /**
     * Shared altar position; level places the block here and use always clicks here.
     */
    private static final BlockPos ALTAR = new BlockPos(0, 64, 0);

    private static ServerLevel level() {
        Host.boot();
        ServerLevel lv = Host.server().createLevel();
        lv.m_46597_(ALTAR, ModBlocks.ETERNAL_NIGHT_ALTAR.get().m_49966_());
        return lv;
    }

    /** A floating player with 1000 health, so a whole fight can be watched. */
    private static ServerPlayer player(ServerLevel lv, String name, double x) {
        ServerPlayer p = Host.addPlayer(lv, name, x, 66, 0);
        p.m_20242_(true);
        // The maximum is raised first so that setting health to 1000 on the next line is not
        // capped at the old maximum.
        p.m_21051_(Attributes.f_22276_).m_22100_(1000);
        p.m_21153_(1000);
        return p;
    }

    private static InteractionResult use(ServerLevel lv, Player p, Item held, int count) {
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(held, count));
        // Clicks the top face at the altar's block centre with the main hand and returns the
        // block's interaction result.
        return lv.m_8055_(ALTAR).m_60664_(lv, p, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(ALTAR), Direction.UP, ALTAR, false));
    }

    private static List<AbstractNightBoss> bosses(ServerLevel lv) {
        // Every boss in the level, in the order getAllEntities yields them.
        return lv.getAllEntities().stream().filter(e -> e instanceof AbstractNightBoss).map(e -> (AbstractNightBoss) e).toList();
    }

    private static String last(Player p) {
        // Text of the newest chat message the player received; fails if the player has none.
        return p.receivedMessages.get(p.receivedMessages.size() - 1).getString();
    }

    /** Ticks with the player kept dist blocks east of the boss. */
    private static void keep(AbstractNightBoss boss, Player p, double dist, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The player is moved before every tick, so a boss that walks or teleports still finds
            // the player exactly dist blocks along +x at its own height.
            p.m_6034_(boss.m_20185_() + dist, boss.m_20186_(), boss.m_20189_());
            Host.tick();
        }
    }

    /** Summons through the altar, checks the 60 damage-free ticks, then fights until the boss plays anim. */
    private static AbstractNightBoss fight(ServerLevel lv, ServerPlayer p, Item emblem, double dist, int anim) {
        use(lv, p, emblem, 1);
        // Takes the first boss, so callers use a level with no earlier boss.
        AbstractNightBoss boss = bosses(lv).get(0);
        boss.m_20242_(true);
        // 59 ticks after the summon the boss must still be inside its 60-tick damage-free window,
        // so the 5-point hit below is refused and health stays at the maximum.
        keep(boss, p, dist, 59);
        assertFalse(boss.m_6469_(lv.m_269111_().m_269075_(p), 5));
        assertEquals(boss.m_21233_(), boss.m_21223_());
        // At most 300 single ticks are tried; if the wanted animation never starts, the assertion
        // below fails.
        for (int t = 0; t < 300 && boss.getAnimState() != anim; t++) keep(boss, p, dist, 1);
        assertEquals(anim, boss.getAnimState());
        return boss;
    }

    private static float damageOver(Player p, int ticks) {
        float hp = p.m_21223_();
        Host.tick(ticks);
        // The result is health lost over the ticks; any healing in that span lowers it.
        return hp - p.m_21223_();
    }

    private static int amp(net.minecraft.world.entity.LivingEntity e, MobEffect effect) {
        return e.m_21124_(effect).m_19564_();
    }

    /** Kills the boss; its drops in the level hold at least the given item/count pairs. */
    private static void assertDrops(ServerLevel lv, AbstractNightBoss boss, Object... itemCounts) {
        boss.m_6074_();
        Map<Item, Integer> drops = new HashMap<>();
        for (Entity e : lv.getAllEntities()) {
            // Counts of the same item are summed across separate item entities, so a drop split
            // over several stacks still matches.
            if (e instanceof ItemEntity ie) drops.merge(ie.m_32055_().m_41720_(), ie.m_32055_().m_41613_(), Integer::sum);
        }
        // Arguments are read in pairs, item then expected count. An item that never dropped gives
        // null and fails, and the item's name labels the failure.
        for (int i = 0; i < itemCounts.length; i += 2) assertEquals(itemCounts[i + 1], drops.get(itemCounts[i]), itemCounts[i].toString());
    }

    @Test
    void altarSummonsOnEmblemKeepsCooldownTakesIngotsAndHints() {
        ServerLevel lv = level();
        ServerPlayer p = player(lv, "Summoner", 3), watcher = player(lv, "Watcher", 30);
        p.m_146922_(135f);
        // Game time 1000 plus the cooldown gives the 7000 end checked below, so the cooldown is
        // 6000 ticks.
        lv.setGameTime(1000);
        // Two emblems are in hand; the summon consumes one and returns CONSUME.
        assertEquals(InteractionResult.CONSUME, use(lv, p, ModItems.FROST_EMBLEM.get(), 2));
        AbstractNightBoss boss = bosses(lv).get(0);
        assertInstanceOf(FrostMageBoss.class, boss);
        assertTrue(boss.isSummoning());
        // The boss stands two blocks above the altar's centre and takes the summoner's 135-degree
        // yaw.
        assertEquals(new Vec3(0.5, 66, 0.5), boss.m_20182_());
        assertEquals(135f, boss.m_146908_());
        assertEquals(1, p.m_21205_().m_41613_());
        EternalNightAltarBlockEntity altar = (EternalNightAltarBlockEntity) lv.m_7702_(ALTAR);
        assertEquals(7000, altar.getCooldownEnd());
        // The announcement reaches both players, including the watcher 27 blocks from the
        // summoner.
        for (Player each : List.of(p, watcher)) assertEquals("Frost Mage has been summoned by Summoner!", last(each));

        // At time 1019, 7000 - 1019 = 5981 ticks remain, and 5981 / 20 = 299.05 shows as 299
        // seconds. No boss is summoned and no emblem is taken.
        lv.setGameTime(1019);
        use(lv, p, ModItems.THUNDER_EMBLEM.get(), 1);
        assertEquals("The altar is recharging: 299 seconds left", last(p));
        assertEquals(1, bosses(lv).size());
        assertEquals(1, p.m_21205_().m_41613_());
        // A new block entity loaded from the saved tag keeps the same cooldown end, so the
        // cooldown survives a save.
        BlockEntity loaded = BlockEntity.m_155241_(ALTAR, lv.m_8055_(ALTAR), altar.m_187480_());
        assertEquals(7000, ((EternalNightAltarBlockEntity) loaded).getCooldownEnd());

        // One ingot clears a running cooldown to 0. A second use with no cooldown running takes
        // nothing and sends no message.
        use(lv, p, ModItems.ETERNAL_INGOT.get(), 2);
        assertEquals(0, altar.getCooldownEnd());
        assertEquals(1, p.m_21205_().m_41613_());
        assertEquals("The altar's cooldown has been cleared", last(p));
        int seen = p.receivedMessages.size();
        use(lv, p, ModItems.ETERNAL_INGOT.get(), 2);
        assertEquals(2, p.m_21205_().m_41613_());
        assertEquals(seen, p.receivedMessages.size());
        // Any item that is not an emblem only gets the hint.
        use(lv, p, ModItems.GUIDE_BOOK.get(), 1);
        assertEquals("Hold a summon emblem to use the altar", last(p));

        // The cooldown was cleared above. In creative the emblem is kept, a second boss appears,
        // and the new end is 1019 + 6000 = 7019.
        p.setCreative(true);
        use(lv, p, ModItems.ANCIENT_EMBLEM.get(), 1);
        assertEquals(1, p.m_21205_().m_41613_());
        assertEquals(2, bosses(lv).size());
        assertEquals(7019, altar.getCooldownEnd());
        bosses(lv).forEach(Entity::m_146870_);
    }

    @Test
    void emblemTooltipHoldsTheLine() {
        Host.boot();
        // Index 1 is checked, so the summon hint must be the line right after the first tooltip
        // line.
        List<?> lines = new ItemStack(ModItems.APOCALYPSE_EMBLEM.get()).m_41651_(null, TooltipFlag.f_256752_);
        assertEquals("Use on the Eternal Night Altar to summon its boss",
                ((net.minecraft.network.chat.Component) lines.get(1)).getString());
    }

    @Test
    void apocalypseRaysAFarPlayerAndDrops() {
        ServerLevel lv = level();
        ServerPlayer p = player(lv, "A", 5);
        // At 63 blocks the Apocalypse answers with its ray animation, and the ray then deals 45
        // over the next 16 ticks.
        AbstractNightBoss boss = fight(lv, p, ModItems.APOCALYPSE_EMBLEM.get(), 63, AbstractNightBoss.ANIM_RAY);
        assertEquals(45f, damageOver(p, 16), 1e-3);
        assertDrops(lv, boss, ModItems.APOCALYPSE_CORE.get(), 1, ModItems.ETERNAL_INGOT.get(), 8, Items.f_42686_, 2);
    }

    @Test
    void thunderSkeletonTeleportsAndStrikesAFarPlayer() {
        ServerLevel lv = level();
        ServerPlayer p = player(lv, "T", 5);
        // At 20 blocks the skeleton teleports to within 2.5 blocks of the player. It then deals 24
        // damage within 4 ticks, with a lightning bolt landing within 1.5 blocks of the player.
        AbstractNightBoss boss = fight(lv, p, ModItems.THUNDER_EMBLEM.get(), 20, AbstractNightBoss.ANIM_TELEPORT);
        assertTrue(boss.m_20270_(p) < 2.5);
        assertEquals(24f, damageOver(p, 4), 1e-3);
        assertTrue(lv.getAllEntities().stream().anyMatch(e -> e instanceof LightningBolt && e.m_20270_(p) < 1.5));
        assertDrops(lv, boss, ModItems.THUNDER_BONE.get(), 4, ModItems.ETERNAL_INGOT.get(), 4, Items.f_151041_, 1);
    }

    @Test
    void frostMageNovaSlowsAndWeakensAFarPlayer() {
        ServerLevel lv = level();
        ServerPlayer p = player(lv, "F", 5);
        AbstractNightBoss boss = fight(lv, p, ModItems.FROST_EMBLEM.get(), 25, AbstractNightBoss.ANIM_TELEPORT);
        // The nova effects are not present when the teleport animation starts; they are in place 3
        // ticks later.
        assertFalse(p.m_21023_(MobEffects.f_19597_));
        Host.tick(3);
        assertEquals(1, amp(p, MobEffects.f_19597_));
        assertEquals(4, amp(p, MobEffects.f_19613_));
        assertDrops(lv, boss, ModItems.FROST_HEART.get(), 1, ModItems.ETERNAL_INGOT.get(), 4, Items.f_42363_, 8);
    }

    @Test
    void mechanicalBeastFiresMissilesAtAFarPlayer() {
        ServerLevel lv = level();
        ServerPlayer p = player(lv, "M", 5);
        // At 61.5 blocks the beast starts its cast animation, and its missiles deal 3.6 in the
        // next 5 ticks.
        AbstractNightBoss boss = fight(lv, p, ModItems.MOLTEN_EMBLEM.get(), 61.5, AbstractNightBoss.ANIM_CAST);
        assertEquals(3.6f, damageOver(p, 5), 1e-3);
        assertDrops(lv, boss, ModItems.MECHANICAL_CORE.get(), 1, ModItems.ETERNAL_INGOT.get(), 4, ModItems.MOLTEN_GEAR.get(), 4);
    }

    @Test
    void ancientTreeSiphonPoisonsEveryPlayerAndBuffsItselfPerPlayer() {
        ServerLevel lv = level();
        // The second player stands 25 blocks from the first and far from the fight, to show the
        // siphon reaches every player and not only the target.
        ServerPlayer p = player(lv, "G", 5), second = player(lv, "H", -20);
        AbstractNightBoss boss = fight(lv, p, ModItems.ANCIENT_EMBLEM.get(), 10, AbstractNightBoss.ANIM_ULTIMATE);
        Host.tick(49);
        for (Player each : List.of(p, second)) {
            assertEquals(9, amp(each, ModEffects.TRUE_POISON.get()));
            assertEquals(14, amp(each, MobEffects.f_19613_));
        }
        // The self-buff scales with the player count. With 2 players the amplifier is 2 * 2 + 5 =
        // 9 and the duration is 2 * 100 = 200 ticks.
        assertEquals(2 * 2 + 5, amp(boss, MobEffects.f_19605_));
        assertEquals(2 * 100, boss.m_21124_(MobEffects.f_19605_).m_19557_());
        assertEquals(9, amp(boss, MobEffects.f_19606_));
        assertDrops(lv, boss, ModItems.ANCIENT_SOUL.get(), 1, ModItems.ETERNAL_INGOT.get(), 4, Items.f_42029_, 16);
    }

    private static int rays(ServerLevel lv, AbstractNightBoss boss, Player p, int ticks) {
        // Counts recorded ray sounds before and after keeping the player 63 blocks away for the
        // given ticks; the difference is the number of rays cast.
        int before = (int) lv.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11736_).count();
        keep(boss, p, 63, ticks);
        return (int) lv.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11736_).count() - before;
    }

    @Test
    void apocalypseCastsTwiceAsOftenBelowHalfAndSpeedsUpForGoodBelowAFifth() {
        ServerLevel lv = level();
        ServerPlayer p = player(lv, "L", 5);
        AbstractNightBoss boss = fight(lv, p, ModItems.APOCALYPSE_EMBLEM.get(), 63, AbstractNightBoss.ANIM_RAY);
        // Above half health, one ray is cast per 20 ticks.
        assertEquals(1, rays(lv, boss, p, 20));
        boss.m_21153_(boss.m_21233_() * 0.4f);
        // The first 20-tick window after dropping to 40% is discarded as a transition; the next
        // window holds two rays, and speed reads 0.30.
        rays(lv, boss, p, 20);
        assertEquals(2, rays(lv, boss, p, 20));
        assertEquals(0.30, boss.m_21133_(Attributes.f_22279_), 1e-9);
        // Dropping to 10% for 10 ticks and then healing to full still leaves speed at 0.42, so the
        // speed-up below a fifth stays.
        boss.m_21153_(boss.m_21233_() * 0.1f);
        rays(lv, boss, p, 10);
        boss.m_21153_(boss.m_21233_());
        rays(lv, boss, p, 20);
        assertEquals(0.42, boss.m_21133_(Attributes.f_22279_), 1e-9);
        boss.m_146870_();
    }

    @Test
    void mechanicalBeastEnrageAttackSpeedLastsSixtyTicks() {
        ServerLevel lv = level();
        ServerPlayer p = player(lv, "E", 5);
        // At 12 blocks the beast's ray animation comes with the enrage, which sets the attribute
        // to 12.
        AbstractNightBoss boss = fight(lv, p, ModItems.MOLTEN_EMBLEM.get(), 12, AbstractNightBoss.ANIM_RAY);
        assertEquals(12.0, boss.m_21133_(Attributes.f_22283_), 1e-9);
        // 58 ticks later the attribute is still 12; 2 ticks after that it is back to 4, so the
        // boost ends at the 60th tick.
        Host.tick(58);
        assertEquals(12.0, boss.m_21133_(Attributes.f_22283_), 1e-9);
        Host.tick(2);
        assertEquals(4.0, boss.m_21133_(Attributes.f_22283_), 1e-9);
        boss.m_146870_();
    }

    @Test
    void channellingBossIgnoresKnockback() {
        ServerLevel lv = level();
        ServerPlayer p = player(lv, "K", 5);
        // At 30 blocks the mage starts channelling and is frozen.
        AbstractNightBoss boss = fight(lv, p, ModItems.FROST_EMBLEM.get(), 30, AbstractNightBoss.ANIM_CHANNEL);
        assertTrue(boss.isFrozen());
        Vec3 at = boss.m_20182_();
        Vec3 before = boss.m_20184_();
        // The hit lands, but velocity is unchanged while channelling.
        assertTrue(boss.m_6469_(lv.m_269111_().m_269075_(p), 4));
        assertEquals(before, boss.m_20184_());
        // 119 more ticks leave it frozen with no horizontal drift; 10 ticks later it is free and
        // has moved more than 0.3 blocks.
        Host.tick(119);
        assertTrue(boss.isFrozen());
        assertEquals(0, Math.hypot(boss.m_20185_() - at.f_82479_, boss.m_20189_() - at.f_82481_), 1e-9);
        Host.tick(10);
        assertFalse(boss.isFrozen());
        assertTrue(Math.hypot(boss.m_20185_() - at.f_82479_, boss.m_20189_() - at.f_82481_) > 0.3);
        before = boss.m_20184_();
        // Once free, the same hit changes its velocity again.
        assertTrue(boss.m_6469_(lv.m_269111_().m_269075_(p), 4));
        assertNotEquals(before, boss.m_20184_());
        boss.m_146870_();
    }
}
