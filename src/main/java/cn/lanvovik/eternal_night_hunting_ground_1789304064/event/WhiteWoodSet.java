/*
 * Answers white wood set questions for a player from the armour stacks returned by m_6168_ and
 * from where a gauntlet is held. isFullSet accepts a gauntlet anywhere found by the inventory
 * check, isAngelSet only one in a hand, and reductionPieces adds the gauntlet to the piece count.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.event;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class WhiteWoodSet {
    /**
     * Fixed identifier for the set's knockback modifier, letting the tick handler find it again to
     * skip re-adding and to remove it.
     */
    public static final UUID KNOCKBACK_UUID = UUID.fromString("c3f0e2d3-1122-4c33-9d44-5566778899cc");

    private WhiteWoodSet() {
    }

    /**
     * Every matching stack counts once, so two stacks of the same piece type would count as two.
     */
    public static int countPieces(Player player) {
        int count = 0;
        for (ItemStack stack : player.m_6168_()) {
            if (stack.m_150930_(ModItems.WHITE_WOOD_HELMET.get())
                    || stack.m_150930_(ModItems.WHITE_WOOD_CHESTPLATE.get())
                    || stack.m_150930_(ModItems.WHITE_WOOD_LEGGINGS.get())
                    || stack.m_150930_(ModItems.WHITE_WOOD_BOOTS.get())) {
                count++;
            }
        }
        return count;
    }

    public static boolean hasGauntlet(Player player) {
        // Matches against a fresh gauntlet stack through m_150109_().m_36063_.
        return player.m_150109_().m_36063_(new ItemStack(ModItems.WHITE_WOOD_GAUNTLET.get()));
    }

    public static boolean hasGauntletInHand(Player player) {
        return player.m_21205_().m_150930_(ModItems.WHITE_WOOD_GAUNTLET.get())
                || player.m_21206_().m_150930_(ModItems.WHITE_WOOD_GAUNTLET.get());
    }

    public static boolean isFullSet(Player player) {
        return countPieces(player) >= 4 && hasGauntlet(player);
    }

    public static boolean isAngelSet(Player player) {
        return countPieces(player) >= 4 && hasGauntletInHand(player);
    }

    /**
     * Four pieces plus a gauntlet give 5, the largest count the damage reduction sees from four
     * pieces.
     */
    public static int reductionPieces(Player player) {
        return countPieces(player) + (hasGauntlet(player) ? 1 : 0);
    }
}
