// Stand-in for Minecraft 1.20.1 (not the game): holds goals by priority and runs the ones that can.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    /**
     * Nothing here adds to this set, unlike the game's setControlFlag, so it stays empty.
     */
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    /** addGoal */
    public void m_25352_(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    private boolean disabled(WrappedGoal w) {
        for (Goal.Flag f : w.m_7684_()) if (disabledFlags.contains(f)) return true;
        return false;
    }

    /** tick: stop goals that can't go on, start usable ones whose flags are free, tick the running ones. */
    public void m_25373_() {
        for (WrappedGoal w : availableGoals) {
            if (w.m_7620_() && (disabled(w) || !w.m_8045_())) w.m_8041_();
        }
        List<WrappedGoal> ordered = new ArrayList<>(availableGoals);
        // The game scans goals in insertion order and tracks a per-flag owner map; this stub sorts
        // by priority instead.
        ordered.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
        for (WrappedGoal w : ordered) {
            if (w.m_7620_() || disabled(w)) continue;
            if (!canReplaceAll(w)) continue;
            if (!w.m_8036_()) continue;
            for (WrappedGoal other : availableGoals) {
                if (other != w && other.m_7620_() && sharesFlag(other, w)) other.m_8041_();
            }
            w.m_8056_();
        }
        for (WrappedGoal w : availableGoals) {
            if (w.m_7620_()) w.m_8037_();
        }
    }

    private boolean canReplaceAll(WrappedGoal w) {
        for (WrappedGoal other : availableGoals) {
            if (other != w && other.m_7620_() && sharesFlag(other, w) && !other.m_26002_(w)) return false;
        }
        return true;
    }

    private static boolean sharesFlag(WrappedGoal a, WrappedGoal b) {
        for (Goal.Flag f : a.m_7684_()) if (b.m_7684_().contains(f)) return true;
        return false;
    }
}
