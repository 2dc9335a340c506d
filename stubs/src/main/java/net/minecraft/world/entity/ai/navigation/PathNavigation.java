// Stand-in for Minecraft 1.20.1 (not the game): straight-line navigation toward a point or an entity.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * No path finding is done here: the mob heads straight for its goal, which is a fixed point or
 * an entity followed as it moves, until it is close enough.
 */
public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    protected double f_26497_;
    @Nullable
    private Vec3 targetPos;
    @Nullable
    private Entity targetEntity;
    /**
     * Stored but never read; in the game it lets paths go through water.
     */
    private boolean canFloat;
    private float maxDistanceToWaypoint = 0.5F;

    public PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    /** moveTo(x, y, z, speed) */
    public boolean m_26519_(double x, double y, double z, double speed) {
        // Any finite point is accepted; the game returns false when no path exists.
        if (!Double.isFinite(x) || !Double.isFinite(y) || !Double.isFinite(z)) return false;
        this.targetPos = new Vec3(x, y, z);
        this.targetEntity = null;
        this.f_26497_ = speed;
        return true;
    }

    /** moveTo(entity, speed) */
    public boolean m_5624_(Entity entity, double speed) {
        if (entity == null || entity.m_213877_()) return false;
        this.targetEntity = entity;
        this.targetPos = entity.m_20182_();
        this.f_26497_ = speed;
        return true;
    }

    /** isDone */
    public boolean m_26571_() { return targetPos == null; }

    /** stop */
    public void m_26573_() {
        this.targetPos = null;
        this.targetEntity = null;
    }

    /** setCanFloat */
    public void m_7008_(boolean canFloat) { this.canFloat = canFloat; }

    /** tick: hand the next point to the move control, or finish when close enough. */
    public void m_7638_() {
        if (targetPos == null) return;
        if (targetEntity != null) {
            if (targetEntity.m_213877_()) {
                m_26573_();
                return;
            }
            targetPos = targetEntity.m_20182_();
        }
        double dx = targetPos.f_82479_ - f_26494_.m_20185_();
        double dz = targetPos.f_82481_ - f_26494_.m_20189_();
        double reach = targetEntity != null
                ? Math.max(maxDistanceToWaypoint, (f_26494_.m_20205_() + targetEntity.m_20205_()) / 2.0 + 0.5)
                : Math.max(maxDistanceToWaypoint, f_26494_.m_20205_() / 2.0);
        if (dx * dx + dz * dz <= reach * reach) {
            m_26573_();
            return;
        }
        f_26494_.m_21566_().m_6849_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, f_26497_);
    }
}
