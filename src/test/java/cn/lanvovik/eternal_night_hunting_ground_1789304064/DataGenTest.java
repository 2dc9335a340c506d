/*
 * Tests for generated data and for translation keys. One test runs a full data generation into a
 * temporary folder and reads back the recipe, model, block-state and tag JSON. Another posts
 * GatherDataEvent once server-only and once client-only, and checks how many providers each pass
 * adds and which files each writes. The last gathers every translation key the code can build,
 * from the registries, envoy roles, weapon spells and quoted literals in the source tree. It
 * requires a non-blank en_us.json entry for each.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.LavaEnvoyEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.item.SpellWeaponItem;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.*;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;

/** J28 (data run) and the language file behind every job's text. */
class DataGenTest {
    static final String NS = EternalNightHuntingGround.MODID;
    /**
     * Items expected to use the handheld model and to fill the swords tag, in the same order as
     * the tag's values.
     */
    static final List<String> WEAPONS = List.of("diamond_mace", "frost_staff", "jungle_staff", "lava_staff",
            "thunder_sword", "thunder_sword_ascended");

    static String id(String path) {
        return NS + ":" + path;
    }

    static String q(String path) {
        // A quoted id, so it can be spliced into the raw JSON text compared below.
        return "\"" + id(path) + "\"";
    }

    static JsonObject json(Path root, String file) throws Exception {
        return JsonParser.parseString(Files.readString(root.resolve(file))).getAsJsonObject();
    }

