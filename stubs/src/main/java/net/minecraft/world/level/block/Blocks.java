// Stand-in for Minecraft 1.20.1 (not the game): the vanilla blocks the mod refers to, and a few plain ones around them.
package net.minecraft.world.level.block;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    private static final Map<String, Block> BY_NAME = new LinkedHashMap<>();
    /** Vanilla blocks by their path under the "minecraft" namespace, in declaration order (for a host registry). */
    public static final Map<String, Block> VANILLA = Collections.unmodifiableMap(BY_NAME);

    /** AIR */
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().air().m_60910_().m_280170_()));
    /** STONE */
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F).m_60999_()));
    /** GRASS_BLOCK */
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    /** DIRT */
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
    /** SAND */
    public static final Block f_49992_ = register("sand", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56746_)));
    /** BEDROCK */
    public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
    /** OAK_PLANKS */
    public static final Block f_50705_ = register("oak_planks", new Block(Properties.m_284310_().m_60913_(2.0F, 3.0F).m_60918_(SoundType.f_56736_)));
    /** OAK_LOG */
    public static final Block f_49999_ = register("oak_log", new Block(Properties.m_284310_().m_60978_(2.0F).m_60918_(SoundType.f_56736_)));
    /** OAK_LEAVES */
    public static final Block f_50050_ = register("oak_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60977_().m_60918_(SoundType.f_56740_).m_60955_()));
    /** GRASS (the short plant) */
    public static final Block f_50034_ = register("grass", new Block(Properties.m_284310_().m_280170_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
    /** FARMLAND */
    public static final Block f_50093_ = register("farmland", new Block(Properties.m_284310_().m_60978_(0.6F).m_60977_()));
    /** ICE */
    public static final Block f_50126_ = register("ice", new Block(Properties.m_284310_().m_60978_(0.5F).m_60977_().m_60918_(SoundType.f_56744_).m_60955_()));
    /** SNOW_BLOCK */
    public static final Block f_50127_ = register("snow_block", new Block(Properties.m_284310_().m_60999_().m_60978_(0.2F).m_60918_(SoundType.f_56747_)));
    /** PACKED_ICE */
    public static final Block f_50354_ = register("packed_ice", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56744_)));
    /** MAGMA_BLOCK */
    public static final Block f_50450_ = register("magma_block", new Block(Properties.m_284310_().m_60999_().m_60953_(s -> 3).m_60977_().m_60978_(0.5F)));
    /** BLUE_ICE */
    public static final Block f_50568_ = register("blue_ice", new Block(Properties.m_284310_().m_60978_(2.8F).m_60918_(SoundType.f_56744_)));
    /** SWEET_BERRY_BUSH */
    public static final Block f_50685_ = register("sweet_berry_bush", new SweetBerryBushBlock(Properties.m_284310_().m_60977_().m_60910_().m_60918_(SoundType.f_56758_)));

    private static final Set<Block> DIRT = Set.of(f_50440_, f_50493_);

    private Blocks() {
    }

    private static Block register(String name, Block block) {
        BY_NAME.put(name, block);
        return block;
    }

    /** Whether the block is in the dirt group (what the game's dirt tag holds among these blocks). */
    public static boolean isDirt(Block block) {
        return DIRT.contains(block);
    }
}
