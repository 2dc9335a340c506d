package cn.lanvovik.eternal_night_hunting_ground_1789304064.item;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEffects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * White wood armor pieces. Grant elytra flight while the wearer has the Angel effect.
 */
public class WhiteWoodArmorItem extends ArmorItem {

    public WhiteWoodArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Returning false keeps these pieces from showing the enchantment glint.
        return false;
    }

    /**
     * Elytra flight is only possible for players with the Angel effect.
     */
    @Override
    public boolean canElytraFly(ItemStack stack, LivingEntity wearer) {
        // Flight depends only on the effect being present; wearers that are not players can never
        // fly.
        return wearer instanceof Player player && player.m_21023_(ModEffects.ANGEL.get());
    }

    @Override
    public boolean elytraFlightTick(ItemStack stack, LivingEntity wearer, int tick) {
        // Returns true on every tick, so these pieces keep flight going once it has started.
        return true;
    }
}
