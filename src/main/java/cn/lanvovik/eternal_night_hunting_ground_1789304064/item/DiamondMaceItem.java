/*
 * Concrete skill weapon on the ETERNAL tier whose right-click runs MaceAbilities.groundSlam, with
 * a 15-tick cooldown between uses.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.item;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModTiers;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * 钻石钺：右键释放范围重击（{@link MaceAbilities#groundSlam}）作为主动技能。
 */
public class DiamondMaceItem extends ActiveSkillWeaponItem {

    public DiamondMaceItem(Item.Properties properties) {
        super(ModTiers.ETERNAL, /*attackDamage*/ 5, /*attackSpeed*/ -2.6F, /*cooldownTicks*/ 15, properties);
    }

    @Override
    protected void castSkill(Level level, Player player) {
        // castSkill receives a plain Level, so the pattern match narrows it to ServerLevel. Any
        // other Level skips the slam, but the cooldown is still applied.
        if (level instanceof ServerLevel serverLevel) {
            MaceAbilities.groundSlam(serverLevel, player);
        }
    }
}
