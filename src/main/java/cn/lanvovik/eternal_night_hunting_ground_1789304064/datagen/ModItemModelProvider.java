/*
 * Generates item model files. Flat items go through basicItem, which uses the generated parent
 * with one texture layer named after the item. The six weapons go through the private
 * handheldItem, which builds the same single-layer model on the handheld parent instead. The altar
 * and eternal block items are not listed because simpleBlockWithItem in ModBlockStateProvider
 * already writes their item models.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.datagen;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModItemModelProvider extends ItemModelProvider {

    public ModItemModelProvider(PackOutput output, ExistingFileHelper helper) {
        super(output, "eternal_night_hunting_ground_1789304064", helper);
    }

    @Override
    protected void registerModels() {
        // 材料/消耗品（全部使用 generated）
        basicItem(ModItems.ETERNAL_INGOT.get());
        // Every basicItem entry needs a matching png under the mod's item textures. The
        // ExistingFileHelper check stops generation when a texture is missing.
        basicItem(ModItems.ETERNAL_NUGGET.get());
        basicItem(ModItems.GUIDE_BOOK.get());

        basicItem(ModItems.APOCALYPSE_CORE.get());
        basicItem(ModItems.THUNDER_BONE.get());
        basicItem(ModItems.FROST_HEART.get());
        basicItem(ModItems.MECHANICAL_CORE.get());
        basicItem(ModItems.ANCIENT_SOUL.get());
        basicItem(ModItems.NATURE_BREATH.get());
        basicItem(ModItems.MOLTEN_GEAR.get());

        basicItem(ModItems.APOCALYPSE_EMBLEM.get());
        basicItem(ModItems.THUNDER_EMBLEM.get());
        basicItem(ModItems.FROST_EMBLEM.get());
        basicItem(ModItems.MOLTEN_EMBLEM.get());
        basicItem(ModItems.ANCIENT_EMBLEM.get());

        // 盔甲
        basicItem(ModItems.WHITE_WOOD_HELMET.get());
        basicItem(ModItems.WHITE_WOOD_CHESTPLATE.get());
        basicItem(ModItems.WHITE_WOOD_LEGGINGS.get());
        basicItem(ModItems.WHITE_WOOD_BOOTS.get());
        basicItem(ModItems.WHITE_WOOD_GAUNTLET.get());

        // 武器（手持渲染）
        handheldItem(ModItems.DIAMOND_MACE);
        handheldItem(ModItems.FROST_STAFF);
        handheldItem(ModItems.JUNGLE_STAFF);
        handheldItem(ModItems.LAVA_STAFF);
        handheldItem(ModItems.THUNDER_SWORD);
        handheldItem(ModItems.THUNDER_SWORD_ASCENDED);


        // 刷怪蛋
        basicItem(ModItems.APOCALYPSE_SPAWN_EGG.get());
        // The spawn eggs use the same flat generated model as the materials, so each one needs its
        // own item texture.
        basicItem(ModItems.THUNDER_SPAWN_EGG.get());
        basicItem(ModItems.FROST_SPAWN_EGG.get());
        basicItem(ModItems.MECHANICAL_SPAWN_EGG.get());
        basicItem(ModItems.ANCIENT_SPAWN_EGG.get());
    }

    /**
     * 用于注册 handheld 类型武器，例如剑、法杖等
     */
    private void handheldItem(RegistryObject<Item> item) {
        // The string m_135815_ gives from the registry id names both the model and its texture. If
        // it yields thunder_sword, the model item/thunder_sword is written with layer0 at
        // eternal_night_hunting_ground_1789304064:item/thunder_sword.
        String name = item.getId().m_135815_();
        // A ResourceLocation without a namespace falls back to minecraft, so the parent is the
        // vanilla handheld model. The texture namespace is spelled out again here and has to match
        // the mod id given to super.
        withExistingParent(name, new ResourceLocation("item/handheld"))
                .texture("layer0", new ResourceLocation("eternal_night_hunting_ground_1789304064", "item/" + name));
    }
}
