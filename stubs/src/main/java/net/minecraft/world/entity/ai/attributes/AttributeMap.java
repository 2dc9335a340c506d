// Stand-in for Minecraft 1.20.1 (not the game): the live attribute instances of one entity.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    /** getInstance: created from the supplier on first use; null when the entity lacks the attribute. */
    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        AttributeInstance inst = attributes.get(attribute);
        if (inst == null) {
            // Changes go to a no-op here; the game's map records them for syncing.
            inst = supplier.m_22250_(i -> {}, attribute);
            if (inst != null) attributes.put(attribute, inst);
        }
        return inst;
    }

    public boolean m_22171_(Attribute attribute) {
        return attributes.get(attribute) != null || supplier.m_22258_(attribute);
    }

    public double m_22181_(Attribute attribute) {
        AttributeInstance inst = attributes.get(attribute);
        return inst != null ? inst.m_22135_() : supplier.m_22245_(attribute);
    }

    /** save: every attribute of the supplier, keyed by its description id. */
    public CompoundTag m_22180_() {
        CompoundTag tag = new CompoundTag();
        for (Attribute a : supplier.attributes()) {
            AttributeInstance inst = m_22146_(a);
            if (inst != null) tag.m_128365_(a.m_22087_(), inst.m_22136_());
        }
        return tag;
    }

    /** load */
    public void m_22168_(CompoundTag tag) {
        for (Attribute a : supplier.attributes()) {
            if (tag.m_128441_(a.m_22087_())) {
                AttributeInstance inst = m_22146_(a);
                if (inst != null) inst.m_22138_(tag.m_128469_(a.m_22087_()));
            }
        }
    }
}
