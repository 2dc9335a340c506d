// Stand-in for Minecraft 1.20.1 (not the game): a tags provider whose values name themselves (blocks, items) through their registry.
package net.minecraft.data.tags;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    /** The registry id of a value; null when it is not registered. */
    private final Function<T, ResourceLocation> keyExtractor;

    /**
     * Takes a tag folder name and a function to registry ids, where Minecraft's constructor takes
     * a registry key and a function to resource keys; the ids written into the tags are the same.
     */
    public IntrinsicHolderTagsProvider(PackOutput output, String tagFolder, CompletableFuture<HolderLookup.Provider> lookupProvider,
                                       Function<T, ResourceLocation> keyExtractor, String modId,
                                       @Nullable ExistingFileHelper existingFileHelper) {
        super(output, tagFolder, lookupProvider, modId, existingFileHelper);
        this.keyExtractor = keyExtractor;
    }

    @Override
    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) {
        return new IntrinsicTagAppender<>(m_236451_(tag), keyExtractor, modId);
    }

    /** Adds values directly; each is written under its registry id. */
    public static class IntrinsicTagAppender<T> extends TagAppender<T> {
        private final Function<T, ResourceLocation> keyExtractor;

        IntrinsicTagAppender(List<String> entries, Function<T, ResourceLocation> keyExtractor, String modId) {
            super(entries, modId);
            this.keyExtractor = keyExtractor;
        }

        /** add(value). */
        public IntrinsicTagAppender<T> m_255245_(T value) {
            ResourceLocation id = keyExtractor.apply(value);
            if (id == null) {
                throw new IllegalStateException("Value is not registered, cannot add it to a tag: " + value);
            }
            add(id);
            return this;
        }

        /** add(values...). */
        @SafeVarargs
        public final IntrinsicTagAppender<T> m_255179_(T... values) {
            for (T value : values) {
                m_255245_(value);
            }
            return this;
        }
    }
}
