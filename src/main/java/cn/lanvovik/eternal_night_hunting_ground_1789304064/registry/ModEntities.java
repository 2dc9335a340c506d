/*
 * Registers fourteen entity types, each made lazily from a builder chain once the registry event
 * fires on the bus passed to register. The chains follow three patterns: five boss types in
 * MobCategory.MONSTER with an extra no-argument m_20719_ call, seven types in MobCategory.MISC
 * ending with m_20716_, and two CREATURE types with neither call. Each chain ends by passing a
 * string, and in every entry that string equals the registry id.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.registry;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AncientBeastEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AncientTreeBoss;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.ApocalypseBoss;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.FrostMageBoss;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.LavaEnvoyEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.MechanicalBeastBoss;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.ThunderSkeletonBoss;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.FireballSpellEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.IceBallEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.LavaSkateboardEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.LightningArrowEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.MeteorEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.PoisonDartEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.spell.SnowballHailEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "eternal_night_hunting_ground_1789304064");

    /**
     * Apocalypse takes 3.2F as its second float, the highest of any entry, and passes 12 where the
     * other four bosses pass 10; every boss passes 3 as the second int.
     */
    public static final RegistryObject<EntityType<ApocalypseBoss>> APOCALYPSE =
        ENTITY_TYPES.register("apocalypse", () -> EntityType.Builder.m_20704_(ApocalypseBoss::new, MobCategory.MONSTER)
            .m_20699_(1.4F, 3.2F)
            .m_20719_()
            .m_20702_(12)
            .m_20717_(3)
            .m_20712_("apocalypse"));

    /**
     * Thunder skeleton and frost mage have identical settings and differ only in class and id.
     */
    public static final RegistryObject<EntityType<ThunderSkeletonBoss>> THUNDER_SKELETON =
        ENTITY_TYPES.register("thunder_skeleton", () -> EntityType.Builder.m_20704_(ThunderSkeletonBoss::new, MobCategory.MONSTER)
            .m_20699_(0.8F, 2.2F)
            .m_20719_()
            .m_20702_(10)
            .m_20717_(3)
            .m_20712_("thunder_skeleton"));

    public static final RegistryObject<EntityType<FrostMageBoss>> FROST_MAGE =
        ENTITY_TYPES.register("frost_mage", () -> EntityType.Builder.m_20704_(FrostMageBoss::new, MobCategory.MONSTER)
            .m_20699_(0.8F, 2.2F)
            .m_20719_()
            .m_20702_(10)
            .m_20717_(3)
            .m_20712_("frost_mage"));

    /**
     * Mechanical beast takes 1.6F as its first float, the largest first float of any entry.
     */
    public static final RegistryObject<EntityType<MechanicalBeastBoss>> MECHANICAL_BEAST =
        ENTITY_TYPES.register("mechanical_beast", () -> EntityType.Builder.m_20704_(MechanicalBeastBoss::new, MobCategory.MONSTER)
            .m_20699_(1.6F, 2.4F)
            .m_20719_()
            .m_20702_(10)
            .m_20717_(3)
            .m_20712_("mechanical_beast"));

    public static final RegistryObject<EntityType<AncientTreeBoss>> ANCIENT_TREE =
        ENTITY_TYPES.register("ancient_tree", () -> EntityType.Builder.m_20704_(AncientTreeBoss::new, MobCategory.MONSTER)
            .m_20699_(1.4F, 3.0F)
            .m_20719_()
            .m_20702_(10)
            .m_20717_(3)
            .m_20712_("ancient_tree"));

    /**
     * The explicit type argument on m_20704_ fixes the builder's entity type up front, because the
     * factory call is the receiver of the chain and so has no target type to infer it from. All
     * the MISC entries carry one, while the MONSTER and CREATURE entries leave the type to
     * inference.
     */
    public static final RegistryObject<EntityType<IceBallEntity>> ICE_BALL =
        ENTITY_TYPES.register("ice_ball", () -> EntityType.Builder.<IceBallEntity>m_20704_(IceBallEntity::new, MobCategory.MISC)
            .m_20699_(0.35F, 0.35F)
            .m_20702_(6)
            .m_20717_(10)
            .m_20716_()
            .m_20712_("ice_ball"));

    /**
     * Poison dart, lightning arrow and snowball hail share the same 0.25F pair and the ints 6 and
     * 10, and differ only in class and id.
     */
    public static final RegistryObject<EntityType<PoisonDartEntity>> POISON_DART =
        ENTITY_TYPES.register("poison_dart", () -> EntityType.Builder.<PoisonDartEntity>m_20704_(PoisonDartEntity::new, MobCategory.MISC)
            .m_20699_(0.25F, 0.25F)
            .m_20702_(6)
            .m_20717_(10)
            .m_20716_()
            .m_20712_("poison_dart"));

    public static final RegistryObject<EntityType<LightningArrowEntity>> LIGHTNING_ARROW =
        ENTITY_TYPES.register("lightning_arrow", () -> EntityType.Builder.<LightningArrowEntity>m_20704_(LightningArrowEntity::new, MobCategory.MISC)
            .m_20699_(0.25F, 0.25F)
            .m_20702_(6)
            .m_20717_(10)
            .m_20716_()
            .m_20712_("lightning_arrow"));

    /**
     * Meteor passes 10 and 4 where ice ball, poison dart, lightning arrow, fireball spell and
     * snowball hail pass 6 and 10, though it shares fireball spell's 0.6F pair.
     */
    public static final RegistryObject<EntityType<MeteorEntity>> METEOR =
        ENTITY_TYPES.register("meteor", () -> EntityType.Builder.<MeteorEntity>m_20704_(MeteorEntity::new, MobCategory.MISC)
            .m_20699_(0.6F, 0.6F)
            .m_20702_(10)
            .m_20717_(4)
            .m_20716_()
            .m_20712_("meteor"));

    public static final RegistryObject<EntityType<FireballSpellEntity>> FIREBALL_SPELL =
        ENTITY_TYPES.register("fireball_spell", () -> EntityType.Builder.<FireballSpellEntity>m_20704_(FireballSpellEntity::new, MobCategory.MISC)
            .m_20699_(0.6F, 0.6F)
            .m_20702_(6)
            .m_20717_(10)
            .m_20716_()
            .m_20712_("fireball_spell"));

    /**
     * Ancient beast and lava envoy are CREATURE types built without m_20719_ or m_20716_, and both
     * pass 10 and 3, like the bosses.
     */
    public static final RegistryObject<EntityType<AncientBeastEntity>> ANCIENT_BEAST =
        ENTITY_TYPES.register("ancient_beast", () -> EntityType.Builder.m_20704_(AncientBeastEntity::new, MobCategory.CREATURE)
            .m_20699_(1.4F, 1.6F)
            .m_20702_(10)
            .m_20717_(3)
            .m_20712_("ancient_beast"));

    public static final RegistryObject<EntityType<LavaEnvoyEntity>> LAVA_ENVOY =
        ENTITY_TYPES.register("lava_envoy", () -> EntityType.Builder.m_20704_(LavaEnvoyEntity::new, MobCategory.CREATURE)
            .m_20699_(0.6F, 1.8F)
            .m_20702_(10)
            .m_20717_(3)
            .m_20712_("lava_envoy"));

    public static final RegistryObject<EntityType<SnowballHailEntity>> SNOWBALL_HAIL =
        ENTITY_TYPES.register("snowball_hail", () -> EntityType.Builder.<SnowballHailEntity>m_20704_(SnowballHailEntity::new, MobCategory.MISC)
            .m_20699_(0.25F, 0.25F)
            .m_20702_(6)
            .m_20717_(10)
            .m_20716_()
            .m_20712_("snowball_hail"));

    /**
     * Lava skateboard has the only unequal MISC float pair, 1.0F and 0.25F, and the boss-like ints
     * 10 and 3, while still ending with m_20716_.
     */
    public static final RegistryObject<EntityType<LavaSkateboardEntity>> LAVA_SKATEBOARD =
        ENTITY_TYPES.register("lava_skateboard", () -> EntityType.Builder.<LavaSkateboardEntity>m_20704_(LavaSkateboardEntity::new, MobCategory.MISC)
            .m_20699_(1.0F, 0.25F)
            .m_20702_(10)
            .m_20717_(3)
            .m_20716_()
            .m_20712_("lava_skateboard"));

    /**
     * Attaches the deferred register to the bus; the builder suppliers above run only when its
     * registry event fires, so get() on these fields is usable only after that.
     */
    public static void register(IEventBus bus) {
        ENTITY_TYPES.register(bus);
    }
}
