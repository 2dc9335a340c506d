// Stand-in for Forge 1.20.1 (not Forge): a registry keeping its entries in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Keeps an id-to-value map in registration order and an identity-keyed reverse map, so a value is
 * found by reference rather than equals. Register fills both and rejects nulls and repeats.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return key.m_135782_();
    }

    @Override
    public void register(String key, V value) {
        // A key with no namespace gets minecraft here, whereas Forge prefixes the active mod's id.
        register(new ResourceLocation(key), value);
    }

    /** Like the game, an id or a value can be registered once only. */
    @Override
    public synchronized void register(ResourceLocation id, V value) {
        if (id == null || value == null) {
            throw new IllegalArgumentException("Registry " + getRegistryName() + ": null id or value (" + id + ")");
        }
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Registry " + getRegistryName() + ": duplicate id " + id);
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Registry " + getRegistryName() + ": value already registered as " + byValue.get(value));
        }
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Override
    public boolean containsValue(V value) {
        return byValue.containsKey(value);
    }

    @Override
    public boolean isEmpty() {
        return byId.isEmpty();
    }

    @Nullable
    @Override
    public V getValue(ResourceLocation id) {
        return byId.get(id);
    }

    @Nullable
    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(byId.keySet()));
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byId.values());
    }

    @Override
    public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        Map<ResourceKey<V>, V> out = new LinkedHashMap<>();
        for (Map.Entry<ResourceLocation, V> e : byId.entrySet()) {
            out.put(ResourceKey.m_135785_(key, e.getKey()), e.getValue());
        }
        return out.entrySet();
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + getRegistryName() + ", " + byId.size() + " entries]";
    }
}
