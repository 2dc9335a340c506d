// Stand-in for Minecraft 1.20.1 (not the game): a family of statistics, one per value (e.g. "used" per item).
package net.minecraft.stats;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class StatType<T> {
    private final ResourceLocation id;
    private final Map<T, Stat<T>> map = new LinkedHashMap<>();

    public StatType(ResourceLocation id) {
        this.id = id;
    }

    /** get(value): the one stat of this type for the value. */
    public Stat<T> m_12902_(T value) {
        return map.computeIfAbsent(value, v -> new Stat<>(this, v));
    }

    public ResourceLocation id() { return id; }

    @Override
    public String toString() { return "StatType[" + id + "]"; }
}
