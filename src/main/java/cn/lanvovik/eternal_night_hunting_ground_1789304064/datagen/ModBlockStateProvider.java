/*
 * Writes blockstate and model files for two mod blocks during data generation. The altar gets a
 * custom model with separate side, top and bottom textures, and the eternal block gets a
 * one-texture cube. Each block is paired with an item model through simpleBlockWithItem. The mod
 * id passed to the superclass sets the namespace that modLoc resolves to.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.datagen;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModBlocks;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModBlockStateProvider extends BlockStateProvider {

    public ModBlockStateProvider(PackOutput output, ExistingFileHelper helper) {
        super(output, "eternal_night_hunting_ground_1789304064", helper);
    }

    @Override
    protected void registerStatesAndModels() {
        // 自定义模型给祭坛，纹理路径与 png 一致
        ModelFile altar = models()
                .withExistingParent("eternal_night_altar", mcLoc("block/cube_bottom_top"))
                .texture("side", modLoc("block/eternal_night_altar_side"))
                .texture("top", modLoc("block/eternal_night_altar"))
                .texture("bottom", modLoc("block/eternal_night_altar_bottom"));
        // This writes a blockstate pointing at the altar model and reuses the same model for the
        // block item. The altar and eternal block therefore get no separate entry in
        // ModItemModelProvider.
        simpleBlockWithItem(ModBlocks.ETERNAL_NIGHT_ALTAR.get(), altar);

        // 其它方块继续用默认立方体模型
        simpleBlockWithItem(ModBlocks.ETERNAL_BLOCK.get(),
                cubeAll(ModBlocks.ETERNAL_BLOCK.get()));
    }
}
