/*
 * Drives the spell weapons the way a player would. Each scenario builds a new level with a floor,
 * a caster at the origin and three dummy monsters a, b and c at fixed offsets. It then uses the
 * held item, advances ticks and asserts damage, effects, fire, placed blocks and spawned entities.
 * castAll repeats that setup once per spell, so every spell meets untouched mobs; spell i is
 * selected by i sneaking uses before the cast. Separate tests cover the ascended sword's tap and
 * hold, the mace's refusal window, cooldown messages with wrap-around, and True Poison's timing.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AncientBeastEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.LavaEnvoyEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.item.SpellWeaponItem;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEffects;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.IceBallEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.LavaSkateboardEntity;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;

/** J10-J16 and J20: spell weapons, the mace and True Poison, used as a player would. */
class SpellWeaponTest {
    /**
     * Bare Monster subclass that adds no behaviour, so any damage or effect seen on it comes from
     * the spells.
     */
    static class Dummy extends Monster {
        Dummy(EntityType<? extends Monster> t, Level l) { super(t, l); }
    }
    /**
     * Built directly with the entity type builder rather than through one of the mod's registers.
     */
    static final EntityType<Dummy> DUMMY = EntityType.Builder.<Dummy>m_20704_(Dummy::new, MobCategory.MONSTER).m_20712_("dummy");
    /**
     * One spell case: the pitch to aim at, the ticks to run after casting and the assertions to
     * run afterwards.
     */
    record S(float pitch, int ticks, Runnable check) {}

    /**
     * Reassigned by every setup call, so each case sees only its own level, caster and mobs.
     */
    ServerLevel lv;
    ServerPlayer p;
    Dummy a, b, c;

    @BeforeAll
    static void boot() { Host.boot(); }

    /**
     * Lays the floor at y 63 from x -20 to 20 and z -20 to 25, so the caster and every mob at y 64
     * stand on it. Mob a is placed 6 blocks along +z from the caster, b at (3.5, 3.5) and c at
     * (-3.5, 2.5). The method returns the held stack so callers can read state stored on it.
     */
    ItemStack setup(Item item) {
        lv = Host.server().createLevel();
        for (int x = -20; x <= 20; x++) for (int z = -20; z <= 25; z++) lv.m_7731_(new BlockPos(x, 63, z), Blocks.f_50440_.m_49966_(), 3);
        lv.setGameTime(1000);
        p = Host.addPlayer(lv, "caster", 0.5, 64, 0.5);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        a = mob(0.5, 6.5);
        b = mob(3.5, 3.5);
        c = mob(-3.5, 2.5);
        return p.m_21205_();
    }

    Dummy mob(double x, double z) {
        Dummy d = DUMMY.m_20615_(lv);
        d.m_6034_(x, 64, z);
        lv.m_7967_(d);
        return d;
    }

    /**
     * Reads the main hand at call time, so it always uses whatever stack is held now.
     */
    void use() { p.m_21205_().m_41682_(lv, p, InteractionHand.MAIN_HAND); }
    /**
     * Returns the text of the newest message the caster received, and throws if none were sent.
     */
    String msg() { return p.receivedMessages.get(p.receivedMessages.size() - 1).getString(); }
    List<Entity> all(Class<?> type) { return lv.getAllEntities().stream().filter(type::isInstance).collect(Collectors.toList()); }

    /**
     * Counts matching blocks in a 17 by 12 by 21 box (x -8 to 8, y 64 to 75, z -8 to 12). The box
     * covers the space around the caster and all three mobs.
     */
    int blocks(Block block) {
        int n = 0;
        for (int x = -8; x <= 8; x++) for (int y = 64; y <= 75; y++) for (int z = -8; z <= 12; z++) n += lv.m_8055_(new BlockPos(x, y, z)).m_60713_(block) ? 1 : 0;
        return n;
    }

