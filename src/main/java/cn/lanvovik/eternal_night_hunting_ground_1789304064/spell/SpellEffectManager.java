/*
 * Runs scheduled per-tick callbacks for server levels. schedule files a SpellEffect under its
 * level, and at the end of each server tick every active spell is ticked with its current age. A
 * spell is dropped once its callback returns false or its age reaches the requested duration.
 * Levels with no spells left are removed from the map, and entries are also cleared when their
 * level unloads or the server stops. All state sits in one static map that schedule and the three
 * event handlers share.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.spell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "eternal_night_hunting_ground_1789304064")
public final class SpellEffectManager {

    /**
     * Holds only levels with at least one pending spell, because onServerTick removes any list
     * that becomes empty.
     */
    private static final Map<ServerLevel, List<ActiveSpell>> EFFECTS = new HashMap<>();

    private SpellEffectManager() {
    }

    public static void schedule(ServerLevel level, int durationTicks, SpellEffect effect) {
        // Bad input is ignored silently; a duration of 1 gives exactly one callback, at age 0.
        if (level == null || effect == null || durationTicks <= 0) {
            return;
        }

        EFFECTS.computeIfAbsent(level, key -> new ArrayList<>())
                .add(new ActiveSpell(durationTicks, effect));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Acting only in the END phase advances each spell once per server tick instead of once
        // per phase.
        if (event.phase != TickEvent.Phase.END || EFFECTS.isEmpty()) {
            return;
        }

        Iterator<Map.Entry<ServerLevel, List<ActiveSpell>>> levelIt = EFFECTS.entrySet().iterator();
        while (levelIt.hasNext()) {
            Map.Entry<ServerLevel, List<ActiveSpell>> entry = levelIt.next();
            ServerLevel level = entry.getKey();
            List<ActiveSpell> spells = entry.getValue();
            // Every spell is ticked, even after an earlier one in the list returns false; only the
            // ones whose tick reports false are removed.
            spells.removeIf(spell -> !spell.tick(level));
            if (spells.isEmpty()) {
                levelIt.remove();
            }
        }
    }

    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload event) {
        if (event.getLevel() instanceof ServerLevel level) {
            EFFECTS.remove(level);
        }
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        EFFECTS.clear();
    }

    @FunctionalInterface
    public interface SpellEffect {
        /**
         * Return false to stop early; age is 0 on the first call and rises by one on each later
         * call.
         */
        boolean tick(ServerLevel level, int age);
    }

    private static final class ActiveSpell {
        private final int duration;
        private final SpellEffect effect;
        private int age;

        private ActiveSpell(int duration, SpellEffect effect) {
            this.duration = duration;
            this.effect = effect;
        }

        private boolean tick(ServerLevel level) {
            boolean keepGoing = effect.tick(level, age);
            age++;
            // With duration 3 the callback runs at ages 0, 1 and 2; after the third call age is 3,
            // so the spell is removed even if the callback returned true.
            return keepGoing && age < duration;
        }
    }
}
