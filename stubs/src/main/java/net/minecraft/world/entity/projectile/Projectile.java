// Stand-in for Minecraft 1.20.1 (not the game): base of projectiles (owner, shooting, path hit search, hit dispatch).
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    /** defineSynchedData: projectiles keep no extra synced values here (added by the entity helper). */
    @Override
    protected void m_8097_() {}

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner(Entity) */
    public void m_5602_(@Nullable Entity owner) {
        this.cachedOwner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    /** getOwner(): the owner set on this projectile, looked up by UUID in the level after a load. */
    @Nullable
    public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) {
            return cachedOwner;
        }
        // The lookup runs on either side; the game resolves the UUID only on the server.
        if (ownerUUID != null) {
            for (Entity e : m_9236_().getAllEntities()) {
                if (ownerUUID.equals(e.m_20148_()) && !e.m_213877_()) {
                    cachedOwner = e;
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * shoot(x, y, z, velocity, inaccuracy): the direction normalised, spread by a small random
     * amount scaled by the inaccuracy, times the velocity; the rotation follows the motion.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len < 1.0E-7) {
            len = 1.0;
        }
        double spread = 0.0172275D * inaccuracy;
        double nx = x / len + (m_217043_().m_188501_() - m_217043_().m_188501_()) * spread;
        double ny = y / len + (m_217043_().m_188501_() - m_217043_().m_188501_()) * spread;
        double nz = z / len + (m_217043_().m_188501_() - m_217043_().m_188501_()) * spread;
        Vec3 motion = new Vec3(nx * velocity, ny * velocity, nz * velocity);
        m_20256_(motion);
        faceMotion(motion);
    }

    /**
     * shootFromRotation(shooter, xRot, yRot, roll, velocity, inaccuracy): shoots along the given
     * rotation (degrees) and adds the shooter's own motion (its vertical part only when airborne).
     */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double rad = Math.PI / 180.0;
        double x = -Math.sin(yRot * rad) * Math.cos(xRot * rad);
        double y = -Math.sin((xRot + roll) * rad);
        double z = Math.cos(yRot * rad) * Math.cos(xRot * rad);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 sm = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(sm.f_82479_, shooter.m_20096_() ? 0.0 : sm.f_82480_, sm.f_82481_));
    }

    /** The first entity or block on this tick's path is hit (onHit). */
    protected void hitOnPath() {
        HitResult hit = findHitOnPath();
        // No Forge impact event is posted first, so nothing can cancel the hit.
        if (hit.m_6662_() != HitResult.Type.MISS) {
            m_6532_(hit);
        }
    }

    /** Faces along the motion and moves by it; returns that motion. */
    protected Vec3 moveByMotion() {
        Vec3 motion = m_20184_();
        faceMotion(motion);
        Vec3 next = m_20182_().m_82549_(motion);
        m_6034_(next.f_82479_, next.f_82480_, next.f_82481_);
        return motion;
    }

    /** Turns the projectile to face along its motion. */
    protected void faceMotion(Vec3 motion) {
        double horiz = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * (180.0 / Math.PI)));
        m_146926_((float) (Math.atan2(motion.f_82480_, horiz) * (180.0 / Math.PI)));
    }

    /** canHitEntity(Entity): alive, pickable, not a spectator and not the owner. */
    protected boolean m_5603_(Entity target) {
        if (target == this || target.m_5833_() || !target.m_6084_() || !target.m_6087_()) {
            return false;
        }
        Entity owner = m_19749_();
        // The owner is never hit here; the game allows it once the projectile has left its owner.
        return target != owner;
    }

    /**
     * The first thing on this tick's path from the current position along the motion: the nearest
     * hittable entity before the first colliding block, else that block, else a miss at the end.
     */
    protected HitResult findHitOnPath() {
        Vec3 from = m_20182_();
        Vec3 motion = m_20184_();
        Vec3 to = from.m_82549_(motion);
        HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) {
            to = hit.m_82450_();
        }
        EntityHitResult entityHit = findHitEntity(from, to);
        return entityHit != null ? entityHit : hit;
    }

    /** The nearest hittable entity whose box (grown by 0.3) the segment passes through. */
    @Nullable
    protected EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
        AABB box = m_20191_();
        AABB swept = new AABB(
                Math.min(box.f_82288_, box.f_82288_ + to.f_82479_ - from.f_82479_) - 1.0,
                Math.min(box.f_82289_, box.f_82289_ + to.f_82480_ - from.f_82480_) - 1.0,
                Math.min(box.f_82290_, box.f_82290_ + to.f_82481_ - from.f_82481_) - 1.0,
                Math.max(box.f_82291_, box.f_82291_ + to.f_82479_ - from.f_82479_) + 1.0,
                Math.max(box.f_82292_, box.f_82292_ + to.f_82480_ - from.f_82480_) + 1.0,
                Math.max(box.f_82293_, box.f_82293_ + to.f_82481_ - from.f_82481_) + 1.0);
        Entity best = null;
        double bestT = Double.MAX_VALUE;
        for (Entity e : m_9236_().m_6249_(this, swept, this::m_5603_)) {
            AABB b = e.m_20191_();
            double t = segmentEntry(from, to, b.f_82288_ - 0.3, b.f_82289_ - 0.3, b.f_82290_ - 0.3,
                    b.f_82291_ + 0.3, b.f_82292_ + 0.3, b.f_82293_ + 0.3);
            if (t >= 0 && t < bestT) {
                bestT = t;
                best = e;
            }
        }
        return best == null ? null : new EntityHitResult(best);
    }

    /** Fraction along from→to where the segment enters the box (0 when it starts inside), or -1 when it misses. */
    static double segmentEntry(Vec3 from, Vec3 to, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        double[] o = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] d = {to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_};
        double[] lo = {minX, minY, minZ};
        double[] hi = {maxX, maxY, maxZ};
        double tMin = 0.0, tMax = 1.0;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-12) {
                if (o[i] < lo[i] || o[i] > hi[i]) {
                    return -1;
                }
            } else {
                double t1 = (lo[i] - o[i]) / d[i];
                double t2 = (hi[i] - o[i]) / d[i];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) {
                    return -1;
                }
            }
        }
        return tMin;
    }

    /** onHit(HitResult): dispatches to onHitEntity or onHitBlock. */
    protected void m_6532_(HitResult result) {
        HitResult.Type type = result.m_6662_();
        if (type == HitResult.Type.ENTITY) {
            m_5790_((EntityHitResult) result);
        } else if (type == HitResult.Type.BLOCK) {
            // The struck block is not told of the hit here, unlike the game.
            m_8060_((BlockHitResult) result);
        }
    }

    /** onHitEntity(EntityHitResult) */
    protected void m_5790_(EntityHitResult result) {
    }

    /** onHitBlock(BlockHitResult) */
    protected void m_8060_(BlockHitResult result) {
    }

    /** addAdditionalSaveData: the owner's UUID under "Owner". */
    @Override
    public void m_7380_(CompoundTag tag) {
        // Only the owner is saved; the game also saves whether the projectile left its owner.
        if (ownerUUID != null) {
            tag.m_128362_("Owner", ownerUUID);
        }
    }

    /** readAdditionalSaveData */
    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            this.ownerUUID = tag.m_128342_("Owner");
            this.cachedOwner = null;
        }
    }
}
