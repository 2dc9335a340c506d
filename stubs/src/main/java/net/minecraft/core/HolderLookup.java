// Stand-in for Minecraft 1.20.1 (not the game): lookup of registry contents, as handed to data providers.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    /** The values this lookup knows about, by key. */
    java.util.Map<ResourceKey<T>, T> values();

    interface Provider {

        /** A provider that holds no registries. */
        static Provider empty() {
            return new Provider() {
            };
        }
    }
}
