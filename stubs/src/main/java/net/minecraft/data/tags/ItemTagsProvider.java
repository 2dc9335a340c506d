// Stand-in for Minecraft 1.20.1 (not the game): writes item tags (data/<ns>/tags/items/...).
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Has no method for copying a block tag into an item tag, so blockTags is never read here;
 * Minecraft's provider copies such tags when it runs.
 */
public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
    /** The block tags, for item tags that copy block tags. */
    protected final CompletableFuture<TagLookup<Block>> blockTags;

    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                            CompletableFuture<TagLookup<Block>> blockTags, String modId,
                            @Nullable ExistingFileHelper existingFileHelper) {
        super(output, "items", lookupProvider, ForgeRegistries.ITEMS::getKey, modId, existingFileHelper);
        this.blockTags = blockTags;
    }

    @Override
    public String getName() {
        return "Item Tags: " + modId;
    }
}
