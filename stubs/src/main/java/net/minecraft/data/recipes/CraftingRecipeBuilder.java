// Stand-in for Minecraft 1.20.1 (not the game): shared part of the crafting recipe builders (book category, unlock advancement).
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public abstract class CraftingRecipeBuilder {
    protected final RecipeCategory category;
    protected final Item result;
    protected final int count;
    protected final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();
    /**
     * Nothing in this stub sets the group, so it stays empty and is never written; Minecraft's
     * crafting builders have a method that sets it.
     */
    protected String group = "";

    protected CraftingRecipeBuilder(RecipeCategory category, Item result, int count) {
        this.category = category;
        this.result = result;
        this.count = count;
    }

    protected void addCriterion(String name, CriterionTriggerInstance criterion) {
        if (criteria.containsKey(name)) {
            throw new IllegalArgumentException("Duplicate criterion " + name);
        }
        criteria.put(name, criterion);
    }

    protected void ensureHasCriteria(ResourceLocation id) {
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + id);
        }
    }

    /** The advancement that unlocks the recipe: any of the criteria, or already having the recipe. */
    protected static JsonObject advancementJson(ResourceLocation recipeId, Map<String, CriterionTriggerInstance> criteria) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:recipes/root");
        JsonObject crit = new JsonObject();
        JsonArray anyOf = new JsonArray();
        for (Map.Entry<String, CriterionTriggerInstance> e : criteria.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("trigger", e.getValue().getCriterion().toString());
            // Always writes a conditions object, even an empty one, whereas Minecraft's criterion
            // serialization leaves the conditions field out when it is empty.
            c.add("conditions", e.getValue().serializeToJson());
            crit.add(e.getKey(), c);
            anyOf.add(e.getKey());
        }
        JsonObject unlocked = new JsonObject();
        unlocked.addProperty("trigger", "minecraft:recipe_unlocked");
        JsonObject cond = new JsonObject();
        cond.addProperty("recipe", recipeId.toString());
        unlocked.add("conditions", cond);
        crit.add("has_the_recipe", unlocked);
        anyOf.add("has_the_recipe");
        json.add("criteria", crit);
        JsonArray requirements = new JsonArray();
        requirements.add(anyOf);
        json.add("requirements", requirements);
        JsonObject rewards = new JsonObject();
        JsonArray recipes = new JsonArray();
        recipes.add(recipeId.toString());
        rewards.add("recipes", recipes);
        json.add("rewards", rewards);
        json.addProperty("sends_telemetry_event", false);
        return json;
    }

    /** A finished crafting recipe: writes category, group, result; subclasses add their ingredients. */
    protected abstract static class CraftingResult implements FinishedRecipe {
        private final ResourceLocation id;
        private final ResourceLocation type;
        private final RecipeCategory category;
        private final String group;
        private final ResourceLocation resultId;
        private final int count;
        private final JsonObject advancement;
        private final ResourceLocation advancementId;

        protected CraftingResult(ResourceLocation id, ResourceLocation type, RecipeCategory category, String group,
                                 ResourceLocation resultId, int count, Map<String, CriterionTriggerInstance> criteria) {
            this.id = id;
            this.type = type;
            this.category = category;
            this.group = group;
            this.resultId = resultId;
            this.count = count;
            this.advancement = advancementJson(id, criteria);
            this.advancementId = new ResourceLocation(id.getNamespace(), "recipes/" + category.m_247710_() + "/" + id.getPath());
        }

        @Override
        public void serializeRecipeData(JsonObject json) {
            if (!group.isEmpty()) {
                json.addProperty("group", group);
            }
            json.addProperty("category", category.craftingBookCategory());
            serializeIngredients(json);
            JsonObject result = new JsonObject();
            result.addProperty("item", resultId.toString());
            if (count > 1) {
                result.addProperty("count", count);
            }
            json.add("result", result);
        }

        protected abstract void serializeIngredients(JsonObject json);

        @Override
        public ResourceLocation getId() {
            return id;
        }

        @Override
        public ResourceLocation getType() {
            return type;
        }

        @Override
        public JsonObject serializeAdvancement() {
            return advancement;
        }

        @Override
        public ResourceLocation getAdvancementId() {
            return advancementId;
        }
    }

    protected static JsonObject itemJson(ResourceLocation id) {
        JsonObject o = new JsonObject();
        o.addProperty("item", id.toString());
        return o;
    }
}