    /** Each mob lost exactly {@code damage} (0: some), has the effect (unless null) and burns (if fire). */
    void hit(float damage, MobEffect effect, boolean fire, Dummy... mobs) {
        for (Dummy d : mobs) {
            // Mobs start at 20, so a damage of 8 expects exactly 12 left, within 1e-4. A damage of
            // 0 only requires that the mob lost something.
            if (damage > 0) assertEquals(20 - damage, d.m_21223_(), 1e-4);
            else assertTrue(d.m_21223_() < 20);
            if (effect != null) assertTrue(d.m_21023_(effect));
            if (fire) assertTrue(d.m_6060_());
        }
    }

    /**
     * The value must still be exactly 20, as spawned, so no damage reached the mob.
     */
    void untouched(Dummy... mobs) { for (Dummy d : mobs) assertEquals(20, d.m_21223_()); }

    /** A fresh caster per spell: sneak + use i times to select spell i, aim, use, tick, check. */
    void castAll(Item item, S... spells) {
        for (int i = 0; i < spells.length; i++) {
            setup(item);
            p.m_21153_(10);
            // Sneaking uses only cycle the selection, so sneaking is cleared before the real cast;
            // otherwise that use would cycle once more.
            p.m_20260_(true);
            for (int k = 0; k < i; k++) use();
            p.m_20260_(false);
            // A pitch of 0 aims level, and 30 aims downward toward the ground around the mobs.
            p.m_146926_(spells[i].pitch);
            use();
            Host.tick(spells[i].ticks);
            try {
                spells[i].check.run();
            } catch (AssertionError e) {
                throw new AssertionError(item + " spell " + i + ": " + e.getMessage(), e);
            }
        }
    }

    @Test
    void frostStaffCastsItsSevenSpells() {
        MobEffect slow = MobEffects.f_19597_;
        // The cases follow spell order, and a case's index equals the number of sneaking uses
        // before its cast. For example, the third case cycles twice and expects 9 blocks of
        // Blocks.f_50354_, all gone after 150 more ticks.
        castAll(ModItems.FROST_STAFF.get(),
                new S(0, 20, () -> { hit(8, slow, false, a); assertEquals(90, a.m_146888_()); untouched(b, c); }),
                new S(0, 1, () -> { hit(9, slow, false, a, b, c); assertEquals(120, c.m_146888_()); assertTrue(a.m_20189_() > 6.5); }),
                new S(0, 20, () -> { assertEquals(9, blocks(Blocks.f_50354_)); Host.tick(150); assertEquals(0, blocks(Blocks.f_50354_)); }),
                new S(0, 1, () -> hit(4.5F, slow, false, a, b, c)),
                new S(0, 100, () -> assertTrue(a.m_21223_() + b.m_21223_() + c.m_21223_() < 60)),
                new S(30, 20, () -> { hit(0, slow, false, a, b, c); assertEquals(40, b.m_146888_()); assertTrue(a.m_20189_() < 6.5); }),
                new S(0, 41, () -> { hit(0, slow, false, a, b, c); assertEquals(80, a.m_146888_()); }));
    }

    @Test
    void jungleStaffCastsItsSevenSpells() {
        // The second case expects True Poison on a, with a at 15 or below while b and c stay at
        // 20. The sixth case expects an AncientBeastEntity whose m_21805_ equals the caster's
        // m_20148_. The last case puts the caster at exactly y 72.
        castAll(ModItems.JUNGLE_STAFF.get(),
                new S(0, 1, () -> { hit(5, MobEffects.f_19613_, false, a, b, c); assertEquals(6, c.m_21124_(MobEffects.f_19597_).m_19564_()); }),
                new S(0, 20, () -> { hit(0, ModEffects.TRUE_POISON.get(), false, a); assertTrue(a.m_21223_() <= 15); untouched(b, c); }),
                new S(15, 3, () -> { assertTrue(p.m_20189_() > 2); assertTrue(a.m_20189_() < 6.5); }),
                new S(30, 60, () -> { assertTrue(blocks(Blocks.f_50685_) > 5); hit(0, MobEffects.f_19597_, false, a, b, c);
                    // 100 further ticks must clear every block this spell placed.
                    Host.tick(100); assertEquals(0, blocks(Blocks.f_50685_)); }),
                new S(30, 2, () -> { hit(6, null, false, a, b, c); assertTrue(a.m_20189_() > 6.5 && c.m_20185_() < -3.5); }),
                new S(0, 1, () -> assertEquals(p.m_20148_(), ((AncientBeastEntity) all(AncientBeastEntity.class).get(0)).m_21805_())),
                new S(0, 80, () -> { assertEquals(8, blocks(Blocks.f_49999_)); assertEquals(72, p.m_20186_(), 1e-9); assertTrue(blocks(Blocks.f_50050_) > 10); assertTrue(p.m_21223_() > 10);
                    // 120 further ticks must clear both kinds of placed blocks together.
                    Host.tick(120); assertEquals(0, blocks(Blocks.f_49999_) + blocks(Blocks.f_50050_)); }));
    }

