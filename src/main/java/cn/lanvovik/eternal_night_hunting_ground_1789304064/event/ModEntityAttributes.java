/*
 * Registers attribute sets for seven entity types when the attribute-creation event fires. Six
 * types each pass their own class's createAttributes builder through m_22265_. The lava envoy
 * instead starts from LavaEnvoyEntity.m_33035_ and sets four attributes before the same call.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.event;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AncientBeastEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AncientTreeBoss;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.ApocalypseBoss;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.FrostMageBoss;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.LavaEnvoyEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.MechanicalBeastBoss;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.ThunderSkeletonBoss;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEntities;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod bus is required here because EntityAttributeCreationEvent is posted on the mod event
 * bus, not the general Forge bus; subscribing elsewhere would never receive it.
 */
@Mod.EventBusSubscriber(modid = "eternal_night_hunting_ground_1789304064", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntityAttributes {
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.APOCALYPSE.get(), ApocalypseBoss.createAttributes().m_22265_());
        event.put(ModEntities.THUNDER_SKELETON.get(), ThunderSkeletonBoss.createAttributes().m_22265_());
        event.put(ModEntities.FROST_MAGE.get(), FrostMageBoss.createAttributes().m_22265_());
        event.put(ModEntities.MECHANICAL_BEAST.get(), MechanicalBeastBoss.createAttributes().m_22265_());
        event.put(ModEntities.ANCIENT_TREE.get(), AncientTreeBoss.createAttributes().m_22265_());
        event.put(ModEntities.ANCIENT_BEAST.get(), AncientBeastEntity.createAttributes().m_22265_());
        // The envoy's four attributes are set to 20, 2.5, 0.3 and 32 on top of the base builder,
        // so changing its stats means editing these literals, not a createAttributes method.
        event.put(ModEntities.LAVA_ENVOY.get(), LavaEnvoyEntity.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22281_, 2.5D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22265_());
    }
}
