/*
 * Defines the shared tool tier for the mod's eternal gear as one ForgeTier constant, which names a
 * block tag and takes its repair ingredient from ModItems.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.registry;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.EternalNightHuntingGround;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;

/**
 * 永夜工具等级，以永夜锭修复。
 */
public class ModTiers {

    /**
     * Arguments follow ForgeTier's constructor order: level 4, 2500 uses, speed 9.0, attack bonus
     * 5.0 and enchantment value 22. Because the repair ingredient sits inside a supplier,
     * ETERNAL_INGOT.get() runs only when the ingredient is asked for.
     */
    public static final ForgeTier ETERNAL = new ForgeTier(
            4,
            2500,
            9.0F,
            5.0F,
            22,
            BlockTags.create(EternalNightHuntingGround.id("incorrect_for_eternal_tool")),
            () -> Ingredient.m_43929_(ModItems.ETERNAL_INGOT.get())
    );
}
