// Stand-in for Minecraft 1.20.1 (not the game): builds a shaped crafting recipe (pattern rows + symbol key).
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends CraftingRecipeBuilder implements RecipeBuilder {
    private static final ResourceLocation TYPE = new ResourceLocation("crafting_shaped");
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, ItemLike> key = new LinkedHashMap<>();
    /**
     * Nothing in this stub changes this flag, so show_notification is always written as true;
     * Minecraft's builder has a setter for it.
     */
    private boolean showNotification = true;

    public ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super(category, result.m_5456_(), count);
    }

    /** shaped(category, result). */
    public static ShapedRecipeBuilder m_245327_(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result, 1);
    }

    /** define(symbol, item). */
    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) {
        if (key.containsKey(symbol)) {
            throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
        }
        if (symbol == ' ') {
            throw new IllegalArgumentException("Symbol ' ' (whitespace) is reserved and cannot be defined");
        }
        key.put(symbol, item);
        return this;
    }

    /** pattern(row). */
    public ShapedRecipeBuilder m_126130_(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length()) {
            throw new IllegalArgumentException("Pattern must be the same width on every line!");
        }
        rows.add(row);
        return this;
    }

    @Override
    public ShapedRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        addCriterion(name, criterion);
        return this;
    }

    @Override
    public Item m_142372_() {
        return result;
    }

    @Override
    public void m_126140_(Consumer<FinishedRecipe> writer, ResourceLocation id) {
        ensureValid(id);
        List<String> pattern = List.copyOf(rows);
        Map<Character, ResourceLocation> keyIds = new LinkedHashMap<>();
        for (Map.Entry<Character, ItemLike> e : key.entrySet()) {
            keyIds.put(e.getKey(), RecipeBuilder.m_176493_(e.getValue()));
        }
        ResourceLocation resultId = RecipeBuilder.m_176493_(result);
        boolean notify = showNotification;
        writer.accept(new CraftingResult(id, TYPE, category, group, resultId, count, criteria) {
            @Override
            protected void serializeIngredients(JsonObject json) {
                JsonArray p = new JsonArray();
                pattern.forEach(p::add);
                json.add("pattern", p);
                JsonObject k = new JsonObject();
                keyIds.forEach((c, item) -> k.add(String.valueOf(c), itemJson(item)));
                json.add("key", k);
            }

            @Override
            public void serializeRecipeData(JsonObject json) {
                super.serializeRecipeData(json);
                json.addProperty("show_notification", notify);
            }
        });
    }

    private void ensureValid(ResourceLocation id) {
        if (rows.isEmpty()) {
            throw new IllegalStateException("No pattern is defined for shaped recipe " + id + "!");
        }
        Set<Character> unused = new HashSet<>(key.keySet());
        unused.remove(' ');
        for (String row : rows) {
            for (char c : row.toCharArray()) {
                if (!key.containsKey(c) && c != ' ') {
                    throw new IllegalStateException("Pattern references symbol '" + c + "' but it's not defined in the key");
                }
                unused.remove(c);
            }
        }
        if (!unused.isEmpty()) {
            throw new IllegalStateException("Ingredients are defined but not used in pattern for recipe " + id);
        }
        if (rows.size() == 1 && rows.get(0).length() == 1) {
            throw new IllegalStateException("Shaped recipe " + id + " only takes in a single item - should it be a shapeless recipe instead?");
        }
        ensureHasCriteria(id);
    }
}
