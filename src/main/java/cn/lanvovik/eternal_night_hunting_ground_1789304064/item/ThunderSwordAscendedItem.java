package cn.lanvovik.eternal_night_hunting_ground_1789304064.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * The awakened Thunder Sword: the base weapon's spells plus a ground slam, and a
 * dodge/attack stance toggled by a long sneaking hold.
 */
public class ThunderSwordAscendedItem extends ThunderSwordItem {

    public ThunderSwordAscendedItem(Item.Properties properties) {
        super(properties, 6, 0.8F);
    }

    @Override
    protected boolean hasDodgeForm() {
        // Turns on hold-to-use, so a tap switches spell and a long sneaking hold toggles stance.
        return true;
    }

    @Override
    protected List<Spell> getSpells() {
        // A mutable copy, so the parent's spell order is kept and the slam is always last.
        List<Spell> spells = new ArrayList<>(super.getSpells());
        // 100 base ticks become 33 after the shared divisor.
        spells.add(new Spell(key("ground_slam"), 100, this::groundSlam));
        return spells;
    }

    private void groundSlam(ServerLevel level, Player player) {
        MaceAbilities.groundSlam(level, player);
    }
}
