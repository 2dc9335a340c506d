// Stand-in for Minecraft 1.20.1 (not the game): a level holding entities, block states and block entities in maps.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * A level: block states by position (air where nothing was set), block entities, entities, game time,
 * and public records of the particles and sounds sent to it. Players are kept in the entity list but
 * are ticked by the host, not by {@link #tick()}.
 */
public abstract class Level {
    /**
     * These are fixed for every level here; the game reads the build range from the dimension
     * type.
     */
    public static final int MIN_BUILD_HEIGHT = -64;
    public static final int MAX_BUILD_HEIGHT = 320;

    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_;

    protected long gameTime;
    private final Map<Long, BlockState> blockStates = new HashMap<>();
    private final Map<Long, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private DamageSources damageSources;

    /** Every particle sent to this level, in order. */
    public final List<ParticleRecord> particles = new ArrayList<>();
    /** Every sound played in this level, in order. */
    public final List<SoundRecord> sounds = new ArrayList<>();

    /** A particle spawn: for ServerLevel.sendParticles count/spread/speed; for addParticle count 1 and dx/dy/dz the velocity. */
    public record ParticleRecord(ParticleOptions particle, double x, double y, double z, int count,
                                 double dx, double dy, double dz, double speed) {}

    /** A played sound; {@code except} is the player who did not hear it (may be null). */
    public record SoundRecord(@Nullable Player except, double x, double y, double z, SoundEvent sound,
                              SoundSource source, float volume, float pitch) {}

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
        this.f_46441_ = RandomSource.m_216327_();
    }

    /** isClientSide() */
    public boolean m_5776_() {
        return f_46443_;
    }

    /** getGameTime() */
    public long m_46467_() {
        return gameTime;
    }

    /** Sets the game time (host and tests). */
    public void setGameTime(long time) {
        this.gameTime = time;
    }

    /** getServer(): null except on a server level. */
    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    /** damageSources() */
    public DamageSources m_269111_() {
        if (damageSources == null) damageSources = new DamageSources();
        return damageSources;
    }

    /** getMinBuildHeight() */
    public int m_141937_() {
        return MIN_BUILD_HEIGHT;
    }

    /** isOutsideBuildHeight(BlockPos) */
    public boolean m_151570_(BlockPos pos) {
        return pos.m_123342_() < MIN_BUILD_HEIGHT || pos.m_123342_() >= MAX_BUILD_HEIGHT;
    }

    private static long key(BlockPos pos) {
        return key(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    private static long key(int x, int y, int z) {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (long) (y & 0xFFF);
    }

    // ---------------------------------------------------------------- blocks

    /** getBlockState(BlockPos): air where nothing was set. */
    public BlockState m_8055_(BlockPos pos) {
        // Outside the build range this gives plain air here; the game gives void air there.
        BlockState s = blockStates.get(key(pos));
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }

    private BlockState stateAt(int x, int y, int z) {
        BlockState s = blockStates.get(key(x, y, z));
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }

    /** setBlock(BlockPos, BlockState, flags): true when the state changed. Creates/removes block entities. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored: there are no neighbour updates, no onPlace or onRemove calls and
        // nothing sent to clients, unlike the game.
        if (m_151570_(pos)) return false;
        long k = key(pos);
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        if (state.m_60795_()) blockStates.remove(k); else blockStates.put(k, state);
        BlockEntity be = blockEntities.get(k);
        if (be != null && old.m_60734_() != state.m_60734_()) {
            be.m_7651_();
            blockEntities.remove(k);
            be = null;
        }
        if (be != null) {
            be.m_155250_(state);
        } else if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntity created = eb.m_142194_(pos.m_7949_(), state);
            if (created != null) {
                created.m_142339_(this);
                blockEntities.put(k, created);
            }
        }
        return true;
    }

    /** setBlockAndUpdate(BlockPos, BlockState) */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /** getBlockEntity(BlockPos) */
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(key(pos));
    }

    /** All block entities in this level. */
    public List<BlockEntity> blockEntities() {
        return new ArrayList<>(blockEntities.values());
    }

    /** clip(ClipContext): steps cell by cell along the ray and stops at the first block that the mode counts. */
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.m_45702_();
        Vec3 to = ctx.m_45693_();
        double x0 = from.f_82479_, y0 = from.f_82480_, z0 = from.f_82481_;
        double dx = to.f_82479_ - x0, dy = to.f_82480_ - y0, dz = to.f_82481_ - z0;
        int ix = (int) Math.floor(x0), iy = (int) Math.floor(y0), iz = (int) Math.floor(z0);
        if (ctx.blocks(stateAt(ix, iy, iz))) {
            return new BlockHitResult(from, nearest(-dx, -dy, -dz), new BlockPos(ix, iy, iz), true);
        }
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = dx == 0 ? Double.POSITIVE_INFINITY : 1.0 / Math.abs(dx);
        double tdy = dy == 0 ? Double.POSITIVE_INFINITY : 1.0 / Math.abs(dy);
        double tdz = dz == 0 ? Double.POSITIVE_INFINITY : 1.0 / Math.abs(dz);
        double tmx = dx > 0 ? (ix + 1 - x0) * tdx : dx < 0 ? (x0 - ix) * tdx : Double.POSITIVE_INFINITY;
        double tmy = dy > 0 ? (iy + 1 - y0) * tdy : dy < 0 ? (y0 - iy) * tdy : Double.POSITIVE_INFINITY;
        double tmz = dz > 0 ? (iz + 1 - z0) * tdz : dz < 0 ? (z0 - iz) * tdz : Double.POSITIVE_INFINITY;
        // After 100000 cell steps the ray ends as a miss; the game sets no such cap.
        for (int guard = 0; guard < 100000; guard++) {
            double t;
            Direction face;
            if (tmx <= tmy && tmx <= tmz) {
                t = tmx; ix += sx; tmx += tdx; face = sx > 0 ? Direction.WEST : Direction.EAST;
            } else if (tmy <= tmz) {
                t = tmy; iy += sy; tmy += tdy; face = sy > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tmz; iz += sz; tmz += tdz; face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
            }
            if (t > 1.0) break;
            // A hit counts the whole cell and lands on its face; the game clips the block's shape,
            // so partial blocks differ.
            if (ctx.blocks(stateAt(ix, iy, iz))) {
                Vec3 hit = new Vec3(x0 + dx * t, y0 + dy * t, z0 + dz * t);
                return new BlockHitResult(hit, face, new BlockPos(ix, iy, iz), false);
            }
        }
        return BlockHitResult.m_82426_(to, nearest(-dx, -dy, -dz), BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    private static Direction nearest(double x, double y, double z) {
        double ax = Math.abs(x), ay = Math.abs(y), az = Math.abs(z);
        if (ax >= ay && ax >= az) return x >= 0 ? Direction.EAST : Direction.WEST;
        if (ay >= az) return y >= 0 ? Direction.UP : Direction.DOWN;
        return z >= 0 ? Direction.SOUTH : Direction.NORTH;
    }

    // ---------------------------------------------------------------- entities

    /** addFreshEntity(Entity): posts EntityJoinLevelEvent (cancelable) and adds the entity. */
    public boolean m_7967_(Entity entity) {
        if (entity == null || entities.contains(entity)) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }

    /** All entities in this level (players included), live view copy. */
    public List<Entity> getAllEntities() {
        return new ArrayList<>(entities);
    }

    /** Removes an entity from the level's list without ticking (used by host/tests). */
    public boolean removeEntity(Entity entity) {
        return entities.remove(entity);
    }

    /** players() */
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p) out.add(p);
        return out;
    }

    /** getEntitiesOfClass(Class, AABB, Predicate): entities of the class whose box meets the area. */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (!type.isInstance(e) || e.m_213877_()) continue;
            T t = type.cast(e);
            if (e.m_20191_().m_82381_(area) && filter.test(t)) out.add(t);
        }
        return out;
    }

    /** getEntitiesOfClass(Class, AABB): spectators left out. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        return m_6443_(type, area, e -> !e.m_5833_());
    }

    /** getEntities(Entity except, AABB, Predicate) */
    public List<Entity> m_6249_(@Nullable Entity except, AABB area, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e == except || e.m_213877_()) continue;
            if (e.m_20191_().m_82381_(area) && filter.test(e)) out.add(e);
        }
        return out;
    }

    /**
     * One level tick: game time +1, each non-player entity ticks (players are ticked by the host),
     * removed entities are dropped.
     */
    public void tick() {
        gameTime++;
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_213877_() || e instanceof Player) continue;
            e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }

    // ---------------------------------------------------------------- particles and sounds

    /** addParticle(ParticleOptions, x, y, z, xd, yd, zd) */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
        // This is recorded on either side; in the game a server level's addParticle does nothing.
        particles.add(new ParticleRecord(particle, x, y, z, 1, xd, yd, zd, 0));
    }

    /** playSound(Player except, BlockPos, SoundEvent, SoundSource, volume, pitch): at the block's centre. */
    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** playSound(Player except, x, y, z, SoundEvent, SoundSource, volume, pitch) */
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        // This is only recorded: no sound is played or sent to players here.
        sounds.add(new SoundRecord(except, x, y, z, sound, source, volume, pitch));
    }
}