    static Set<String> names(Path dir) throws Exception {
        try (Stream<Path> s = Files.list(dir)) {
            // Sorted file names with the .json suffix removed.
            return s.map(p -> p.getFileName().toString().replace(".json", "")).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    @Test
    void dataRunWritesRecipesModelsStatesAndTags(@TempDir Path out) throws Exception {
        Host.runData(out);
        Path data = out.resolve("data/" + NS), assets = out.resolve("assets/" + NS);

        Set<String> recipes = names(data.resolve("recipes"));
        // 25 recipe files in all; the named ones must be among them.
        assertEquals(25, recipes.size());
        assertTrue(recipes.containsAll(List.of("eternal_block", "eternal_ingot_from_eternal_block", "eternal_nugget_from_eternal_ingot",
                "eternal_ingot_from_eternal_nugget", "eternal_ingot_from_apocalypse_core", "eternal_ingot_from_thunder_bone",
                "eternal_ingot_from_mechanical_core", "eternal_ingot_from_ancient_soul", "thunder_sword_ascended")), recipes.toString());
        JsonObject unpack = json(data, "recipes/eternal_ingot_from_eternal_block.json");
        assertEquals("minecraft:crafting_shapeless", unpack.get("type").getAsString());
        assertEquals(id("eternal_block"), unpack.getAsJsonArray("ingredients").get(0).getAsJsonObject().get("item").getAsString());
        assertEquals(id("eternal_ingot"), unpack.getAsJsonObject("result").get("item").getAsString());
        // One block unpacks to nine ingots.
        assertEquals(9, unpack.getAsJsonObject("result").get("count").getAsInt());
        JsonObject legs = json(data, "recipes/white_wood_leggings.json");
        assertEquals("minecraft:crafting_shaped", legs.get("type").getAsString());
        assertEquals("[\"WEW\",\"W W\",\"WEW\"]", legs.get("pattern").toString());
        assertEquals("{\"W\":{\"item\":\"minecraft:white_wool\"},\"E\":{\"item\":" + q("eternal_block") + "}}",
                legs.get("key").toString());
        assertEquals("[\" E \",\"DED\",\" S \"]", json(data, "recipes/diamond_mace.json").get("pattern").toString());
        Map<String, String> grids = new HashMap<>();
        for (String r : recipes) {
            JsonObject recipe = json(data, "recipes/" + r + ".json");
            // Pattern and key together must be unique among shaped recipes; put returns the
            // earlier recipe's name when two share a grid, which fails the check.
            if (recipe.has("pattern")) assertNull(grids.put(recipe.get("pattern") + " " + recipe.get("key"), r), r);
        }

        for (RegistryObject<Item> item : ModItems.ITEMS.getEntries()) {
            String path = item.getId().getPath();
            JsonObject model = json(assets, "models/item/" + path + ".json");
            String parent = model.get("parent").getAsString();
            // The two block items take their block model as parent. Every other item gets a flat
            // or handheld model with its own layer0 texture.
            if (path.equals("eternal_night_altar") || path.equals("eternal_block")) {
                assertEquals(id("block/" + path), parent);
            } else {
                assertEquals(WEAPONS.contains(path) ? "minecraft:item/handheld" : "minecraft:item/generated", parent, path);
                assertEquals(id("item/" + path), model.getAsJsonObject("textures").get("layer0").getAsString());
            }
        }
        // The altar has a single variant under the empty state key.
        assertEquals(id("block/eternal_night_altar"), json(assets, "blockstates/eternal_night_altar.json")
                .getAsJsonObject("variants").getAsJsonObject("").get("model").getAsString());
        JsonObject altar = json(assets, "models/block/eternal_night_altar.json");
        assertEquals("minecraft:block/cube_bottom_top", altar.get("parent").getAsString());
        String t = id("block/eternal_night_altar");
        // A cube_bottom_top model with side, top and bottom textures derived from the altar's
        // block texture name.
        assertEquals("{\"side\":\"" + t + "_side\",\"top\":\"" + t + "\",\"bottom\":\"" + t + "_bottom\"}",
                altar.get("textures").toString());

        Path tags = out.resolve("data/minecraft/tags");
        String a = q("eternal_night_altar"), b = q("eternal_block");
        // Values are compared as text, so the altar must be listed before the block.
        assertEquals("[" + a + "," + b + "]", json(tags, "blocks/mineable/pickaxe.json").get("values").toString());
        assertEquals("[" + a + "]", json(tags, "blocks/needs_diamond_tool.json").get("values").toString());
        assertEquals("[" + b + "]", json(tags, "blocks/needs_stone_tool.json").get("values").toString());
        // The mod's own tag is written with no values.
        assertEquals("[]", json(data, "tags/blocks/incorrect_for_eternal_tool.json").get("values").toString());
        assertEquals(WEAPONS.stream().map(DataGenTest::q).collect(Collectors.joining(",", "[", "]")),
                json(tags, "items/swords.json").get("values").toString());
    }

    @Test
    void serverRunWritesOnlyRecipesAndTagsClientRunOnlyAssets(@TempDir Path out) throws Exception {
        Host.boot();
        // The first pass is server-only and the second is client-only; each writes to its own
        // folder.
        for (boolean client : new boolean[] {false, true}) {
            Path dir = out.resolve(String.valueOf(client));
            DataGenerator gen = new DataGenerator(dir);
            Host.modBus().post(new GatherDataEvent(gen, CompletableFuture.completedFuture(HolderLookup.Provider.empty()),
                    new ExistingFileHelper(List.of(), true), client, !client));
            // The server pass adds 3 providers (recipes, block tags, item tags) and the client
            // pass adds 2 (block states, item models).
            assertEquals(client ? 2 : 3, gen.getProvidersView().size());
            gen.run();
            assertEquals(client, Files.exists(dir.resolve("assets/" + NS + "/models/item/frost_staff.json")));
            assertEquals(!client, Files.exists(dir.resolve("data/" + NS + "/recipes/frost_staff.json")));
            assertEquals(!client, Files.exists(dir.resolve("data/minecraft/tags/items/swords.json")));
        }
    }

    @Test
    void languageFileNamesEveryKeyTheCodeBuilds() throws Exception {
        Host.boot();
        JsonObject lang = json(Path.of("src/main/resources/assets/" + NS), "lang/en_us.json");
        Set<String> keys = new TreeSet<>();
        ModItems.ITEMS.getEntries().forEach(i -> keys.add(i.get().m_5524_()));
        ModBlocks.BLOCKS.getEntries().forEach(b -> keys.add(b.get().m_7705_()));
        ModEntities.ENTITY_TYPES.getEntries().forEach(e -> keys.add(e.get().m_20675_()));
        ModEffects.MOB_EFFECTS.getEntries().forEach(e -> keys.add(e.get().m_19481_()));
        // Role keys for roles 0 through 6, seven keys in all.
        for (int role = 0; role <= 6; role++) {
            keys.add(LavaEnvoyEntity.roleKey(role));
        }
        // getSpells is not public, so it is reached by reflection.
        Method spells = SpellWeaponItem.class.getDeclaredMethod("getSpells");
        spells.setAccessible(true);
        int spellKeys = 0;
        for (RegistryObject<Item> item : ModItems.ITEMS.getEntries()) {
            if (item.get() instanceof SpellWeaponItem weapon) {
                for (Object s : (List<?>) spells.invoke(weapon)) {
                    keys.add(((SpellWeaponItem.Spell) s).nameKey());
                    spellKeys++;
                }
            }
        }
        // Spells per weapon come to three sets of seven, one of three and one of four: 28 in all.
        assertEquals(7 + 7 + 7 + 3 + 4, spellKeys);
        // Matches quoted literals starting with message., tooltip., creativetab. or entity. whose
        // last character is not a dot, so prefixes ending in a dot are not counted as keys.
        Pattern literal = Pattern.compile("\"((message|tooltip|creativetab|entity)\\.[a-z0-9_.]*[a-z0-9_])\"");
        // The paths are relative, so the test has to run from the project root.
        try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
            for (Path f : files.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList())) {
                Matcher m = literal.matcher(Files.readString(f));
                while (m.find()) {
                    keys.add(m.group(1));
                }
            }
        }
        for (String key : keys) {
            assertTrue(lang.has(key), "missing lang key " + key);
            // A key that is present but has a blank value also fails.
            assertFalse(lang.get(key).getAsString().isBlank(), key);
        }
    }
}