    @Test
    void lavaStaffCastsItsSevenSpells() {
        // The fifth and sixth cases count spawned entities instead of damage: one
        // LavaSkateboardEntity, then three LavaEnvoyEntity owned by the caster.
        castAll(ModItems.LAVA_STAFF.get(),
                new S(0, 20, () -> { hit(12, null, true, a); untouched(c); }),
                new S(0, 24, () -> { hit(0, null, true, a); untouched(b, c); }),
                new S(30, 60, () -> { hit(0, null, true, a, b, c); assertTrue(a.m_21223_() <= 2);
                    // A particle of ParticleTypes.f_123812_ must be recorded near x 0.5, z 3.3,
                    // which lies on the line from the caster to mob a.
                    assertTrue(lv.particles.stream().anyMatch(r -> r.particle() == ParticleTypes.f_123812_ && Math.abs(r.z() - 3.3) < 0.3 && Math.abs(r.x() - 0.5) < 0.1)); }),
                new S(30, 1, () -> hit(6, null, true, a, b, c)),
                new S(0, 1, () -> assertEquals(1, all(LavaSkateboardEntity.class).size())),
                new S(0, 1, () -> assertEquals(3, all(LavaEnvoyEntity.class).stream().filter(e -> p.m_20148_().equals(((LavaEnvoyEntity) e).m_21805_())).count())),
                new S(0, 1, () -> hit(5, null, true, a, b, c)));
    }

    @Test
    void thunderSwordCastsItsThreeSpells() {
        // The second case runs zero ticks. Its 12 damage on all three mobs and its three
        // LightningBolt entities must therefore appear during the use call itself.
        castAll(ModItems.THUNDER_SWORD.get(),
                new S(0, 20, () -> { hit(11, null, false, a); untouched(b, c); }),
                new S(0, 0, () -> { hit(12, null, false, a, b, c); assertEquals(3, all(LightningBolt.class).size()); }),
                new S(30, 1, () -> assertFalse(a.m_6084_() || b.m_6084_() || c.m_6084_())));
    }

    @Test
    void ascendedSwordTapSwitchesHoldTogglesFormOnceAndSlams() {
        // The returned stack is kept so the form flag can be read from it later.
        ItemStack stack = setup(ModItems.THUNDER_SWORD_ASCENDED.get());
        p.m_20260_(true);
        // Each use ended with m_21253_ after only 2 ticks counts as a tap and steps the spell.
        // Three taps go from spell 1 to spell 4 of 4.
        for (int k = 0; k < 3; k++) { use(); Host.tick(2); p.m_21253_(); }
        assertEquals("Spell 4/4: Ground Slam", msg());
        // Holding for 40 ticks switches form. A total of 4 messages (three switches plus one form
        // message) shows the hold toggled only once.
        use();
        Host.tick(40);
        p.m_21253_();
        assertEquals(4, p.receivedMessages.size());
        assertEquals("Attack form", msg());
        assertFalse(SpellWeaponItem.isDodgeEnabled(stack));
        // A 16-tick hold also counts as a hold and toggles back to dodge form.
        use();
        Host.tick(16);
        p.m_21253_();
        assertEquals("Dodge form", msg());
        p.m_20260_(false);
        // Without sneaking, a plain use casts Ground Slam. b (about 4.2 away) and c (about 4.5
        // away) must take damage, a (6 away) must stay at 20, and three bolts must exist.
        use();
        float hb = b.m_21223_();
        assertTrue(hb >= 10 && hb <= 15 && c.m_21223_() <= 15);
        untouched(a);
        assertEquals(3, all(LightningBolt.class).size());
    }

