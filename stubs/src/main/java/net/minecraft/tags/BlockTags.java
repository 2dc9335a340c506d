// Stand-in for Minecraft 1.20.1 (not the game): block tag names the mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Only seven of the game's block tag keys are declared here; the game's class declares many more.
 */
public final class BlockTags {
    public static final TagKey<Block> f_13082_ = vanilla("climbable");
    public static final TagKey<Block> f_144280_ = vanilla("mineable/axe");
    public static final TagKey<Block> f_144282_ = vanilla("mineable/pickaxe");
    public static final TagKey<Block> f_144283_ = vanilla("mineable/shovel");
    public static final TagKey<Block> f_144284_ = vanilla("needs_diamond_tool");
    public static final TagKey<Block> f_144285_ = vanilla("needs_iron_tool");
    public static final TagKey<Block> f_144286_ = vanilla("needs_stone_tool");

    private BlockTags() {
    }

    private static TagKey<Block> vanilla(String name) {
        return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation(name));
    }

    /** Forge: create(location) - a block tag of any namespace. */
    public static TagKey<Block> create(ResourceLocation location) {
        return TagKey.m_203882_(Registries.f_256747_, location);
    }
}
