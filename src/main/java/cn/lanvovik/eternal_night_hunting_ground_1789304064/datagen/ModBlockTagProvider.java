/*
 * Fills block tags during data generation. The altar and the eternal block are added to tags taken
 * from BlockTags, and one tag in the mod's namespace is created with no entries. The superclass
 * calls m_6577_ with a registry lookup, which this body does not read.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.datagen;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.EternalNightHuntingGround;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModBlockTagProvider extends BlockTagsProvider {

    public ModBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup, ExistingFileHelper helper) {
        super(output, lookup, "eternal_night_hunting_ground_1789304064", helper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // Each m_206424_ call on the same tag key reaches the builder for that one tag. So the two
        // calls on f_144282_ put both blocks into it, and the second call does not replace the
        // first.
        m_206424_(BlockTags.f_144282_).m_255245_(ModBlocks.ETERNAL_NIGHT_ALTAR.get());
        m_206424_(BlockTags.f_144282_).m_255245_(ModBlocks.ETERNAL_BLOCK.get());
        // The two blocks part ways here: only the altar goes into f_144284_, and only the eternal
        // block goes into f_144286_.
        m_206424_(BlockTags.f_144284_).m_255245_(ModBlocks.ETERNAL_NIGHT_ALTAR.get());
        m_206424_(BlockTags.f_144286_).m_255245_(ModBlocks.ETERNAL_BLOCK.get());
        /* 生成一个空的自定义标签 */
        m_206424_(BlockTags.create(EternalNightHuntingGround.id("incorrect_for_eternal_tool")));
    }
}
