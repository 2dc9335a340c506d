/*
 * Adds item tags during data generation: the six mod weapons are put into ItemTags.f_271388_ in a
 * single call. The block tag lookup future is only passed on to the superclass, and m_6577_ here
 * adds nothing from it.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.datagen;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModItemTagProvider extends ItemTagsProvider {

    public ModItemTagProvider(PackOutput output,
                              CompletableFuture<HolderLookup.Provider> lookup,
                              CompletableFuture<TagsProvider.TagLookup<Block>> blockTags,
                              ExistingFileHelper helper) {
        super(output, lookup, blockTags, "eternal_night_hunting_ground_1789304064", helper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // m_255179_ takes the items as varargs and adds all of them to this one tag. The list
        // matches the six items that ModItemModelProvider renders through handheldItem.
        m_206424_(ItemTags.f_271388_).m_255179_(
                ModItems.DIAMOND_MACE.get(),
                ModItems.FROST_STAFF.get(),
                ModItems.JUNGLE_STAFF.get(),
                ModItems.LAVA_STAFF.get(),
                ModItems.THUNDER_SWORD.get(),
                ModItems.THUNDER_SWORD_ASCENDED.get()
        );
    }
}
