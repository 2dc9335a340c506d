// Stand-in for Minecraft 1.20.1 (not the game): one countable statistic.
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() { return type.id() + ":" + value; }
}
