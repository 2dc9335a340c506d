// Stand-in for Minecraft 1.20.1 (not the game): common part of the recipe builders used in data generation.
package net.minecraft.data.recipes;

import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeBuilder {
    /** unlockedBy(name, criterion). */
    RecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion);

    /** getResult. */
    Item m_142372_();

    /** save(writer, id): validates and hands the finished recipe to the writer. */
    void m_126140_(Consumer<FinishedRecipe> writer, ResourceLocation id);

    /** save(writer): the id is the result item's registry id. */
    default void m_176498_(Consumer<FinishedRecipe> writer) {
        m_126140_(writer, m_176493_(m_142372_()));
    }

    /** getDefaultRecipeId(item): the item's registry id. */
    static ResourceLocation m_176493_(ItemLike item) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item.m_5456_());
        // This throw is stub-only; the game's item registry gives its default key instead.
        if (key == null) {
            throw new IllegalStateException("Item is not registered: " + item);
        }
        return key;
    }
}
