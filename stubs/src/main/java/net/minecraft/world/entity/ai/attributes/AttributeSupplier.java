// Stand-in for Minecraft 1.20.1 (not the game): the default attribute set of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> instances;

    public AttributeSupplier(Map<Attribute, AttributeInstance> instances) {
        this.instances = Collections.unmodifiableMap(new LinkedHashMap<>(instances));
    }

    private AttributeInstance getAttributeInstance(Attribute attribute) {
        AttributeInstance inst = instances.get(attribute);
        // The message names the attribute by its description id, where the game uses its registry
        // key.
        if (inst == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return inst;
    }

    public double m_22245_(Attribute attribute) { return getAttributeInstance(attribute).m_22135_(); }

    /** createInstance: a fresh copy for one entity, or null when this set lacks the attribute. */
    @Nullable
    public AttributeInstance m_22250_(Consumer<AttributeInstance> onDirty, Attribute attribute) {
        AttributeInstance proto = instances.get(attribute);
        if (proto == null) return null;
        AttributeInstance inst = new AttributeInstance(attribute, onDirty);
        inst.m_22102_(proto);
        return inst;
    }

    public boolean m_22258_(Attribute attribute) { return instances.containsKey(attribute); }

    /** The attributes this set holds (stand-in helper). */
    public java.util.Set<Attribute> attributes() { return instances.keySet(); }

    public static Builder m_22244_() { return new Builder(); }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> builder = new LinkedHashMap<>();
        private boolean instanceFrozen;

        public Builder() {}

        /** Forge: copies an existing supplier. */
        public Builder(AttributeSupplier from) { builder.putAll(from.instances); }

        private AttributeInstance create(Attribute attribute) {
            AttributeInstance inst = new AttributeInstance(attribute, i -> {
                // As above, the game's message gives the registry key rather than the description
                // id.
                if (instanceFrozen) throw new UnsupportedOperationException("Tried to change value for default attribute instance: " + attribute);
            });
            builder.put(attribute, inst);
            return inst;
        }

        public Builder m_22266_(Attribute attribute) { create(attribute); return this; }

        public Builder m_22268_(Attribute attribute, double value) {
            create(attribute).m_22100_(value);
            return this;
        }

        public AttributeSupplier m_22265_() {
            instanceFrozen = true;
            return new AttributeSupplier(builder);
        }

    }
}
