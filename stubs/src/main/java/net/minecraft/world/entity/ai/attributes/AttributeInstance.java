// Stand-in for Minecraft 1.20.1 (not the game): one attribute's base value plus its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiersById = new LinkedHashMap<>();
    private final Set<AttributeModifier> permanentModifiers = new LinkedHashSet<>();
    private double baseValue;
    private final Consumer<AttributeInstance> onDirty;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.onDirty = onDirty;
        this.baseValue = attribute.m_22082_();
    }

    public void m_22100_(double value) {
        if (value != baseValue) {
            baseValue = value;
            onDirty.accept(this);
        }
    }

    @Nullable
    public AttributeModifier m_22111_(UUID id) { return modifiersById.get(id); }

    private void addModifier(AttributeModifier modifier) {
        if (modifiersById.putIfAbsent(modifier.m_22209_(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        onDirty.accept(this);
    }

    /** addTransientModifier */
    public void m_22118_(AttributeModifier modifier) { addModifier(modifier); }

    /** addPermanentModifier */
    public void m_22125_(AttributeModifier modifier) {
        addModifier(modifier);
        permanentModifiers.add(modifier);
    }

    /** removeModifier(AttributeModifier) */
    public void m_22130_(AttributeModifier modifier) {
        if (modifiersById.remove(modifier.m_22209_()) != null) onDirty.accept(this);
        permanentModifiers.remove(modifier);
    }

    /** removeModifier(UUID) */
    public void m_22120_(UUID id) {
        AttributeModifier m = m_22111_(id);
        if (m != null) m_22130_(m);
    }

    /** getValue: base + additions, then multiply-base, then multiply-total, clamped by the attribute. */
    public double m_22135_() {
        // Recomputed on every call, where the game caches the result and recomputes it only after
        // the instance is marked dirty.
        double d0 = baseValue;
        for (AttributeModifier m : modifiersById.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) d0 += m.m_22218_();
        double d1 = d0;
        for (AttributeModifier m : modifiersById.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) d1 += d0 * m.m_22218_();
        for (AttributeModifier m : modifiersById.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) d1 *= 1.0 + m.m_22218_();
        return attribute.m_6740_(d1);
    }

    /** replaceFrom: copy base and permanent modifiers. */
    public void m_22102_(AttributeInstance other) {
        baseValue = other.baseValue;
        modifiersById.clear();
        permanentModifiers.clear();
        // The game's replaceFrom copies every modifier, transient ones included; this stub carries
        // over only the permanent ones.
        for (AttributeModifier m : other.permanentModifiers) m_22125_(m);
        onDirty.accept(this);
    }

    Collection<AttributeModifier> permanent() { return permanentModifiers; }

    /** save: base value and permanent modifiers. */
    public CompoundTag m_22136_() {
        CompoundTag tag = new CompoundTag();
        // The game saves the attribute's registry key as the name and the modifiers as a list;
        // this stub writes the description id and an index-keyed compound with a count.
        tag.m_128359_("Name", attribute.m_22087_());
        tag.m_128347_("Base", baseValue);
        CompoundTag mods = new CompoundTag();
        int i = 0;
        for (AttributeModifier m : permanentModifiers) mods.m_128365_(Integer.toString(i++), m.m_22219_());
        tag.m_128405_("ModifierCount", i);
        tag.m_128365_("Modifiers", mods);
        return tag;
    }

    /** load */
    public void m_22138_(CompoundTag tag) {
        baseValue = tag.m_128459_("Base");
        int n = tag.m_128451_("ModifierCount");
        CompoundTag mods = tag.m_128469_("Modifiers");
        for (int i = 0; i < n; i++) {
            AttributeModifier m = AttributeModifier.m_22212_(mods.m_128469_(Integer.toString(i)));
            if (m != null) {
                AttributeModifier old = modifiersById.get(m.m_22209_());
                if (old != null) m_22130_(old);
                m_22125_(m);
            }
        }
        onDirty.accept(this);
    }
}
