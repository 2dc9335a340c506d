// Stand-in for Minecraft 1.20.1 (not the game): one advancement criterion condition, as serialised into JSON.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface CriterionTriggerInstance {
    /** The trigger id, e.g. minecraft:inventory_changed. */
    ResourceLocation getCriterion();

    /** The trigger's conditions object. */
    JsonObject serializeToJson();
}
