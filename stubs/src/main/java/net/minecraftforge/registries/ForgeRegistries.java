// Stand-in for Forge 1.20.1 (not Forge): the registries the mod fills, plus a lookup by registry key.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ForgeRegistries {
    /** Every registry by the location of its key, in the order the game posts their RegisterEvents. */
    private static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    /**
     * Forge declares many more registries here; this stub makes only these five up front, and
     * others on demand in forKey.
     */
    public static final IForgeRegistry<Block> BLOCKS = make("block");
    public static final IForgeRegistry<Item> ITEMS = make("item");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make("mob_effect");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("block_entity_type");

    private ForgeRegistries() {
    }

    private static <V> ForgeRegistry<V> make(String name) {
        ResourceKey<Registry<V>> key = ResourceKey.m_135788_(new ResourceLocation("minecraft", name));
        ForgeRegistry<V> registry = new ForgeRegistry<>(key);
        ALL.put(key.m_135782_(), registry);
        return registry;
    }

    /**
     * The registry for a key. Registries the mod reaches only through a vanilla key (such as
     * Registries.CREATIVE_MODE_TAB) are made here on first use.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> forKey(ResourceKey<? extends Registry<V>> key) {
        ForgeRegistry<?> existing = ALL.get(key.m_135782_());
        if (existing == null) {
            existing = new ForgeRegistry<>((ResourceKey<Registry<V>>) key);
            ALL.put(key.m_135782_(), existing);
        }
        return (ForgeRegistry<V>) existing;
    }

    /** Every registry known so far, in creation order. */
    public static synchronized List<ForgeRegistry<?>> all() {
        return new ArrayList<>(ALL.values());
    }
}
