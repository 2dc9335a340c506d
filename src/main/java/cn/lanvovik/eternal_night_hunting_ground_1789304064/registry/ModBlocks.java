/*
 * Registers two blocks under the mod namespace, each built lazily by a supplier once the registry
 * event fires on the bus given to register. ETERNAL_NIGHT_ALTAR is built as an
 * EternalNightAltarBlock and ETERNAL_BLOCK as a plain Block.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.registry;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.block.EternalNightAltarBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(
        ForgeRegistries.BLOCKS,
        "eternal_night_hunting_ground_1789304064"
    );

    /**
     * Shares the map color and the final builder call with ETERNAL_BLOCK, but takes 50.0F and
     * 1200.0F where that block takes 5.0F and 6.0F, uses a different sound, and maps every block
     * state to the constant 8.
     */
    public static final RegistryObject<Block> ETERNAL_NIGHT_ALTAR = BLOCKS.register(
        "eternal_night_altar",
        () -> new EternalNightAltarBlock(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283927_)
            .m_60913_(50.0F, 1200.0F)
            .m_60918_(SoundType.f_56742_)
            .m_60953_(state -> 8)
            .m_60999_())
    );

    public static final RegistryObject<Block> ETERNAL_BLOCK = BLOCKS.register(
        "eternal_block",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283927_)
            .m_60913_(5.0F, 6.0F)
            .m_60918_(SoundType.f_56743_)
            .m_60999_())
    );

    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
