// Stand-in for Minecraft 1.20.1 (not the game): a built recipe ready to be written as JSON, with its unlock advancement.
package net.minecraft.data.recipes;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    /** Writes the recipe's own fields (everything except "type"). */
    void serializeRecipeData(JsonObject json);

    /** The full recipe JSON: "type" then the recipe fields. */
    default JsonObject serializeRecipe() {
        JsonObject json = new JsonObject();
        json.addProperty("type", getType().toString());
        serializeRecipeData(json);
        return json;
    }

    ResourceLocation getId();

    /** The recipe serializer id, e.g. minecraft:crafting_shaped. */
    ResourceLocation getType();

    @Nullable
    JsonObject serializeAdvancement();

    @Nullable
    ResourceLocation getAdvancementId();
}
