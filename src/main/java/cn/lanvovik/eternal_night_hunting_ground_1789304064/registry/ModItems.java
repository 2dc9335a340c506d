/*
 * Registers the mod's items through a single DeferredRegister: each static field holds a
 * RegistryObject, and its supplier is run only after register(bus) hooks ITEMS onto the event bus
 * and Forge's item registry event fires. Materials and the tool tier's repair item are plain Item
 * instances, block items wrap entries from ModBlocks, and the emblems and spawn eggs point at
 * entity types from ModEntities. Those ModBlocks and ModEntities lookups sit inside the suppliers,
 * so none of them are resolved while this class is merely loading.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.registry;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.item.DiamondMaceItem;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.item.FrostStaffItem;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.item.GuideBookItem;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.item.JungleStaffItem;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.item.LavaStaffItem;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.item.SummonEmblemItem;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.item.ThunderSwordAscendedItem;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.item.ThunderSwordItem;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.item.WhiteWoodArmorItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * The string passed here is the namespace for every name registered below, so "eternal_ingot"
     * ends up as that namespace plus ":eternal_ingot". Calling get() on any field before the
     * registry event has filled it does not return a usable item.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "eternal_night_hunting_ground_1789304064");

    // --- 材料与碎片 ---
    public static final RegistryObject<Item> ETERNAL_INGOT = ITEMS.register("eternal_ingot",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41486_()));

    public static final RegistryObject<Item> ETERNAL_NUGGET = ITEMS.register("eternal_nugget",
            () -> new Item(new Item.Properties().m_41486_()));

    public static final RegistryObject<Item> APOCALYPSE_CORE = ITEMS.register("apocalypse_core",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    public static final RegistryObject<Item> THUNDER_BONE = ITEMS.register("thunder_bone",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> FROST_HEART = ITEMS.register("frost_heart",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> MECHANICAL_CORE = ITEMS.register("mechanical_core",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE).m_41486_()));
    public static final RegistryObject<Item> ANCIENT_SOUL = ITEMS.register("ancient_soul",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> NATURE_BREATH = ITEMS.register("nature_breath",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> MOLTEN_GEAR = ITEMS.register("molten_gear",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41486_()));

    // --- 方块物品 ---
    public static final RegistryObject<Item> ETERNAL_NIGHT_ALTAR = ITEMS.register("eternal_night_altar",
            () -> new BlockItem(ModBlocks.ETERNAL_NIGHT_ALTAR.get(), new Item.Properties()));
    public static final RegistryObject<Item> ETERNAL_BLOCK = ITEMS.register("eternal_block",
            () -> new BlockItem(ModBlocks.ETERNAL_BLOCK.get(), new Item.Properties().m_41486_()));

    // --- 特殊物品 (书) ---
    public static final RegistryObject<Item> GUIDE_BOOK = ITEMS.register("guide_book",
            () -> new GuideBookItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    // --- 召唤信物 (Emblems) ---
    public static final RegistryObject<Item> APOCALYPSE_EMBLEM = ITEMS.register("apocalypse_emblem",
            () -> new SummonEmblemItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.EPIC), "apocalypse", () -> ModEntities.APOCALYPSE.get()));

    public static final RegistryObject<Item> THUNDER_EMBLEM = ITEMS.register("thunder_emblem",
            () -> new SummonEmblemItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE), "thunder_skeleton", () -> ModEntities.THUNDER_SKELETON.get()));

    public static final RegistryObject<Item> FROST_EMBLEM = ITEMS.register("frost_emblem",
            () -> new SummonEmblemItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE), "frost_mage", () -> ModEntities.FROST_MAGE.get()));

    public static final RegistryObject<Item> MOLTEN_EMBLEM = ITEMS.register("molten_emblem",
            () -> new SummonEmblemItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE), "mechanical_beast", () -> ModEntities.MECHANICAL_BEAST.get()));

    public static final RegistryObject<Item> ANCIENT_EMBLEM = ITEMS.register("ancient_emblem",
            () -> new SummonEmblemItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE), "ancient_tree", () -> ModEntities.ANCIENT_TREE.get()));

    // --- 套装与法器 ---
    public static final RegistryObject<Item> WHITE_WOOD_HELMET = ITEMS.register("white_wood_helmet",
            () -> new WhiteWoodArmorItem(ModArmorMaterials.WHITE_WOOD, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> WHITE_WOOD_CHESTPLATE = ITEMS.register("white_wood_chestplate",
            () -> new WhiteWoodArmorItem(ModArmorMaterials.WHITE_WOOD, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> WHITE_WOOD_LEGGINGS = ITEMS.register("white_wood_leggings",
            () -> new WhiteWoodArmorItem(ModArmorMaterials.WHITE_WOOD, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> WHITE_WOOD_BOOTS = ITEMS.register("white_wood_boots",
            () -> new WhiteWoodArmorItem(ModArmorMaterials.WHITE_WOOD, ArmorItem.Type.BOOTS, new Item.Properties()));
    /**
     * Unlike the four pieces above, the gauntlet is a plain Item with no armor material or slot
     * type.
     */
    public static final RegistryObject<Item> WHITE_WOOD_GAUNTLET = ITEMS.register("white_wood_gauntlet",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> DIAMOND_MACE = ITEMS.register("diamond_mace",
            () -> new DiamondMaceItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> FROST_STAFF = ITEMS.register("frost_staff",
            () -> new FrostStaffItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> JUNGLE_STAFF = ITEMS.register("jungle_staff",
            () -> new JungleStaffItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> LAVA_STAFF = ITEMS.register("lava_staff",
            () -> new LavaStaffItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));

    // --- 终极武器 ---
    public static final RegistryObject<Item> THUNDER_SWORD = ITEMS.register("thunder_sword",
            () -> new ThunderSwordItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Item> THUNDER_SWORD_ASCENDED = ITEMS.register("thunder_sword_ascended",
            () -> new ThunderSwordAscendedItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_()));

    // --- 刷怪蛋 (Spawn Eggs) ---
    public static final RegistryObject<Item> APOCALYPSE_SPAWN_EGG = ITEMS.register("apocalypse_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.APOCALYPSE, 0xB8860B, 0x2A1C00, new Item.Properties()));
    public static final RegistryObject<Item> THUNDER_SPAWN_EGG = ITEMS.register("thunder_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.THUNDER_SKELETON, 0x0F52BA, 0x03122E, new Item.Properties()));
    /**
     * The high byte of these colours is zero, so 0xFFFF is read as 0x00FFFF and 0x3A45 as
     * 0x003A45.
     */
    public static final RegistryObject<Item> FROST_SPAWN_EGG = ITEMS.register("frost_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.FROST_MAGE, 0xFFFF, 0x3A45, new Item.Properties()));
    public static final RegistryObject<Item> MECHANICAL_SPAWN_EGG = ITEMS.register("mechanical_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.MECHANICAL_BEAST, 0xFF4500, 0x3A0F00, new Item.Properties()));
    public static final RegistryObject<Item> ANCIENT_SPAWN_EGG = ITEMS.register("ancient_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ANCIENT_TREE,  0x2E8B57, 0x082A18, new Item.Properties()));

    /**
     * Attaches ITEMS to the given bus. If this is never called, none of the suppliers above run
     * and every field stays empty.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
