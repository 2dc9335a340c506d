// Stand-in for Minecraft 1.20.1 (not the game): lookup of registry contents, as handed to data providers.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    /** The values this lookup knows about, by key. */
    java.util.Map<ResourceKey<T>, T> values();

    interface Provider {
        /** lookup(registryKey). */
        <T> Optional<HolderLookup<T>> m_254861_(ResourceKey<? extends Registry<? extends T>> registry);

        /** A provider that holds no registries. */
        static Provider empty() {
            return new Provider() {
                @Override
                public <T> Optional<HolderLookup<T>> m_254861_(ResourceKey<? extends Registry<? extends T>> registry) {
                    return Optional.empty();
                }
            };
        }
    }
}
