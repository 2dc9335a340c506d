/*
 * Registers one creative tab, "main", through a deferred register, so its builder runs only when
 * the registry event fires and not when this class loads. The tab gets an APOCALYPSE_CORE
 * ItemStack made by a supplier, a Component built from a language key, and a display lambda that
 * adds each entry to output in turn. The ItemStack supplier and the lambda are invoked later
 * still, so their ModItems lookups do not happen at class load.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
        DeferredRegister.create(Registries.f_279569_, "eternal_night_hunting_ground_1789304064");

    public static final RegistryObject<CreativeModeTab> MAIN = CREATIVE_MODE_TABS.register("main", () ->
        CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModItems.APOCALYPSE_CORE.get()))
            .m_257941_(Component.m_237115_("creativetab.eternal_night_hunting_ground_1789304064.main"))
            .m_257501_((params, output) -> {
                // Items appear in the order of these calls, 33 in all: the altar and guide book,
                // then ingot, nugget, block, the cores and other drops, the emblems, the four
                // armor pieces and gauntlet, the mace, staves and swords, and the spawn eggs last.
                // An item in ModItems shows in this tab only if it is added here.
                output.m_246326_(ModItems.ETERNAL_NIGHT_ALTAR.get());
                output.m_246326_(ModItems.GUIDE_BOOK.get());
                output.m_246326_(ModItems.ETERNAL_INGOT.get());
                output.m_246326_(ModItems.ETERNAL_NUGGET.get());
                output.m_246326_(ModItems.ETERNAL_BLOCK.get());
                output.m_246326_(ModItems.APOCALYPSE_CORE.get());
                output.m_246326_(ModItems.THUNDER_BONE.get());
                output.m_246326_(ModItems.FROST_HEART.get());
                output.m_246326_(ModItems.MECHANICAL_CORE.get());
                output.m_246326_(ModItems.ANCIENT_SOUL.get());
                output.m_246326_(ModItems.NATURE_BREATH.get());
                output.m_246326_(ModItems.MOLTEN_GEAR.get());
                output.m_246326_(ModItems.APOCALYPSE_EMBLEM.get());
                output.m_246326_(ModItems.THUNDER_EMBLEM.get());
                output.m_246326_(ModItems.FROST_EMBLEM.get());
                output.m_246326_(ModItems.MOLTEN_EMBLEM.get());
                output.m_246326_(ModItems.ANCIENT_EMBLEM.get());
                output.m_246326_(ModItems.WHITE_WOOD_HELMET.get());
                output.m_246326_(ModItems.WHITE_WOOD_CHESTPLATE.get());
                output.m_246326_(ModItems.WHITE_WOOD_LEGGINGS.get());
                output.m_246326_(ModItems.WHITE_WOOD_BOOTS.get());
                output.m_246326_(ModItems.WHITE_WOOD_GAUNTLET.get());
                output.m_246326_(ModItems.DIAMOND_MACE.get());
                output.m_246326_(ModItems.FROST_STAFF.get());
                output.m_246326_(ModItems.JUNGLE_STAFF.get());
                output.m_246326_(ModItems.LAVA_STAFF.get());
                output.m_246326_(ModItems.THUNDER_SWORD.get());
                output.m_246326_(ModItems.THUNDER_SWORD_ASCENDED.get());
                output.m_246326_(ModItems.APOCALYPSE_SPAWN_EGG.get());
                output.m_246326_(ModItems.THUNDER_SPAWN_EGG.get());
                output.m_246326_(ModItems.FROST_SPAWN_EGG.get());
                output.m_246326_(ModItems.MECHANICAL_SPAWN_EGG.get());
                output.m_246326_(ModItems.ANCIENT_SPAWN_EGG.get());
            })
            .m_257652_());

    /**
     * The tab exists only after the registry event on the given bus fires, and until then
     * MAIN.get() has nothing to return.
     */
    public static void register(IEventBus bus) {
        CREATIVE_MODE_TABS.register(bus);
    }
}
