// Stand-in for Minecraft 1.20.1 (not the game): a stack of one item type with a count and an optional NBT tag.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this(item, count, null);
    }

    /**
     * The third argument becomes the stack's tag here. In Forge this constructor takes capability
     * data instead.
     */
    public ItemStack(@Nullable ItemLike item, int count, @Nullable CompoundTag tag) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        this.tag = tag;
    }

    /** of: reads a stack saved by {@link #m_41739_}; unknown ids give the empty stack. */
    public static ItemStack m_41712_(CompoundTag saved) {
        String id = saved.m_128461_("id");
        if (id.isEmpty()) {
            return f_41583_;
        }
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null || item == Items.f_41852_) {
            return f_41583_;
        }
        CompoundTag tag = saved.m_128425_("tag", 10) ? saved.m_128469_("tag").m_6426_() : null;
        return new ItemStack(item, saved.m_128445_("Count"), tag);
    }

    /** save: writes id, Count and (when present) tag. */
    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(m_41720_());
        out.m_128359_("id", key == null ? "minecraft:air" : key.toString());
        out.m_128344_("Count", (byte) count);
        if (tag != null) {
            out.m_128365_("tag", tag.m_6426_());
        }
        return out;
    }

    /** isSameItem */
    public static boolean m_41656_(ItemStack a, ItemStack b) {
        return a.m_150930_(b.m_41720_());
    }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return m_41656_(a, b) && Objects.equals(a.tag, b.tag);
    }

    /** matches: same item, count and tag. */
    public static boolean m_41728_(ItemStack a, ItemStack b) {
        if (a.m_41619_() && b.m_41619_()) {
            return true;
        }
        return a.count == b.count && m_150942_(a, b);
    }

    /** isEmpty */
    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    /** getItem: air for an empty stack. */
    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    /** is(Item) */
    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    /** getCount */
    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    /** setCount */
    public void m_41764_(int count) {
        this.count = count;
    }

    /** grow */
    public void m_41769_(int amount) {
        m_41764_(count + amount);
    }

    /** shrink */
    public void m_41774_(int amount) {
        m_41769_(-amount);
    }

    // ----- NBT -----

    /** getTag: the stack's tag, or null when it has none. */
    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    // ----- Durability -----

    // ----- Enchantments -----

    /** isEnchanted */
    public boolean m_41793_() {
        return tag != null && tag.m_128425_("Enchantments", 9) && !tag.m_128437_("Enchantments", 10).isEmpty();
    }

    // ----- Names and tooltip -----

    /** getHoverName */
    public Component m_41786_() {
        // A custom display name in the tag is ignored here. The game shows it in place of the
        // item's name.
        return m_41720_().m_7626_(this);
    }

    /** getTooltipLines: the hover name followed by the item's own lines. */
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        // The game also colours the name by rarity and adds enchantment, attribute and advanced
        // lines, which this stub does not.
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        return lines;
    }

    // ----- Using -----

    /** use */
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    /** getUseDuration */
    public int m_41779_() {
        return m_41720_().m_8105_(this);
    }

    /** onUseTick */
    public void m_41731_(Level level, LivingEntity entity, int remainingUseDuration) {
        m_41720_().m_5929_(level, entity, this, remainingUseDuration);
    }

    /** releaseUsing */
    public void m_41674_(Level level, LivingEntity entity, int remainingUseDuration) {
        m_41720_().m_5551_(this, level, entity, remainingUseDuration);
    }

    /** finishUsingItem */
    public ItemStack m_41671_(Level level, LivingEntity entity) {
        return m_41720_().m_5922_(this, level, entity);
    }

    // ----- Forge stack hooks -----

    /** Forge: whether this worn stack lets the entity glide. */
    public boolean canElytraFly(LivingEntity entity) {
        return m_41720_().canElytraFly(this, entity);
    }

    /** Forge: one flying tick; false stops the flight. */
    public boolean elytraFlightTick(LivingEntity entity, int flightTicks) {
        return m_41720_().elytraFlightTick(this, entity, flightTicks);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
