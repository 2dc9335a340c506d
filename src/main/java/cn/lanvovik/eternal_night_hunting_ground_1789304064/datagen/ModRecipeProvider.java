/*
 * Generates the crafting recipes for the mod's items. These cover the altar, the storage chain
 * between eternal block, ingot and nugget, five emblems, five white-wood armor pieces, ingot
 * conversions from four materials, and the weapons. Everything is built in m_245200_ with
 * ShapedRecipeBuilder or ShapelessRecipeBuilder, and each recipe gets an unlock criterion that
 * tracks one key item through m_125977_. Recipes finished with m_126140_ carry an explicit id from
 * EternalNightHuntingGround.id, which keeps apart the several recipes that all yield
 * ETERNAL_INGOT.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.datagen;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.EternalNightHuntingGround;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {

    public ModRecipeProvider(PackOutput output) {
        super(output);
    }

    /**
     * In the shapeless recipes, the second argument of m_126211_ is a copy count. The altar and
     * the apocalypse emblem each take 2+2+1+1+1 = 7 items, the thunder emblem takes 4+1+1+1 = 7,
     * and the frost, molten and ancient emblems take 4+1+1+1+1 = 8 each, so all of them fit in a
     * 3×3 grid. The storage chain loses nothing either way: 9 ingots make 1 block and 1 block
     * gives back 9 ingots, while 1 ingot splits into 9 nuggets and 9 nuggets rebuild 1 ingot.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> writer) {
        // 永夜祭坛
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.ETERNAL_NIGHT_ALTAR.get())
                .m_126211_(Items.f_41999_, 2)
                .m_126211_(Items.f_42754_, 2)
                .m_126209_(Items.f_42686_)               // 1 个 NETHER_STAR
                .m_126209_(Items.f_220217_)
                .m_126209_(Items.f_42364_)               // 1 个 CONDUIT
                .m_126132_("has_nether_star", m_125977_(Items.f_42686_))
                .m_176498_(writer);
        // 永恒块 ↔ 永恒锭
        //    永恒块 ← 3×3 永恒锭
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.ETERNAL_BLOCK.get())
                .m_126130_("III")
                .m_126130_("III")
                .m_126130_("III")
                .m_126127_('I', ModItems.ETERNAL_INGOT.get())
                .m_126132_("has_eternal_ingot", m_125977_(ModItems.ETERNAL_INGOT.get()))
                .m_126140_(writer, EternalNightHuntingGround.id("eternal_block"));

        //    永恒锭 ← 永恒块（解包）
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.ETERNAL_INGOT.get(), 9)
                .m_126209_(ModItems.ETERNAL_BLOCK.get())
                .m_126132_("has_eternal_block", m_125977_(ModItems.ETERNAL_BLOCK.get()))
                .m_126140_(writer, EternalNightHuntingGround.id("eternal_ingot_from_eternal_block"));
        // 永恒锭 ↔ 永恒粒
        //    永恒粒 ← 1 永恒锭 → 9 永恒粒
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.ETERNAL_NUGGET.get(), 9)
                .m_126209_(ModItems.ETERNAL_INGOT.get())
                .m_126132_("has_eternal_ingot", m_125977_(ModItems.ETERNAL_INGOT.get()))
                .m_126140_(writer, EternalNightHuntingGround.id("eternal_nugget_from_eternal_ingot"));

        //    永恒锭 ← 3×3 永恒粒
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ModItems.ETERNAL_INGOT.get())
                .m_126130_("NNN")
                .m_126130_("NNN")
                .m_126130_("NNN")
                .m_126127_('N', ModItems.ETERNAL_NUGGET.get())
                .m_126132_("has_eternal_nugget", m_125977_(ModItems.ETERNAL_NUGGET.get()))
                .m_126140_(writer, EternalNightHuntingGround.id("eternal_ingot_from_eternal_nugget"));

        // 兽群启示录的徽章（合成）
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.APOCALYPSE_EMBLEM.get())
                .m_126211_(Items.f_42686_, 2)          // 2 个 NETHER_STAR
                .m_126211_(Items.f_42679_, 2)
                .m_126209_(Items.f_41999_)
                .m_126209_(Items.f_42735_)
                .m_126209_(Items.f_220224_)
                .m_126132_("has_nether_star", m_125977_(Items.f_42686_))
                .m_176498_(writer);

        // 雷暴的徽章
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.THUNDER_EMBLEM.get())
                .m_126211_(Items.f_151041_, 4)
                .m_126209_(Items.f_151000_)
                .m_126209_(Items.f_41854_)
                .m_126209_(Items.f_42716_)              // HEART_OF_THE_SEA
                .m_126132_("has_heart_of_the_sea", m_125977_(Items.f_42716_))
                .m_176498_(writer);

        // 寒蚀的徽章
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.FROST_EMBLEM.get())
                .m_126211_(Items.f_42363_, 4)
                .m_126209_(Items.f_42452_)
                .m_126209_(Items.f_42695_)
                .m_126209_(Items.f_42475_)
                .m_126209_(Items.f_42364_)              // CONDUIT
                .m_126132_("has_conduit", m_125977_(Items.f_42364_))
                .m_176498_(writer);

        // 熔岩的徽章
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.MOLTEN_EMBLEM.get())
                .m_126211_(Items.f_42542_, 4)
                .m_126209_(Items.f_42593_)              // BLAZE_POWDER
                .m_126209_(Items.f_41913_)
                .m_126209_(Items.f_42419_)
                .m_126209_(Items.f_42448_)
                .m_126132_("has_blaze_powder", m_125977_(Items.f_42593_))
                .m_176498_(writer);

        // 远古的徽章
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.MISC, ModItems.ANCIENT_EMBLEM.get())
                .m_126211_(Items.f_42799_, 4)
                .m_126209_(Items.f_42437_)
                .m_126209_(Items.f_151016_)
                .m_126209_(Items.f_151014_)             // SPORE_BLOSSOM
                .m_126209_(Items.f_42785_)
                .m_126132_("has_spore_blossom", m_125977_(Items.f_151014_))
                .m_176498_(writer);
        // 白木盔甲（5 件）
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.WHITE_WOOD_HELMET.get())
                .m_126130_("WEW")
                .m_126130_("W W")
                .m_126127_('W', Items.f_41870_)
                .m_126127_('E', ModItems.ETERNAL_BLOCK.get())
                .m_126132_("has_eternal_block", m_125977_(ModItems.ETERNAL_BLOCK.get()))
                .m_176498_(writer);

        // Three full rows use 7 of Items.f_41870_ and 2 eternal blocks, which is 18 ingots through
        // the 9-ingot block recipe. The solid WWW row keeps this grid apart from the two-row
        // WEW/WEW gauntlet, which needs the third row empty.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.WHITE_WOOD_CHESTPLATE.get())
                .m_126130_("WEW")
                .m_126130_("WEW")
                .m_126130_("WWW")
                .m_126127_('W', Items.f_41870_)
                .m_126127_('E', ModItems.ETERNAL_BLOCK.get())
                .m_126132_("has_eternal_block", m_125977_(ModItems.ETERNAL_BLOCK.get()))
                .m_176498_(writer);

        // The leggings cost 6 of f_41870_ and 2 eternal blocks. The helmet's WEW/W W pattern fits
        // the top two rows, but this recipe also fills the third row with WEW, so the two never
        // match the same grid.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.WHITE_WOOD_LEGGINGS.get())
                .m_126130_("WEW")
                .m_126130_("W W")
                .m_126130_("WEW")
                .m_126127_('W', Items.f_41870_)
                .m_126127_('E', ModItems.ETERNAL_BLOCK.get())
                .m_126132_("has_eternal_block", m_125977_(ModItems.ETERNAL_BLOCK.get()))
                .m_176498_(writer);

        // Costs per piece: helmet and boots each take 4 of f_41870_ and 1 eternal block (9
        // ingots). The gauntlet's WEW/WEW takes 4 of f_41870_ and 2 eternal blocks (18 ingots).
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.WHITE_WOOD_BOOTS.get())
                .m_126130_("W W")
                .m_126130_("WEW")
                .m_126127_('W', Items.f_41870_)
                .m_126127_('E', ModItems.ETERNAL_BLOCK.get())
                .m_126132_("has_eternal_block", m_125977_(ModItems.ETERNAL_BLOCK.get()))
                .m_176498_(writer);

        // The helmet, boots and gauntlet take three different two-row patterns, so the grid tells
        // them apart.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.WHITE_WOOD_GAUNTLET.get())
                .m_126130_("WEW")
                .m_126130_("WEW")

                .m_126127_('W', Items.f_41870_)
                .m_126127_('E', ModItems.ETERNAL_BLOCK.get())
                .m_126132_("has_eternal_block", m_125977_(ModItems.ETERNAL_BLOCK.get()))
                .m_176498_(writer);

        // 材料 → ETERNAL_INGOT
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.ETERNAL_INGOT.get(), 4)
                .m_126209_(ModItems.APOCALYPSE_CORE.get())
                .m_126132_("has_apocalypse_core", m_125977_(ModItems.APOCALYPSE_CORE.get()))
                .m_126140_(writer, EternalNightHuntingGround.id("eternal_ingot_from_apocalypse_core"));

        // The thunder bone trades 1:1 for an ingot, while the apocalypse core above yields 4. Each
        // conversion passes its own id to m_126140_ because all of them share ETERNAL_INGOT as the
        // result.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.ETERNAL_INGOT.get(), 1)
                .m_126209_(ModItems.THUNDER_BONE.get())
                .m_126132_("has_thunder_bone", m_125977_(ModItems.THUNDER_BONE.get()))
                .m_126140_(writer, EternalNightHuntingGround.id("eternal_ingot_from_thunder_bone"));

        // MECHANICAL_CORE is also an input of the ascended thunder sword, so turning one into an
        // ingot uses up a core that upgrade needs.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.ETERNAL_INGOT.get(), 1)
                .m_126209_(ModItems.MECHANICAL_CORE.get())
                .m_126132_("has_mechanical_core", m_125977_(ModItems.MECHANICAL_CORE.get()))
                .m_126140_(writer, EternalNightHuntingGround.id("eternal_ingot_from_mechanical_core"));

        // ANCIENT_SOUL is likewise needed by the ascended sword. FROST_HEART, NATURE_BREATH and
        // MOLTEN_GEAR get no ingot recipe here; they go only into the staffs below.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ModItems.ETERNAL_INGOT.get(), 1)
                .m_126209_(ModItems.ANCIENT_SOUL.get())
                .m_126132_("has_ancient_soul", m_125977_(ModItems.ANCIENT_SOUL.get()))
                .m_126140_(writer, EternalNightHuntingGround.id("eternal_ingot_from_ancient_soul"));

        /* ========= 专属武器 ========= */

        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.DIAMOND_MACE.get())
                .m_126130_(" E ")
                .m_126130_("DED")
                .m_126130_(" S ")
                .m_126127_('E', ModItems.ETERNAL_BLOCK.get())
                .m_126127_('D', Items.f_42415_) // 钻石
                .m_126127_('S', Items.f_42398_) // 木棒
                .m_126132_("has_eternal_block", m_125977_(ModItems.ETERNAL_BLOCK.get()))
                .m_176498_(writer);

        // The mace above takes 2 eternal blocks, 2 of f_42415_ and 1 of f_42398_. Each staff is a
        // diagonal: its material sits top-right and two of f_42398_ run down to the bottom-left, 3
        // items in all. A vanilla shaped recipe also accepts the mirrored diagonal.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.FROST_STAFF.get())
                .m_126130_("  F")
                .m_126130_(" S ")
                .m_126130_("S  ")
                .m_126127_('F', ModItems.FROST_HEART.get())
                .m_126127_('S', Items.f_42398_)
                .m_126132_("has_frost_heart", m_125977_(ModItems.FROST_HEART.get()))
                .m_176498_(writer);

        // All three staffs share this shape and differ only in the top-right material. Each staff
        // therefore needs a distinct material, or two recipes would match the same grid.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.JUNGLE_STAFF.get())
                .m_126130_("  N")
                .m_126130_(" S ")
                .m_126130_("S  ")
                .m_126127_('N', ModItems.NATURE_BREATH.get())
                .m_126127_('S', Items.f_42398_)
                .m_126132_("has_nature_breath", m_125977_(ModItems.NATURE_BREATH.get()))
                .m_176498_(writer);

        // MOLTEN_GEAR is the only mod input here and also the item the unlock criterion tracks.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.LAVA_STAFF.get())
                .m_126130_("  M")
                .m_126130_(" S ")
                .m_126130_("S  ")
                .m_126127_('M', ModItems.MOLTEN_GEAR.get())
                .m_126127_('S', Items.f_42398_)
                .m_126132_("has_molten_gear", m_125977_(ModItems.MOLTEN_GEAR.get()))
                .m_176498_(writer);

        // A one-column, three-row pattern fits in any of the three grid columns and takes 1
        // eternal block, 1 thunder bone and 1 f_42398_. The finished sword is then used whole,
        // with MECHANICAL_CORE, ANCIENT_SOUL and DIAMOND_MACE, in the four-item shapeless ascended
        // recipe.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.THUNDER_SWORD.get())
                .m_126130_("E")
                .m_126130_("B")
                .m_126130_("S")
                .m_126127_('E', ModItems.ETERNAL_BLOCK.get())
                .m_126127_('B', ModItems.THUNDER_BONE.get())
                .m_126127_('S', Items.f_42398_)
                .m_126132_("has_thunder_bone", m_125977_(ModItems.THUNDER_BONE.get()))
                .m_126140_(writer, EternalNightHuntingGround.id("thunder_sword"));

        // 升级雷电之剑（无形状）
        ShapelessRecipeBuilder.m_245498_(RecipeCategory.COMBAT, ModItems.THUNDER_SWORD_ASCENDED.get())
                .m_126209_(ModItems.THUNDER_SWORD.get())
                .m_126209_(ModItems.MECHANICAL_CORE.get())
                .m_126209_(ModItems.ANCIENT_SOUL.get())
                .m_126209_(ModItems.DIAMOND_MACE.get())
                .m_126132_("has_diamond_mace", m_125977_(ModItems.DIAMOND_MACE.get()))
                .m_126140_(writer, EternalNightHuntingGround.id("thunder_sword_ascended"));

    }
}
