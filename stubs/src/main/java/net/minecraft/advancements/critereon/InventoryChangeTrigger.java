// Stand-in for Minecraft 1.20.1 (not the game): the "inventory changed" advancement trigger (conditions only).
package net.minecraft.advancements.critereon;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The conditions written here hold only the items array, while the game's trigger instance also
 * serializes a player condition and takes a serialization context in serializeToJson.
 */
public class InventoryChangeTrigger {
    public static final ResourceLocation ID = new ResourceLocation("inventory_changed");

    /** Met when the inventory holds each of the given items. */
    public static class TriggerInstance implements CriterionTriggerInstance {
        private final List<ItemLike> items;

        public TriggerInstance(List<ItemLike> items) {
            this.items = List.copyOf(items);
        }

        public static TriggerInstance hasItems(ItemLike... items) {
            return new TriggerInstance(List.of(items));
        }

        @Override
        public ResourceLocation getCriterion() {
            return ID;
        }

        @Override
        public JsonObject serializeToJson() {
            JsonArray predicates = new JsonArray();
            for (ItemLike item : items) {
                ResourceLocation key = ForgeRegistries.ITEMS.getKey(item.m_5456_());
                if (key == null) {
                    throw new IllegalStateException("Unregistered item in criterion: " + item);
                }
                JsonObject predicate = new JsonObject();
                JsonArray ids = new JsonArray();
                ids.add(key.toString());
                predicate.add("items", ids);
                predicates.add(predicate);
            }
            JsonObject conditions = new JsonObject();
            conditions.add("items", predicates);
            return conditions;
        }
    }
}
