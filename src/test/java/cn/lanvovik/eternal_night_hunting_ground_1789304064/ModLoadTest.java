/*
 * Boots the host and checks the registration results. Every deferred register must resolve with an
 * exact entry count, seven entity types must have default attributes, the network channel must
 * carry the air-jump packet and six event subscribers must be recorded. The main creative tab must
 * list 33 items in a fixed order. Each test calls Host.boot() first, so neither test relies on the
 * other having run. The counts are exact, so adding or removing a registration means updating them
 * here.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.client.ClientSetup;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.network.AirJumpPacket;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.network.ModNetwork;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModBlockEntities;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModBlocks;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModCreativeTabs;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEffects;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEntities;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

/** J1 and J2: the host loads the mod and builds its creative tab. */
class ModLoadTest {

    /**
     * Resolves every entry and fails with that entry's id if it resolves to null. It then returns
     * the entry count, so callers can pin the exact number of registrations.
     */
    private static int resolved(DeferredRegister<?> register) {
        for (RegistryObject<?> entry : register.getEntries()) {
            assertNotNull(entry.get(), entry.getId().toString());
        }
        return register.getEntries().size();
    }

    @Test
    void hostLoadsEveryRegisterAttributesChannelAndSubscribers() {
        Host.boot();
        // The 33 items checked here match the 33 stacks the creative tab test expects to find.
        assertEquals(2, resolved(ModBlocks.BLOCKS));
        assertEquals(33, resolved(ModItems.ITEMS));
        assertEquals(1, resolved(ModBlockEntities.BLOCK_ENTITIES));
        assertEquals(14, resolved(ModEntities.ENTITY_TYPES));
        assertEquals(3, resolved(ModEffects.MOB_EFFECTS));
        assertEquals(1, resolved(ModCreativeTabs.CREATIVE_MODE_TABS));

        // Keeps only the entity types that pass DefaultAttributes.m_22301_. Exactly 7 of the 14
        // registered types must pass.
        List<EntityType<?>> living = ModEntities.ENTITY_TYPES.getEntries().stream()
                .map(RegistryObject::get)
                .filter(DefaultAttributes::m_22301_)
                .collect(Collectors.toList());
        assertEquals(7, living.size());
        // Casting through EntityType<?> first lets the compiler accept the narrowing to a
        // LivingEntity type. That cast is unchecked, hence the suppression.
        @SuppressWarnings("unchecked")
        EntityType<? extends LivingEntity> apocalypse = (EntityType<? extends LivingEntity>) (EntityType<?>) ModEntities.APOCALYPSE.get();
        // APOCALYPSE's default attribute set must report exactly 2000.0 for Attributes.f_22276_.
        assertEquals(2000.0, DefaultAttributes.m_22297_(apocalypse).m_22245_(Attributes.f_22276_));

        // The class only has to appear among the map's values, whatever key it was registered
        // under.
        assertTrue(ModNetwork.CHANNEL.messages().containsValue(AirJumpPacket.class));
        // orElseThrow fails the test if no subscriber of type ClientSetup was recorded.
        Host.Subscriber client = Host.subscribers().stream()
                .filter(s -> s.type() == ClientSetup.class).findFirst().orElseThrow();
        assertEquals(Mod.EventBusSubscriber.Bus.MOD, client.bus());
        assertTrue(client.registered());
        // ClientSetup counts toward this total of six subscribers.
        assertEquals(6, Host.subscribers().size());
        // The global item registry must return the same object for this id as the mod's
        // RegistryObject. This shows that EternalNightHuntingGround.id builds the key the register
        // used.
        assertEquals(ForgeRegistries.ITEMS.getValue(EternalNightHuntingGround.id("diamond_mace")), ModItems.DIAMOND_MACE.get());
    }

    @Test
    void creativeTabListsTheItemsInOrder() {
        Host.boot();
        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        // Keeps only the path part of each stack's registry key, via m_135815_, so the ids
        // compared below carry no namespace.
        List<String> ids = tab.m_261235_().stream()
                .map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_())
                .collect(Collectors.toList());
        assertEquals(33, ids.size());
        // Only the first two entries, index 27 and the last entry (index 32) are pinned.
        // Reordering the tab's contents breaks these checks.
        assertEquals("eternal_night_altar", ids.get(0));
        assertEquals("guide_book", ids.get(1));
        assertEquals("thunder_sword_ascended", ids.get(27));
        assertEquals("ancient_spawn_egg", ids.get(32));
        // The stack from the tab's m_40787_ must hold the APOCALYPSE_CORE item.
        assertEquals(ModItems.APOCALYPSE_CORE.get(), tab.m_40787_().m_41720_());
        assertEquals("creativetab.eternal_night_hunting_ground_1789304064.main", keyOf(tab));
    }

    /**
     * The cast assumes the tab's component contents are TranslatableContents. Any other contents
     * type throws ClassCastException and fails the test.
     */
    private static String keyOf(CreativeModeTab tab) {
        return ((net.minecraft.network.chat.contents.TranslatableContents) tab.m_40786_().m_214077_()).m_237508_();
    }
}
