// Stand-in for Minecraft 1.20.1 (not the game): a book that stores enchantments under StoredEnchantments.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
    public static final String TAG_STORED_ENCHANTMENTS = "StoredEnchantments";

    public EnchantedBookItem(Item.Properties properties) {
        super(properties);
    }

    /** getEnchantments: the stored enchantment list ({id, lvl} entries). */
    public static ListTag m_41163_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null ? tag.m_128437_(TAG_STORED_ENCHANTMENTS, 10) : new ListTag();
    }

    /**
     * addEnchantment: stores the enchantment on the book; if it is already there, the higher of
     * the two levels is kept.
     */
    public static void m_92115_(ItemStack stack, EnchantmentInstance instance) {
        ListTag list = m_41163_(stack);
        String id = instance.f_44947_.getId().toString();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            if (id.equals(entry.m_128461_("id"))) {
                if (entry.m_128451_("lvl") < instance.f_44948_) {
                    entry.m_128376_("lvl", (short) instance.f_44948_);
                }
                stack.m_41784_().m_128365_(TAG_STORED_ENCHANTMENTS, list);
                return;
            }
        }
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", id);
        entry.m_128376_("lvl", (short) instance.f_44948_);
        list.add(entry);
        stack.m_41784_().m_128365_(TAG_STORED_ENCHANTMENTS, list);
    }

    /** createForEnchantment: a new enchanted book holding one enchantment. */
    public static ItemStack m_41161_(EnchantmentInstance instance) {
        ItemStack book = new ItemStack(Items.f_42690_);
        m_92115_(book, instance);
        return book;
    }

    /** isFoil: enchanted books always glint. */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
