package cn.lanvovik.eternal_night_hunting_ground_1789304064.item;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Base weapon with a scrollable set of spells.
 *
 * <p><b>Controls</b>
 * <ul>
 *   <li>Right-click: cast the selected spell.</li>
 *   <li>Sneak + right-click: switch to the next spell (wraps around). Weapons with
 *       {@link #hasDodgeForm()} switch on release of a short tap instead.</li>
 *   <li>Sneak + hold right-click ({@link #FORM_TOGGLE_TICKS} ticks): on
 *       {@link #hasDodgeForm()} weapons, toggle between dodge and attack form.</li>
 * </ul>
 *
 * <p>Spells run on the server. Per-spell cooldowns are stamped onto the stack.
 */
public abstract class SpellWeaponItem extends SwordItem {

    // ----- State serialization keys -----

    private static final String TAG_SELECTED = "EternalSpellSelected";
    private static final String TAG_COOLDOWNS = "EternalSpellCooldowns";
    /**
     * {@code 0} (absent) = dodge form, {@code 1} = attack form.
     */
    private static final String TAG_DODGE_FORM = "EternalSpellDodgeForm";
    /**
     * Player-data flag: the stance was already toggled during the current use.
     */
    private static final String NBT_FORM_TOGGLED = "EternalFormToggledThisUse";

    // ----- Tuning -----

    /**
     * Base spell cooldowns are divided by this.
     */
    private static final int COOLDOWN_DIVISOR = 3;
    /**
     * Ticks a right-click must be held (while sneaking) to toggle the stance.
     */
    private static final int FORM_TOGGLE_TICKS = 15;

    /**
     * Spell with its base cooldown in ticks. Subclasses fill {@link #getSpells()}.
     */
    public record Spell(String nameKey, int cooldownTicks, SpellAction cast) {
    }

    @FunctionalInterface
    public interface SpellAction {
        void cast(ServerLevel level, Player player);
    }

    protected SpellWeaponItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    /**
     * The weapon's spell list, in cycle order. First entry is the default.
     */
    protected abstract List<Spell> getSpells();

    /**
     * Whether this weapon has a dodge/attack stance, toggled by a long sneaking hold.
     */
    protected boolean hasDodgeForm() {
        return false;
    }

    /**
     * Whether the stack is currently in dodge form.
     */
    public static boolean isDodgeEnabled(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A missing tag or missing key reads as 0, so a fresh stack starts in dodge form.
        return tag == null || tag.m_128451_(TAG_DODGE_FORM) == 0;
    }

    // ----- Casting -----

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        List<Spell> spells = getSpells();
        if (spells.isEmpty()) {
            return InteractionResultHolder.m_19098_(stack);
        }

        if (player.m_6144_()) {
            // Weapons with a stance toggle begin using the item, so the hold time
            // decides on release between a spell switch and a stance toggle.
            if (hasDodgeForm()) {
                // Starting use again while already using would restart the hold timer, so it only
                // starts when not already using.
                if (!player.m_6117_()) {
                    player.m_6672_(hand);
                }
                return InteractionResultHolder.m_19096_(stack);
            }
            switchSpell(stack, player, spells);
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }

        // Casting and cooldown checks happen only on the server; the client just returns success
        // so the swing shows.
        if (!level.f_46443_ && level instanceof ServerLevel server) {
            int index = getSelected(stack, spells.size());
            Spell spell = spells.get(index);
            long now = server.m_46467_();
            // Base cooldown divided by 3, floored at 1 tick so a zero or tiny base never allows
            // casting every tick; e.g. 35 becomes 11, 500 becomes 166.
            int cooldown = Math.max(1, spell.cooldownTicks() / COOLDOWN_DIVISOR);
            long ready = getCooldownStamp(stack, index, spells.size()) + cooldown;
            if (now < ready) {
                long remaining = ready - now;
                // Remaining ticks are rounded up to whole seconds, so 1 to 20 ticks shows 1 and 21
                // shows 2.
                player.m_5661_(Component.m_237110_(
                        "message.eternal_night_hunting_ground_1789304064.spell.cooldown",
                        Component.m_237115_(spell.nameKey()),
                        (remaining + 19) / 20), true);
            } else {
                spell.cast().cast(server, player);
                // The stamp is written only after a successful cast; a cast on cooldown leaves it
                // unchanged.
                setCooldownStamp(stack, index, spells.size(), now);
                player.m_21011_(hand, true);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /**
     * Stance weapons can be held indefinitely; the held time decides between a
     * spell switch and a stance toggle.
     */
    @Override
    public int m_8105_(ItemStack stack) {
        return hasDodgeForm() ? 72000 : 0;
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        if (!hasDodgeForm() || !(entity instanceof Player player) || !player.m_6144_()) {
            return;
        }
        // Held ticks are the full use duration minus the remaining ticks; with 72000 and 71980
        // remaining, held is 20.
        int held = m_8105_(stack) - remainingUseDuration;
        if (held < FORM_TOGGLE_TICKS) {
            return;
        }
        // The player-data flag limits the toggle to once per hold, since this runs every tick
        // after the threshold.
        if (!level.f_46443_ && !player.getPersistentData().m_128471_(NBT_FORM_TOGGLED)) {
            boolean enabledDodge = toggleDodgeForm(stack);
            player.getPersistentData().m_128379_(NBT_FORM_TOGGLED, true);
            player.m_5661_(Component.m_237115_(enabledDodge
                    ? "message.eternal_night_hunting_ground_1789304064.spell.form_on"
                    : "message.eternal_night_hunting_ground_1789304064.spell.form_off"), true);
            if (level instanceof ServerLevel server) {
                server.m_8767_(ParticleTypes.f_175830_, player.m_20185_(), player.m_20186_() + 1.0,
                        player.m_20189_(), 24, 0.5, 0.8, 0.5, 0.15);
            }
        }
    }

    /**
     * Releasing a short sneaking hold on a stance weapon switches spell, unless the
     * hold already toggled the stance.
     */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int remainingUseDuration) {
        if (!hasDodgeForm() || !(entity instanceof Player player)) {
            return;
        }
        boolean toggled = player.getPersistentData().m_128471_(NBT_FORM_TOGGLED);
        // The flag is cleared on every release so the next hold can toggle again.
        player.getPersistentData().m_128379_(NBT_FORM_TOGGLED, false);
        if (toggled) {
            return;
        }
        int held = m_8105_(stack) - remainingUseDuration;
        // A release after a long hold that never toggled (for example sneaking stopped partway)
        // does not switch spells.
        if (held < FORM_TOGGLE_TICKS && player.m_6144_()) {
            switchSpell(stack, player, getSpells());
        }
    }

    /**
     * Flips the stored stance and returns whether dodge is now enabled.
     */
    private static boolean toggleDodgeForm(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        // An absent key reads as 0, so the first toggle on a fresh stack moves to attack form.
        boolean dodgeWasEnabled = tag.m_128451_(TAG_DODGE_FORM) == 0;
        tag.m_128405_(TAG_DODGE_FORM, dodgeWasEnabled ? 1 : 0);
        return !dodgeWasEnabled;
    }

    /**
     * Advances the selection to the next spell (server side only) and reports it.
     */
    private void switchSpell(ItemStack stack, Player player, List<Spell> spells) {
        Level level = player.m_9236_();
        if (level.f_46443_ || spells.isEmpty()) {
            return;
        }
        // The selection wraps: with 3 spells, index 2 moves to 0.
        int next = (getSelected(stack, spells.size()) + 1) % spells.size();
        setSelected(stack, next);
        player.m_5661_(Component.m_237110_(
                "message.eternal_night_hunting_ground_1789304064.spell.switch",
                next + 1, spells.size(), Component.m_237115_(spells.get(next).nameKey())), true);
    }

    // ----- Selection + cooldown state -----

    protected int getSelected(ItemStack stack, int size) {
        CompoundTag tag = stack.m_41783_();
        int index = tag != null ? tag.m_128451_(TAG_SELECTED) : 0;
        // Out-of-range stored indexes, for example after a spell list gets shorter, fall back to
        // the first spell.
        return index < 0 || index >= size ? 0 : index;
    }

    protected void setSelected(ItemStack stack, int index) {
        stack.m_41784_().m_128405_(TAG_SELECTED, index);
    }

    protected long getCooldownStamp(ItemStack stack, int index, int size) {
        CompoundTag tag = stack.m_41783_();
        // 12 = long array tag type
        if (tag == null || !tag.m_128425_(TAG_COOLDOWNS, 12)) {
            return 0;
        }
        long[] stamps = tag.m_128467_(TAG_COOLDOWNS);
        // Indexes beyond the stored array count as never cast, so the spell is ready at once.
        return index >= 0 && index < stamps.length ? stamps[index] : 0;
    }

    protected void setCooldownStamp(ItemStack stack, int index, int size, long gameTime) {
        CompoundTag tag = stack.m_41784_();
        long[] stamps = tag.m_128425_(TAG_COOLDOWNS, 12)
                ? tag.m_128467_(TAG_COOLDOWNS) : new long[size];
        if (index >= stamps.length) {
            // The array grows when a spell list is longer than the stored stamps; existing stamps
            // keep their positions.
            stamps = Arrays.copyOf(stamps, index + 1);
        }
        stamps[index] = gameTime;
        tag.m_128388_(TAG_COOLDOWNS, stamps);
    }

    // ----- Targeting + effect helpers for subclasses -----

    /**
     * Living entities near the player, excluding self, ordered by distance.
     */
    protected static List<LivingEntity> targetsAround(ServerLevel level, Player player, double radius) {
        return level.m_45976_(LivingEntity.class,
                        player.m_20191_().m_82400_(radius))
                .stream()
                .filter(entity -> entity != player && entity.m_6084_())
                .sorted(Comparator.comparingDouble(player::m_20280_))
                .collect(Collectors.toList());
    }

    /**
     * Living entities inside a box around {@code center}, excluding {@code player},
     * ordered by distance to the center.
     */
    protected static List<LivingEntity> targetsIn(ServerLevel level, Vec3 center, double radius, Player player) {
        AABB box = new AABB(center.f_82479_ - radius, center.f_82480_ - radius, center.f_82481_ - radius,
                center.f_82479_ + radius, center.f_82480_ + radius, center.f_82481_ + radius);
        return level.m_45976_(LivingEntity.class, box).stream()
                .filter(entity -> entity != player && entity.m_6084_())
                .sorted(Comparator.comparingDouble(entity -> entity.m_20182_().m_82557_(center)))
                .collect(Collectors.toList());
    }

    protected static Vec3 forward(Player player, double distance) {
        return player.m_146892_().m_82549_(player.m_20154_().m_82490_(distance));
    }

    /**
     * Block the player is looking at, falling back to a point projected along the view
     * direction (then settled onto the ground below) when no block is in range.
     */
    protected static Vec3 aimGround(ServerLevel level, Player player, double range) {
        HitResult hit = player.m_19907_(range, 0.0F, false);
        if (hit.m_6662_() != HitResult.Type.MISS) {
            return hit.m_82450_();
        }
        Vec3 point = forward(player, range);
        BlockPos.MutableBlockPos pos = BlockPos.m_274446_(point).m_122032_();
        // The search descends at most 24 blocks and stops at the world's minimum height or at the
        // first non-air block.
        for (int i = 0; i < 24 && pos.m_123342_() > level.m_141937_() && level.m_8055_(pos).m_60795_(); i++) {
            pos.m_122184_(0, -1, 0);
        }
        // The result keeps the projected x and z but sits one block above the block where the
        // search stopped.
        return new Vec3(point.f_82479_, pos.m_123342_() + 1.0, point.f_82481_);
    }

    /**
     * True when {@code point} lies inside a cone of {@code halfAngleDeg} around
     * {@code dir} from {@code origin}, within {@code range}.
     */
    protected static boolean inCone(Vec3 origin, Vec3 dir, Vec3 point, double range, double halfAngleDeg) {
        Vec3 to = point.m_82546_(origin);
        double distance = to.m_82553_();
        // A point at the origin has no direction and is rejected so normalising never divides by
        // zero.
        if (distance < 1.0e-4 || distance > range) {
            return false;
        }
        double cos = to.m_82541_().m_82526_(dir.m_82541_());
        return cos >= Math.cos(Math.toRadians(halfAngleDeg));
    }

    /**
     * Sparse line of particles (server side). {@code density} = particles per block.
     */
    protected static void drawLine(ServerLevel level, Vec3 from, Vec3 to, ParticleOptions particle,
                                   double density, double jitter, double speed) {
        Vec3 delta = to.m_82546_(from);
        // At least one step, so a zero-length line still emits particles at both ends; a 3-block
        // line at density 4 gives 12 steps and 13 points.
        int steps = (int) Math.max(1, delta.m_82553_() * density);
        for (int i = 0; i <= steps; i++) {
            Vec3 point = from.m_82549_(delta.m_82490_(i / (double) steps));
            level.m_8767_(particle, point.f_82479_, point.f_82480_, point.f_82481_, 2, jitter, jitter, jitter, speed);
        }
    }

    /**
     * Direct spell hit, attributed to the player.
     */
    protected static void strike(ServerLevel level, Player player, LivingEntity target, float amount) {
        target.m_6469_(level.m_269111_().m_269075_(player), amount);
    }

    /**
     * Distance from {@code point} to the segment {@code from}-{@code to}.
     */
    protected static double distanceToSegment(Vec3 point, Vec3 from, Vec3 to) {
        Vec3 segment = to.m_82546_(from);
        double lengthSq = segment.m_82556_();
        // A degenerate segment is treated as the single point at from.
        if (lengthSq < 1.0e-6) {
            return point.m_82554_(from);
        }
        // The projection parameter is clamped to 0..1 so the nearest point stays on the segment.
        double t = point.m_82546_(from).m_82526_(segment) / lengthSq;
        t = Math.max(0.0, Math.min(1.0, t));
        return from.m_82549_(segment.m_82490_(t)).m_82554_(point);
    }

    /**
     * Spawns a lightning bolt; {@code visualOnly} makes it cosmetic.
     */
    protected static void lightning(ServerLevel level, double x, double y, double z, boolean visualOnly) {
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        if (bolt != null) {
            bolt.m_6027_(x, y, z);
            if (visualOnly) {
                // The visual-only flag is set before the bolt is added to the level.
                bolt.m_20874_(true);
            }
            level.m_7967_(bolt);
        }
    }

    protected static String key(String path) {
        return "spell.eternal_night_hunting_ground_1789304064." + path;
    }
}
