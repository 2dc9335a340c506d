// Stand-in for Minecraft 1.20.1 (not the game): item tag names the mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> f_271388_ = vanilla("swords");

    private ItemTags() {
    }

    private static TagKey<Item> vanilla(String name) {
        return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(name));
    }

    /** Forge: create(location) - an item tag of any namespace. */
    public static TagKey<Item> create(ResourceLocation location) {
        return TagKey.m_203882_(Registries.f_256913_, location);
    }
}
