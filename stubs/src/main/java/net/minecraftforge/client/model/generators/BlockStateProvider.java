// Stand-in for Forge 1.20.1 (not Forge): generates block states (assets/<ns>/blockstates/...) together with their block and item models.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements DataProvider {
    /** Block -> its blockstate JSON, in the order registered. */
    protected final Map<Block, JsonObject> registeredBlocks = new LinkedHashMap<>();
    private final PackOutput output;
    protected final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    public BlockModelProvider models() {
        return blockModels;
    }

    public ItemModelProvider itemModels() {
        return itemModels;
    }

    public ResourceLocation modLoc(String name) {
        return new ResourceLocation(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return new ResourceLocation(name);
    }

    private ResourceLocation key(Block block) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
        if (key == null) {
            throw new IllegalStateException("Block is not registered: " + block);
        }
        return key;
    }

    /** The block's default texture: <ns>:block/<path>. */
    public ResourceLocation blockTexture(Block block) {
        ResourceLocation name = key(block);
        return new ResourceLocation(name.getNamespace(), ModelProvider.BLOCK_FOLDER + "/" + name.getPath());
    }

    /** A cube model with the block's texture on all six faces, named after the block. */
    public ModelFile cubeAll(Block block) {
        return models().cubeAll(key(block).getPath(), blockTexture(block));
    }

    /** One blockstate variant for every state, showing the model. */
    public void simpleBlock(Block block, ModelFile model) {
        if (registeredBlocks.containsKey(block)) {
            throw new IllegalArgumentException("Block state for " + key(block) + " is already defined");
        }
        JsonObject variant = new JsonObject();
        variant.addProperty("model", model.getLocation().toString());
        JsonObject variants = new JsonObject();
        variants.add("", variant);
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        registeredBlocks.put(block, json);
    }

    public void simpleBlock(Block block) {
        simpleBlock(block, cubeAll(block));
    }

    /** The block's item model, parented on the given model. */
    public void simpleBlockItem(Block block, ModelFile model) {
        itemModels().getBuilder(key(block).getPath()).parent(model);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        models().clear();
        itemModels().clear();
        registeredBlocks.clear();
        registerStatesAndModels();
        for (Map.Entry<Block, JsonObject> e : registeredBlocks.entrySet()) {
            ResourceLocation name = key(e.getKey());
            DataProvider.saveStable(cache, e.getValue(), output.getOutputFolder(PackOutput.Target.RESOURCE_PACK)
                    .resolve(name.getNamespace()).resolve("blockstates").resolve(name.getPath() + ".json"));
        }
        models().generateAll(cache);
        itemModels().generateAll(cache);
        // Returns an already finished future and drops whatever saveStable returns, whereas Forge
        // returns CompletableFuture.allOf over the model and block state writes.
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Block States: " + modid;
    }
}