    @Test
    void maceSlamsStrikesFourNearestAndRefusesASecondUseInside15Ticks() {
        setup(ModItems.DIAMOND_MACE.get());
        // d is 9 blocks away and e about 9.9. The slam must leave a, d and e untouched and produce
        // four bolts, none of them close to e by m_20238_.
        Dummy d = mob(0.5, -8.5), e = mob(-6.5, -6.5);
        use();
        assertTrue(b.m_21223_() >= 10 && b.m_21223_() <= 15 && c.m_21223_() <= 15);
        untouched(a, d, e);
        List<Entity> bolts = all(LightningBolt.class);
        assertEquals(4, bolts.size());
        assertTrue(bolts.stream().noneMatch(bolt -> bolt.m_20238_(e.m_20182_()) < 1));
        // An immediate second use adds no bolt. After 15 ticks, a third use adds more.
        use();
        assertEquals(4, all(LightningBolt.class).size());
        Host.tick(15);
        int before = all(LightningBolt.class).size();
        use();
        assertTrue(all(LightningBolt.class).size() > before);
    }

    @Test
    void castingTooSoonGivesCooldownInWholeSecondsAndSwitchWraps() {
        setup(ModItems.FROST_STAFF.get());
        // A pitch of -60 aims steeply upward, away from the mobs.
        p.m_146926_(-60);
        use();
        Host.tick(7);
        int n = lv.getAllEntities().size();
        // The cast works again one tick later, so the cooldown is 8 ticks. At 7 ticks only 1 tick
        // remains, yet it shows as 1 s, so remainders round up to whole seconds. The refused cast
        // adds no entity.
        use();
        assertEquals("Ice Bolt is on cooldown: 1 s", msg());
        assertEquals(n, lv.getAllEntities().size());
        Host.tick(1);
        n = all(IceBallEntity.class).size();
        use();
        assertEquals(n + 1, all(IceBallEntity.class).size());
        p.m_20260_(true);
        // Six sneaking uses step from spell 1 to spell 7 of 7.
        for (int k = 0; k < 6; k++) use();
        assertEquals("Spell 7/7: Permafrost", msg());
        p.m_20260_(false);
        use();
        Host.tick(5);
        use();
        // Five ticks after Permafrost is cast, 6 whole seconds are still reported.
        assertEquals("Permafrost is on cooldown: 6 s", msg());
        p.m_20260_(true);
        // One more sneaking use wraps from spell 7 back to spell 1.
        use();
        assertEquals("Spell 1/7: Ice Bolt", msg());
    }

    @Test
    void truePoisonHurtsOneAndAHalfEvery25ShiftedByAmplifierTicks() {
        setup(ModItems.FROST_STAFF.get());
        // Over 100 ticks, amplifier 0 costs 4 hits of 1.5 and amplifier 1 costs 8. That matches a
        // 25-tick interval shifted right by the amplifier: 100/25 = 4 and 100/12 = 8.
        a.m_7292_(new MobEffectInstance(ModEffects.TRUE_POISON.get(), 100, 0));
        b.m_7292_(new MobEffectInstance(ModEffects.TRUE_POISON.get(), 100, 1));
        Host.tick(100);
        assertEquals(20 - 4 * 1.5F, a.m_21223_());
        assertEquals(20 - 8 * 1.5F, b.m_21223_());
    }
}
