// Stand-in for Forge 1.20.1 (not Forge): a tool tier built from plain values.
package net.minecraftforge.common;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * Keeps only uses and attackDamageBonus, where Forge's ForgeTier stores every constructor
 * argument.
 */
public final class ForgeTier implements Tier {
    private final int uses;
    private final float attackDamageBonus;

    public ForgeTier(int level, int uses, float speed, float attackDamageBonus, int enchantmentValue,
                     @Nullable TagKey<Block> tag, Supplier<Ingredient> repairIngredient) {
        this.uses = uses;
        this.attackDamageBonus = attackDamageBonus;
    }

    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6631_() {
        return attackDamageBonus;
    }
}
