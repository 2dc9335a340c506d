// Stand-in for Minecraft 1.20.1 (not the game): an entity's synced values, keyed by accessor id.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    /** Per entity class: the highest id handed out for it (ids continue from the superclass). */
    private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, DataItem<?>> items = new TreeMap<>();
    private boolean dirty;

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** defineId(entityClass, serializer): the next id after those of the class's superclasses. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        synchronized (ID_COUNTS) {
            int id;
            if (ID_COUNTS.containsKey(clazz)) {
                id = ID_COUNTS.get(clazz) + 1;
            } else {
                int base = 0;
                Class<?> c = clazz;
                while (c != Entity.class && c != null) {
                    c = c.getSuperclass();
                    if (c != null && ID_COUNTS.containsKey(c)) {
                        base = ID_COUNTS.get(c) + 1;
                        break;
                    }
                }
                id = base;
            }
            if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
            ID_COUNTS.put(clazz, id);
            return serializer.m_135021_(id);
        }
    }

    /** define(accessor, initial value). */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        int id = key.m_135015_();
        // Minecraft's define also rejects ids above 254 and serializers that are not registered;
        // this stub checks only for a duplicate id.
        if (items.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        items.put(id, new DataItem<>(key, value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> item(EntityDataAccessor<T> key) {
        DataItem<?> item = items.get(key.m_135015_());
        if (item == null) {
            throw new IllegalArgumentException("Requested unknown data " + key + " on " + entity.getClass().getSimpleName());
        }
        return (DataItem<T>) item;
    }

    /** get. */
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return item(key).value;
    }

    /** set: marks the value dirty when it changes. */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_276349_(key, value, false);
    }

    /** set(key, value, force). */
    public <T> void m_276349_(EntityDataAccessor<T> key, T value, boolean force) {
        DataItem<T> item = item(key);
        // Unlike Minecraft, a change here does not call the entity's onSyncedDataUpdated hook, so
        // entity code that reacts to synced values never runs; only the stored value and the dirty
        // flags change.
        if (force || !java.util.Objects.equals(value, item.value)) {
            item.value = value;
            item.dirty = true;
            dirty = true;
        }
    }

    private static final class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        boolean dirty;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.value = value;
        }
    }
}
