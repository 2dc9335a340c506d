// Stand-in for Minecraft 1.20.1 (not the game): the kind of a synced entity value (values stay in memory here).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    /** createAccessor(id). */
    default EntityDataAccessor<T> m_135021_(int id) {
        return new EntityDataAccessor<>(id, this);
    }
}
