// Stand-in for Minecraft 1.20.1 (not the game): the vanilla items the mod names, each registered under its id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only the vanilla items the mod refers to are here. They are plain items (block items included)
 * and are put into ForgeRegistries.ITEMS under their minecraft: ids when this class loads.
 */
public class Items {
    /** AIR */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));

    // ----- blocks as items -----
    /** IRON_BLOCK */
    public static final Item f_41913_ = register("iron_block", new Item(new Item.Properties()));
    /** LAPIS_BLOCK */
    public static final Item f_41854_ = register("lapis_block", new Item(new Item.Properties()));
    /** COPPER_BLOCK */
    public static final Item f_151000_ = register("copper_block", new Item(new Item.Properties()));
    /** OBSIDIAN */
    public static final Item f_41999_ = register("obsidian", new Item(new Item.Properties()));
    /** CRYING_OBSIDIAN */
    public static final Item f_42754_ = register("crying_obsidian", new Item(new Item.Properties()));
    /** WHITE_WOOL */
    public static final Item f_41870_ = register("white_wool", new Item(new Item.Properties()));
    /** OAK_SAPLING */
    public static final Item f_42799_ = register("oak_sapling", new Item(new Item.Properties()));
    /** VINE */
    public static final Item f_42029_ = register("vine", new Item(new Item.Properties()));
    /** MOSS_BLOCK */
    public static final Item f_151016_ = register("moss_block", new Item(new Item.Properties()));
    /** SPORE_BLOSSOM */
    public static final Item f_151014_ = register("spore_blossom", new Item(new Item.Properties()));
    /** BEE_NEST */
    public static final Item f_42785_ = register("bee_nest", new Item(new Item.Properties()));
    /** BLUE_ICE */
    public static final Item f_42363_ = register("blue_ice", new Item(new Item.Properties()));
    /** MAGMA_BLOCK */
    public static final Item f_42258_ = register("magma_block", new Item(new Item.Properties()));
    /** CONDUIT */
    public static final Item f_42364_ = register("conduit", new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    /** LIGHTNING_ROD */
    public static final Item f_151041_ = register("lightning_rod", new Item(new Item.Properties()));

    // ----- items -----
    /** ARROW */
    public static final Item f_42412_ = register("arrow", new Item(new Item.Properties()));
    /** SPECTRAL_ARROW */
    public static final Item f_42737_ = register("spectral_arrow", new Item(new Item.Properties()));
    /** DIAMOND */
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    /** NETHERITE_INGOT */
    public static final Item f_42418_ = register("netherite_ingot", new Item(new Item.Properties().m_41486_()));
    /** NETHERITE_SCRAP */
    public static final Item f_42419_ = register("netherite_scrap", new Item(new Item.Properties().m_41486_()));
    /** STICK */
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    /** DIAMOND_BOOTS (a plain item here, not wearable armour) */
    public static final Item f_42475_ = register("diamond_boots", new Item(new Item.Properties().m_41503_(429)));
    /** LAVA_BUCKET */
    public static final Item f_42448_ = register("lava_bucket", new Item(new Item.Properties().m_41487_(1)));
    /** SNOWBALL */
    public static final Item f_42452_ = register("snowball", new Item(new Item.Properties().m_41487_(16)));
    /** ENCHANTED_GOLDEN_APPLE */
    public static final Item f_42437_ = register("enchanted_golden_apple", new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
    /** MAGMA_CREAM */
    public static final Item f_42542_ = register("magma_cream", new Item(new Item.Properties()));
    /** BLAZE_POWDER */
    public static final Item f_42593_ = register("blaze_powder", new Item(new Item.Properties()));
    /** FIRE_CHARGE */
    public static final Item f_42613_ = register("fire_charge", new Item(new Item.Properties()));
    /** WITHER_SKELETON_SKULL */
    public static final Item f_42679_ = register("wither_skeleton_skull", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /** NETHER_STAR */
    public static final Item f_42686_ = register("nether_star", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /** ENCHANTED_BOOK */
    public static final Item f_42690_ = register("enchanted_book", new EnchantedBookItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    /** PRISMARINE_SHARD */
    public static final Item f_42695_ = register("prismarine_shard", new Item(new Item.Properties()));
    /** TRIDENT */
    public static final Item f_42713_ = register("trident", new Item(new Item.Properties().m_41503_(250)));
    /** HEART_OF_THE_SEA */
    public static final Item f_42716_ = register("heart_of_the_sea", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /** DRAGON_BREATH */
    public static final Item f_42735_ = register("dragon_breath", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /** MUSIC_DISC_5 */
    public static final Item f_220217_ = register("music_disc_5", new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    /** ECHO_SHARD */
    public static final Item f_220224_ = register("echo_shard", new Item(new Item.Properties()));

    private Items() {
    }

    /**
     * Unlike the game, where registering a block's item also records it in Item.f_41373_ under its
     * block, this stub only puts the item into the registry, so f_41373_ gets no entry for any
     * block listed here.
     */
    private static Item register(String path, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", path), item);
        return item;
    }
}
