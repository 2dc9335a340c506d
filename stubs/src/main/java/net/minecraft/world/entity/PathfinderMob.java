// Stand-in for Minecraft 1.20.1 (not the game): a mob that walks to places.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    /** isPathFinding */
    public boolean m_21691_() { return !m_21573_().m_26571_(); }
}
