// Stand-in for Minecraft 1.20.1 (not the game): a player's inventory (36 main slots, 4 armour slots, offhand, selected hotbar slot).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int INVENTORY_SIZE = 36;
    public static final int SELECTION_SIZE = 9;

    /** items: 36 slots, 0-8 the hotbar */
    public final List<ItemStack> f_35974_ = filled(INVENTORY_SIZE);
    /** armor: 0 feet, 1 legs, 2 chest, 3 head */
    public final List<ItemStack> f_35975_ = filled(4);
    /** offhand */
    public final List<ItemStack> f_35976_ = filled(1);
    /** selected hotbar slot */
    public int f_35977_;
    /** player */
    public final Player f_35978_;
    private final List<List<ItemStack>> compartments = Arrays.asList(f_35974_, f_35975_, f_35976_);

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    private static List<ItemStack> filled(int size) {
        // A plain ArrayList accepts null stacks here; the game's NonNullList rejects them.
        List<ItemStack> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(ItemStack.f_41583_);
        }
        return list;
    }

    /** getSelected: the stack in the selected hotbar slot */
    public ItemStack m_36056_() {
        return f_35977_ >= 0 && f_35977_ < SELECTION_SIZE ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    /** setItem */
    public void m_6836_(int slot, ItemStack stack) {
        for (List<ItemStack> part : compartments) {
            if (slot < part.size()) {
                part.set(slot, stack);
                return;
            }
            slot -= part.size();
        }
    }

    /** contains: some non-empty stack of the same item with the same tag */
    public boolean m_36063_(ItemStack stack) {
        for (List<ItemStack> part : compartments) {
            for (ItemStack s : part) {
                if (!s.m_41619_() && sameItemSameTags(s, stack)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean sameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.m_41783_(), b.m_41783_());
    }

}
