// Stand-in for Minecraft 1.20.1 (not the game): base of the goals that pick a target.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_;
    @Nullable
    protected LivingEntity f_26137_;
    protected int f_26138_ = 60;
    private int unseenTicks;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_();
        if (target == null) target = f_26137_;
        if (target == null || !f_26135_.m_6779_(target) || !target.m_6084_()) return false;
        if (f_26135_.m_7307_(target)) return false;
        double range = m_7623_();
        if (f_26135_.m_20280_(target) > range * range) return false;
        if (f_26136_) {
            if (f_26135_.m_142582_(target)) unseenTicks = 0;
            else if (++unseenTicks > m_186073_(f_26138_)) return false;
        }
        f_26135_.m_6710_(target);
        return true;
    }

    /** getFollowDistance */
    protected double m_7623_() {
        // A mob without a follow range gets 16 here, where the real method throws.
        return f_26135_.m_21204_().m_22171_(Attributes.f_22277_) ? f_26135_.m_21133_(Attributes.f_22277_) : 16.0;
    }

    @Override
    public void m_8056_() { this.unseenTicks = 0; }

    @Override
    public void m_8041_() {
        f_26135_.m_6710_(null);
        this.f_26137_ = null;
    }

    /** canAttack(target): alive, attackable, not an ally, seen when sight is needed. */
    protected boolean m_26150_(@Nullable LivingEntity target) {
        if (target == null || target == f_26135_ || !target.m_6084_() || !target.m_142066_()) return false;
        if (target instanceof Player p && (p.m_5833_() || p.m_7500_())) return false;
        if (!f_26135_.m_6549_(target.m_6095_())) return false;
        if (f_26135_.m_7307_(target)) return false;
        // The real check also rejects targets outside the mob's home restriction.
        return !f_26136_ || f_26135_.m_142582_(target);
    }
}
