package cn.lanvovik.eternal_night_hunting_ground_1789304064.registry;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.block.entity.EternalNightAltarBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "eternal_night_hunting_ground_1789304064");

    /**
     * The block entity type is bound only to the altar block; any other block that creates this
     * entity needs to be passed here as well.
     */
    public static final RegistryObject<BlockEntityType<EternalNightAltarBlockEntity>> ETERNAL_NIGHT_ALTAR =
        BLOCK_ENTITIES.register("eternal_night_altar", () ->
            BlockEntityType.Builder.m_155273_(EternalNightAltarBlockEntity::new, ModBlocks.ETERNAL_NIGHT_ALTAR.get())
                .m_58966_(null));

    /**
     * The mod event bus must receive this before registration events fire, or every RegistryObject
     * here stays empty.
     */
    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }
}
