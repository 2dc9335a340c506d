// Stand-in for Minecraft 1.20.1 (not the game): collects the mod's recipes and writes each recipe and its unlock advancement as JSON.
package net.minecraft.data.recipes;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider recipePathProvider;
    protected final PackOutput.PathProvider advancementPathProvider;

    public RecipeProvider(PackOutput output) {
        this.recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipes");
        this.advancementPathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancements");
    }

    /** buildRecipes(writer). */
    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    /** has(item): criterion met once the item is in the inventory. */
    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.hasItems(item);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        Set<net.minecraft.resources.ResourceLocation> seen = new HashSet<>();
        m_245200_(recipe -> {
            if (!seen.add(recipe.getId())) {
                throw new IllegalStateException("Duplicate recipe " + recipe.getId());
            }
            DataProvider.saveStable(output, recipe.serializeRecipe(), recipePathProvider.json(recipe.getId()));
            JsonObject advancement = recipe.serializeAdvancement();
            if (advancement != null && recipe.getAdvancementId() != null) {
                DataProvider.saveStable(output, advancement, advancementPathProvider.json(recipe.getAdvancementId()));
            }
        });
        // Each file is written synchronously inside the callback and an already completed future
        // is returned; Minecraft's provider collects the asynchronous save futures and returns
        // them combined.
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Recipes";
    }
}
