// Stand-in for Minecraft 1.20.1 (not the game): the base entity (position, motion, box, ticks, data, NBT).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Holds position, motion, rotation, size, fire, riding and save state for entities, with much of
 * the game's logic cut down. Movement only lands on solid blocks. Water is judged by the single
 * block at the feet. Flags live in a plain byte rather than in synced entity data. Saving uses
 * flat keys. Subclasses must supply the synced-data setup and the two extra save hooks, which load
 * and save call last.
 */
public abstract class Entity {
    protected static final int FLAG_ONFIRE = 0;
    protected static final int FLAG_SHIFT_KEY_DOWN = 1;
    protected static final int FLAG_SPRINTING = 3;
    protected static final int FLAG_SWIMMING = 4;
    protected static final int FLAG_INVISIBLE = 5;
    protected static final int FLAG_GLOWING = 6;
    protected static final int FLAG_FALL_FLYING = 7;

    private final EntityType<?> type;
    private Level level;
    private UUID uuid;
    private Vec3 position = Vec3.f_82478_;
    private BlockPos blockPosition = BlockPos.f_121853_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private EntityDimensions dimensions;
    private float eyeHeight;
    /**
     * Shared flags sit in this private byte, so nothing reaches clients; the game keeps them in
     * synced entity data.
     */
    private byte sharedFlags;
    private Pose pose = Pose.STANDING;
    private boolean noGravity;
    private boolean invulnerable;
    private boolean silent;
    private int remainingFireTicks;
    private int ticksFrozen;
    private Component customName;
    private boolean customNameVisible;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    protected boolean f_19798_;

