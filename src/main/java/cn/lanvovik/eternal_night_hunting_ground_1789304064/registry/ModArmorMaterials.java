/*
 * Defines one armor material, WHITE_WOOD. Its per-piece numbers come from switches on the armor
 * type, while its sound, two float stats and repair ingredient come from constructor arguments
 * kept in final fields.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.registry;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {
    /**
     * The ingredient is wrapped in a supplier so that ModItems.ETERNAL_INGOT.get() runs only when
     * m_6230_ is called, not while this enum loads, which can happen before items are registered.
     */
    WHITE_WOOD(
        "white_wood",
        32,
        SoundEvents.f_11677_,
        1.5F,
        0.1F,
        () -> Ingredient.m_43929_(ModItems.ETERNAL_INGOT.get())
    );

    private final String name;
    private final int durabilityMultiplier;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    ModArmorMaterials(
        String name,
        int durabilityMultiplier,
        SoundEvent equipSound,
        float toughness,
        float knockbackResistance,
        Supplier<Ingredient> repairIngredient
    ) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Multiplies a per-piece base by durabilityMultiplier; with WHITE_WOOD's 32 that gives 416
        // for the helmet, 512 for the chestplate, 480 for the leggings and 352 for the boots.
        return switch (type) {
            case HELMET -> 13 * this.durabilityMultiplier;
            case CHESTPLATE -> 16 * this.durabilityMultiplier;
            case LEGGINGS -> 15 * this.durabilityMultiplier;
            case BOOTS -> 11 * this.durabilityMultiplier;
        };
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return switch (type) {
            case HELMET -> 3;
            case CHESTPLATE -> 8;
            case LEGGINGS -> 6;
            case BOOTS -> 3;
        };
    }

    @Override
    public int m_6646_() {
        return 20;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // The supplier lambda runs on every call, so each call builds a new Ingredient.
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // Prefixes the mod namespace, so WHITE_WOOD yields
        // "eternal_night_hunting_ground_1789304064:white_wood".
        return "eternal_night_hunting_ground_1789304064:" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
