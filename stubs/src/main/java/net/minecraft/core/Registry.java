// Stand-in for Minecraft 1.20.1 (not the game): a registry of values by id (type used by registry keys).
package net.minecraft.core;

public interface Registry<T> extends Iterable<T> {

}
