// Stand-in for Minecraft 1.20.1 (not the game): collects tag contents and writes each tag as data/<ns>/tags/<kind>/<path>.json.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    /** The tag folder of this registry, e.g. "blocks" or "items". */
    protected final String tagFolder;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final String modId;
    @Nullable
    protected final ExistingFileHelper existingFileHelper;
    /** Tag id -> the registry ids of its values ("ns:path"), in the order added. */
    protected final Map<ResourceLocation, List<String>> builders = new LinkedHashMap<>();
    private final CompletableFuture<Void> contentsDone = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, String tagFolder, CompletableFuture<HolderLookup.Provider> lookupProvider,
                           String modId, @Nullable ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + tagFolder);
        this.tagFolder = tagFolder;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
        this.existingFileHelper = existingFileHelper;
    }

    /** addTags(lookup): the subclass fills its tags here. */
    protected abstract void m_6577_(HolderLookup.Provider provider);

    /** tag(key): the appender for that tag; every call on the same key appends to one builder. */
    protected TagAppender<T> m_206424_(TagKey<T> tag) {
        return new TagAppender<>(m_236451_(tag), modId);
    }

    /** getOrCreateRawBuilder(key). */
    protected List<String> m_236451_(TagKey<T> tag) {
        return builders.computeIfAbsent(tagId(tag), k -> new ArrayList<>());
    }

    static ResourceLocation tagId(TagKey<?> tag) {
        return tag.f_203868_();
    }

    /** contentsGetter: completes, once this provider has run addTags, with a lookup of its tags. */
    public CompletableFuture<TagLookup<T>> m_274426_() {
        return contentsDone.thenApply(v -> key -> Optional.ofNullable(builders.get(tagId(key))).map(List::copyOf));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        HolderLookup.Provider lookup = lookupProvider.join();
        builders.clear();
        m_6577_(lookup);
        contentsDone.complete(null);
        // Entries are written unchecked, while the game throws when a tag names an element or tag
        // that does not exist.
        for (Map.Entry<ResourceLocation, List<String>> e : builders.entrySet()) {
            JsonObject json = new JsonObject();
            JsonArray values = new JsonArray();
            e.getValue().forEach(values::add);
            json.add("values", values);
            DataProvider.saveStable(output, json, pathProvider.json(e.getKey()));
        }
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Tags for " + tagFolder + " mod id " + modId;
    }

    /** Lookup of tag contents by key (the entries as written), used to build one provider on another's tags. */
    @FunctionalInterface
    public interface TagLookup<T> extends Function<TagKey<T>, Optional<List<String>>> {
        static <T> TagLookup<T> empty() {
            return key -> Optional.empty();
        }

        default boolean contains(TagKey<T> key) {
            return apply(key).isPresent();
        }
    }

    /** Adds entries to one tag. */
    public static class TagAppender<T> {
        protected final List<String> entries;
        protected final String modId;

        protected TagAppender(List<String> entries, String modId) {
            this.entries = entries;
            this.modId = modId;
        }

        /** Adds the value with this registry id. */
        public TagAppender<T> add(ResourceLocation id) {
            entries.add(id.toString());
            return this;
        }
    }
}
