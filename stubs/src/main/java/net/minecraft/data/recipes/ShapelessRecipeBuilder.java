// Stand-in for Minecraft 1.20.1 (not the game): builds a shapeless crafting recipe (a list of ingredients).
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends CraftingRecipeBuilder implements RecipeBuilder {
    private static final ResourceLocation TYPE = new ResourceLocation("crafting_shapeless");
    /**
     * Only items can be ingredients here; Minecraft's builder also accepts tags and ingredient
     * objects.
     */
    private final List<ItemLike> ingredients = new ArrayList<>();

    public ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super(category, result.m_5456_(), count);
    }

    /** shapeless(category, result). */
    public static ShapelessRecipeBuilder m_245498_(RecipeCategory category, ItemLike result) {
        return new ShapelessRecipeBuilder(category, result, 1);
    }

    /** shapeless(category, result, count). */
    public static ShapelessRecipeBuilder m_246517_(RecipeCategory category, ItemLike result, int count) {
        return new ShapelessRecipeBuilder(category, result, count);
    }

    /** requires(item): one more ingredient. */
    public ShapelessRecipeBuilder m_126209_(ItemLike item) {
        return m_126211_(item, 1);
    }

    /** requires(item, quantity): that many more ingredients. */
    public ShapelessRecipeBuilder m_126211_(ItemLike item, int quantity) {
        for (int i = 0; i < quantity; i++) {
            ingredients.add(item);
        }
        return this;
    }

    @Override
    public ShapelessRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        addCriterion(name, criterion);
        return this;
    }

    @Override
    public Item m_142372_() {
        return result;
    }

    @Override
    public void m_126140_(Consumer<FinishedRecipe> writer, ResourceLocation id) {
        ensureHasCriteria(id);
        List<ResourceLocation> ids = new ArrayList<>();
        for (ItemLike item : ingredients) {
            ids.add(RecipeBuilder.m_176493_(item));
        }
        ResourceLocation resultId = RecipeBuilder.m_176493_(result);
        writer.accept(new CraftingResult(id, TYPE, category, group, resultId, count, criteria) {
            @Override
            protected void serializeIngredients(JsonObject json) {
                JsonArray list = new JsonArray();
                ids.forEach(i -> list.add(itemJson(i)));
                json.add("ingredients", list);
            }
        });
    }
}