    /** random */
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /** entityData */
    protected final SynchedEntityData f_19804_;
    /** tickCount */
    public int f_19797_;
    /** hurtMarked: motion changed and must be sent to clients. */
    public boolean f_19864_;
    /** hasImpulse */
    public boolean f_19812_;
    /** fallDistance */
    public float f_19789_;
    /** noPhysics */
    public boolean f_19794_;
    /** onGround */
    protected boolean f_19861_;
    /** horizontalCollision */
    public boolean f_19862_;
    /** xo, yo, zo: position at the start of this tick. */
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    /** xOld, yOld, zOld */
    public double f_19790_;
    public double f_19791_;
    public double f_19792_;
    /** yRotO, xRotO */
    public float f_19859_;
    public float f_19860_;
    /** invulnerableTime */
    public int f_19802_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = new UUID(f_19796_.m_188505_(), f_19796_.m_188505_());
        this.dimensions = type.m_20680_();
        this.eyeHeight = m_6380_(Pose.STANDING, this.dimensions);
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0.0, 0.0, 0.0);
    }

    // ---------------------------------------------------------------- type, level, id

    public EntityType<?> m_6095_() { return type; }

    /** level() */
    public Level m_9236_() { return level; }

    public UUID m_20148_() { return uuid; }

    public void m_20084_(UUID uuid) { this.uuid = uuid; }

    public RandomSource m_217043_() { return f_19796_; }

    /** defineSynchedData */
    protected abstract void m_8097_();

    /** Forge: extra data kept with the entity and saved with it. */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // ---------------------------------------------------------------- position

    public Vec3 m_20182_() { return position; }

    public BlockPos m_20183_() { return blockPosition; }

    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }

    /** getEyeY */
    public double m_20188_() { return position.f_82480_ + eyeHeight; }

    /** getEyePosition */
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }

    /** getEyePosition(partialTick) */
    public Vec3 m_20299_(float partialTick) {
        double x = f_19854_ + (m_20185_() - f_19854_) * partialTick;
        double y = f_19855_ + (m_20186_() - f_19855_) * partialTick + eyeHeight;
        double z = f_19856_ + (m_20189_() - f_19856_) * partialTick;
        return new Vec3(x, y, z);
    }

    /** getStandingEyeHeight(pose, dimensions) */
    protected float m_6380_(Pose pose, EntityDimensions dims) { return dims.f_20378_ * 0.85F; }

    /** setPos(x, y, z): moves the entity and its bounding box. */
    public void m_6034_(double x, double y, double z) {
        if (position.f_82479_ != x || position.f_82480_ != y || position.f_82481_ != z) {
            this.position = new Vec3(x, y, z);
        }
        this.blockPosition = BlockPos.m_274561_(x, y, z);
    }

    /** moveTo(x, y, z): place the entity, old position included. */
    public void m_6027_(double x, double y, double z) {
        m_6034_(x, y, z);
        setOldPos();
    }

    /** moveTo(x, y, z, yRot, xRot) */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_146922_(yRot);
        m_146926_(xRot);
        m_6027_(x, y, z);
        this.f_19859_ = m_146908_();
        this.f_19860_ = m_146909_();
    }

    /** teleportTo(x, y, z) */
    public void m_6021_(double x, double y, double z) {
        m_7678_(x, y, z, m_146908_(), m_146909_());
        for (Entity p : passengers) m_7332_(p);
    }

    private void setOldPos() {
        this.f_19854_ = this.f_19790_ = m_20185_();
        this.f_19855_ = this.f_19791_ = m_20186_();
        this.f_19856_ = this.f_19792_ = m_20189_();
    }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }

    public void m_146922_(float yRot) {
        if (Float.isFinite(yRot)) this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        // The pitch is clamped to -90..90 on every set here, while the game's setter stores any
        // finite value and clamps only when moving to a position or turning.
        if (Float.isFinite(xRot)) this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot));
    }

    /** getLookAngle */
    public Vec3 m_20154_() { return m_20171_(m_146909_(), m_146908_()); }

    /** getViewVector(partialTick) */
    public Vec3 m_20252_(float partialTick) { return m_20171_(m_146909_(), m_146908_()); }

    /** calculateViewVector(xRot, yRot) */
    protected final Vec3 m_20171_(float xRot, float yRot) {
        float f = xRot * ((float) Math.PI / 180F);
        float f1 = -yRot * ((float) Math.PI / 180F);
        float f2 = (float) Math.cos(f1);
        float f3 = (float) Math.sin(f1);
        float f4 = (float) Math.cos(f);
        float f5 = (float) Math.sin(f);
        return new Vec3(f3 * f4, -f5, f2 * f4);
    }

    // ---------------------------------------------------------------- size and box

    public AABB m_20191_() { return dimensions.m_20393_(m_20185_(), m_20186_(), m_20189_()); }

    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }

    public float m_20205_() { return dimensions.f_20377_; }
    public float m_20206_() { return dimensions.f_20378_; }

    /** refreshDimensions */
    public void m_6210_() {
        // The box is never stored: the box getter rebuilds it on each call from these dimensions
        // and the current position, while the game keeps a box field that setBoundingBox can
        // change on its own.
        this.dimensions = m_6972_(pose);
        this.eyeHeight = m_6380_(pose, dimensions);
    }

    public Pose m_20089_() { return pose; }

    public void m_20124_(Pose pose) {
        this.pose = pose;
        m_6210_();
    }

    // ---------------------------------------------------------------- motion

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }

    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    /** push(x, y, z) */
    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
        this.f_19812_ = true;
    }

    /** markHurt */
    protected void m_5834_() { this.f_19864_ = true; }

    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    public boolean m_20096_() { return f_19861_; }

    /**
     * move: plain movement. The entity moves by the vector; when falling into a non-air block it
     * lands on top of it. No other collision is done.
     */
    public void m_6478_(MoverType type, Vec3 movement) {
        if (f_19794_) {
            m_6034_(m_20185_() + movement.f_82479_, m_20186_() + movement.f_82480_, m_20189_() + movement.f_82481_);
            return;
        }
        double nx = m_20185_() + movement.f_82479_;
        double ny = m_20186_() + movement.f_82480_;
        double nz = m_20189_() + movement.f_82481_;
        boolean landed = false;
        if (movement.f_82480_ <= 0.0 && level != null) {
            BlockPos below = BlockPos.m_274561_(nx, ny, nz);
            if (isSolid(below)) {
                ny = below.m_123342_() + 1.0;
                landed = true;
            } else if (f_19861_ && movement.f_82480_ == 0.0 && isSolid(BlockPos.m_274561_(nx, ny - 0.01, nz))) {
                landed = true;
            }
        }
        if (!landed && movement.f_82480_ < 0.0) f_19789_ -= (float) movement.f_82480_;
        m_6034_(nx, ny, nz);
        this.f_19861_ = landed;
        if (landed) {
            if (deltaMovement.f_82480_ < 0.0) deltaMovement = new Vec3(deltaMovement.f_82479_, 0.0, deltaMovement.f_82481_);
            f_19789_ = 0.0F;
        }
    }

    private boolean isSolid(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state != null && state.hasCollision();
    }

    /** The registry path of a state's block ("" when unregistered). */
    protected static String blockPath(BlockState state) {
        if (state == null) return "";
        net.minecraft.resources.ResourceLocation key = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        return key == null ? "" : key.m_135815_();
    }

    private static boolean isWaterState(BlockState state) {
        return state != null && !state.hasCollision() && blockPath(state).equals("water");
    }

    /** isInWater */
    public boolean m_20069_() { return f_19798_; }

    /** updateInWaterStateAndDoFluidPushing (plain: is the block at the feet a fluid). */
    protected boolean m_20073_() {
        // Only the block at the feet counts, and only if its registry path is "water" and it has
        // no collision; the game checks fluid height over the whole box and pushes the entity
        // along with the current.
        this.f_19798_ = level != null && isWaterState(level.m_8055_(m_20183_()));
        return f_19798_;
    }

    // ---------------------------------------------------------------- tick

    /** tick */
    public void m_8119_() {
        m_6075_();
    }

    /** baseTick */
    public void m_6075_() {
        this.f_19854_ = m_20185_();
        this.f_19855_ = m_20186_();
        this.f_19856_ = m_20189_();
        this.f_19859_ = m_146908_();
        this.f_19860_ = m_146909_();
        this.f_19797_++;
        m_20073_();
        if (remainingFireTicks > 0) {
            if (m_5825_()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                if (remainingFireTicks % 20 == 0 && level != null && !level.f_46443_) {
                    m_6469_(m_269291_().m_269387_(), 1.0F);
                }
                remainingFireTicks--;
            }
            if (f_19798_) remainingFireTicks = 0;
        }
        if (level != null && m_20186_() < level.m_141937_() - 64) m_6088_();
        m_20115_(FLAG_ONFIRE, remainingFireTicks > 0);
    }

    /** onBelowWorld */
    protected void m_6088_() { m_146870_(); }

    // ---------------------------------------------------------------- flags and misc state

    protected boolean m_20291_(int flag) { return (sharedFlags & (1 << flag)) != 0; }

    protected void m_20115_(int flag, boolean set) {
        if (set) sharedFlags = (byte) (sharedFlags | (1 << flag));
        else sharedFlags = (byte) (sharedFlags & ~(1 << flag));
    }

    public boolean m_6144_() { return m_20291_(FLAG_SHIFT_KEY_DOWN); }
    public void m_20260_(boolean down) { m_20115_(FLAG_SHIFT_KEY_DOWN, down); }

    public boolean m_5833_() { return false; }

    public boolean m_20147_() { return invulnerable; }

    public boolean m_5825_() { return type.m_20672_(); }

    public int m_20094_() { return remainingFireTicks; }
    public void m_7311_(int ticks) { this.remainingFireTicks = ticks; }

    /** setSecondsOnFire */
    public void m_20254_(int seconds) {
        // No fire protection shortens the time here, unlike the game, which cuts it for living
        // entities by their armour's enchantment.
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) m_7311_(ticks);
    }

    public boolean m_6060_() { return !m_5825_() && (remainingFireTicks > 0 || (level != null && level.f_46443_ && m_20291_(FLAG_ONFIRE))); }

    public int m_146888_() { return ticksFrozen; }
    public void m_146917_(int ticks) { this.ticksFrozen = ticks; }

    public boolean m_6087_() { return false; }
    public boolean m_6097_() { return true; }

    // ---------------------------------------------------------------- names

    public Component m_7755_() {
        Component c = customName;
        return c != null ? c : m_6095_().m_20676_();
    }

    public void m_6593_(@Nullable Component name) { this.customName = name; }

    public void m_20340_(boolean visible) { this.customNameVisible = visible; }

    // ---------------------------------------------------------------- distance

    public float m_20270_(Entity other) {
        double dx = m_20185_() - other.m_20185_();
        double dy = m_20186_() - other.m_20186_();
        double dz = m_20189_() - other.m_20189_();
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public double m_20280_(Entity other) { return m_20275_(other.m_20185_(), other.m_20186_(), other.m_20189_()); }

    public double m_20275_(double x, double y, double z) {
        double dx = m_20185_() - x;
        double dy = m_20186_() - y;
        double dz = m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20238_(Vec3 pos) { return m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    /** pick: the block hit along the view within the distance. */
    public HitResult m_19907_(double distance, float partialTick, boolean hitFluids) {
        // The view vector ignores partialTick here and uses the current rotation, whereas the game
        // interpolates from the previous tick's rotation.
        Vec3 eye = m_20299_(partialTick);
        Vec3 view = m_20252_(partialTick);
        Vec3 end = eye.m_82520_(view.f_82479_ * distance, view.f_82480_ * distance, view.f_82481_ * distance);
        return level.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE,
                hitFluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    // ---------------------------------------------------------------- damage

    public DamageSources m_269291_() { return level.m_269111_(); }

    /** isInvulnerableTo */
    public boolean m_6673_(DamageSource source) {
        return m_213877_() || invulnerable && !source.m_269014_();
    }

    /** hurt: a plain entity takes no damage. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) return false;
        m_5834_();
        return false;
    }

    /** kill */
    public void m_6074_() {
        m_142467_(RemovalReason.KILLED);
    }

    /** thunderHit */
    public void m_8038_(ServerLevel level, LightningBolt bolt) {
        if (remainingFireTicks <= 0) m_20254_(8);
        else m_7311_(remainingFireTicks + 1);
        m_6469_(m_269291_().m_269548_(), 5.0F);
    }

    /** isAlliedTo: entities belong to no team here, so only the same entity is allied. */
    public boolean m_7307_(Entity other) { return other == this; }

    // ---------------------------------------------------------------- interaction

    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    // ---------------------------------------------------------------- sound

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    /** playSound: recorded by the level at this entity's block. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // The sound plays at the block position, not at the exact coordinates the game uses.
        if (!silent && level != null) level.m_5594_(null, m_20183_(), sound, m_5720_(), volume, pitch);
    }

    // ---------------------------------------------------------------- drops

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) { return m_5552_(stack, 0.0F); }

    /** spawnAtLocation(stack, yOffset): drops the stack as an item entity added to the level. */
    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level == null || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        item.m_32010_(10);
        level.m_7967_(item);
        return item;
    }

    // ---------------------------------------------------------------- removal

    public void m_146870_() { m_142467_(RemovalReason.DISCARDED); }

    /** remove */
    public void m_142467_(RemovalReason reason) {
        // The entity never leaves its own vehicle here; the game makes a killed or discarded
        // entity stop riding and also tells the level that it is gone.
        if (removalReason == null) removalReason = reason;
        m_20153_();
        for (Entity p : new ArrayList<>(passengers)) p.m_8127_();
    }

    public boolean m_213877_() { return removalReason != null; }

    public boolean m_6084_() { return !m_213877_(); }

    // ---------------------------------------------------------------- riding

    public boolean m_20329_(Entity vehicle) { return m_7998_(vehicle, false); }

    /** startRiding */
    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle) return false;
        for (Entity e = vehicle; e != null; e = e.vehicle) if (e == this) return false;
        if (!force && !vehicle.m_7310_(this)) return false;
        if (m_20159_()) m_8127_();
        m_20124_(Pose.STANDING);
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.m_7332_(this);
        return true;
    }

    /** canAddPassenger */
    protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }

    /** removeVehicle */
    public void m_6038_() {
        if (vehicle != null) {
            Entity v = vehicle;
            vehicle = null;
            v.passengers.remove(this);
        }
    }

    /** stopRiding */
    public void m_8127_() { m_6038_(); }

    /** ejectPassengers */
    public void m_20153_() {
        for (Entity p : new ArrayList<>(passengers)) p.m_8127_();
    }

    /** positionRider: passengers sit on top of the vehicle. */
    public void m_7332_(Entity passenger) {
        if (passengers.contains(passenger)) {
            passenger.m_6034_(m_20185_(), m_20186_() + m_6048_() + passenger.m_6049_(), m_20189_());
        }
    }

    /** getPassengersRidingOffset */
    public double m_6048_() { return m_20206_() * 0.75; }

    /** getMyRidingOffset */
    public double m_6049_() { return 0.0; }

    public List<Entity> m_20197_() { return Collections.unmodifiableList(passengers); }

    @Nullable
    public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }

    @Nullable
    public LivingEntity m_6688_() { return null; }

    public boolean m_20160_() { return !passengers.isEmpty(); }

    public boolean m_20159_() { return vehicle != null; }

    @Nullable
    public Entity m_20202_() { return vehicle; }

    // ---------------------------------------------------------------- save and load

    /** saveWithoutId */
    public CompoundTag m_20240_(CompoundTag tag) {
        // Saving uses flat keys (PosX, Yaw, CustomNameKey as plain text) where the game writes
        // Pos, Motion and Rotation lists and CustomName as JSON, and it leaves out Air, Tags and
        // Passengers, so these tags do not match real save data.
        tag.m_128347_("PosX", m_20185_());
        tag.m_128347_("PosY", m_20186_());
        tag.m_128347_("PosZ", m_20189_());
        tag.m_128347_("MotionX", deltaMovement.f_82479_);
        tag.m_128347_("MotionY", deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128376_("Fire", (short) remainingFireTicks);
        tag.m_128379_("OnGround", f_19861_);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", uuid);
        if (customName != null) tag.m_128359_("CustomNameKey", customName.getString());
        if (customNameVisible) tag.m_128379_("CustomNameVisible", true);
        if (silent) tag.m_128379_("Silent", true);
        if (noGravity) tag.m_128379_("NoGravity", true);
        if (ticksFrozen > 0) tag.m_128405_("TicksFrozen", ticksFrozen);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }

    /** load */
    public void m_20258_(CompoundTag tag) {
        m_6027_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        m_146922_(tag.m_128457_("Yaw"));
        m_146926_(tag.m_128457_("Pitch"));
        this.f_19859_ = yRot;
        this.f_19860_ = xRot;
        this.f_19789_ = tag.m_128457_("FallDistance");
        this.remainingFireTicks = tag.m_128448_("Fire");
        this.f_19861_ = tag.m_128471_("OnGround");
        this.invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) this.uuid = tag.m_128342_("UUID");
        if (tag.m_128441_("CustomNameKey")) this.customName = Component.m_237113_(tag.m_128461_("CustomNameKey"));
        this.customNameVisible = tag.m_128471_("CustomNameVisible");
        this.silent = tag.m_128471_("Silent");
        this.noGravity = tag.m_128471_("NoGravity");
        this.ticksFrozen = tag.m_128451_("TicksFrozen");
        if (tag.m_128441_("ForgeData")) this.persistentData = tag.m_128469_("ForgeData");
        m_7378_(tag);
    }

    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);

    /** addAdditionalSaveData */
    protected abstract void m_7380_(CompoundTag tag);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + m_7755_().getString() + "', x=" + m_20185_() + ", y=" + m_20186_() + ", z=" + m_20189_() + "]";
    }

    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }
    }
}
