/*
 * Mod entry point. The constructor takes the mod event bus and passes it to each registry holder.
 * It then subscribes two listeners on that same bus. Common setup queues network channel
 * registration as deferred work. The data-gather listener wires recipe, tag, block-state and
 * item-model providers into the generator, split between server-side data and client-side assets.
 * The static id helper builds resource locations in this mod's namespace for the rest of the code.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.datagen.ModBlockStateProvider;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.datagen.ModBlockTagProvider;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.datagen.ModItemModelProvider;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.datagen.ModItemTagProvider;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.datagen.ModRecipeProvider;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.network.ModNetwork;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModBlockEntities;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModBlocks;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModCreativeTabs;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEffects;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEntities;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The mod's start: hands the mod event bus to every register and sets up the network channel. */
@Mod(EternalNightHuntingGround.MODID)
public class EternalNightHuntingGround {
    public static final String MODID = "eternal_night_hunting_ground_1789304064";

    public EternalNightHuntingGround() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(bus);
        ModItems.register(bus);
        ModBlockEntities.register(bus);
        ModEntities.register(bus);
        ModEffects.register(bus);
        ModCreativeTabs.register(bus);
        // Both listeners go on the mod bus, the one handed to the registers, because common setup
        // and data gathering are mod lifecycle events fired there.
        bus.addListener(this::commonSetup);
        bus.addListener(this::gatherData);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers channel registration until the parallel setup phase has finished and
        // runs it on the main thread.
        event.enqueueWork(ModNetwork::register);
    }

    private void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = event.getPackOutput();
        CompletableFuture<HolderLookup.Provider> lookup = event.getLookupProvider();
        ExistingFileHelper helper = event.getExistingFileHelper();
        // Recipes and tags are server data and are added only when includeServer is set; block
        // states and item models are client assets and follow includeClient. A server-only run
        // therefore adds three providers and a client-only run adds two.
        generator.addProvider(event.includeServer(), new ModRecipeProvider(output));
        // The block tag provider is kept in a local because the item tag provider is built from a
        // value read from it, so block tags must be added before item tags.
        ModBlockTagProvider blockTags = generator.addProvider(event.includeServer(),
                new ModBlockTagProvider(output, lookup, helper));
        generator.addProvider(event.includeServer(),
                new ModItemTagProvider(output, lookup, blockTags.m_274426_(), helper));
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(output, helper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, helper));
    }

    /**
     * For example, id("block/eternal_night_altar") gives
     * eternal_night_hunting_ground_1789304064:block/eternal_night_altar.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MODID, path);
    }
}
