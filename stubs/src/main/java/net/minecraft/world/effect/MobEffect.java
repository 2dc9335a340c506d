// Stand-in for Minecraft 1.20.1 (not the game): a status effect kind (ticking behaviour, colour, attribute modifiers).
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;
    private final int color;
    @Nullable
    private String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** applyEffectTick(entity, amplifier): what the effect does when its tick is due. Nothing by default. */
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    /** isDurationEffectTick(remaining duration, amplifier): whether applyEffectTick runs this tick. Never by default. */
    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    /** The effect's id: a vanilla one from MobEffects, otherwise its Forge registry name (null before registration). */
    @Nullable
    public ResourceLocation id() {
        ResourceLocation vanilla = MobEffects.idOf(this);
        return vanilla != null ? vanilla : ForgeRegistries.MOB_EFFECTS.getKey(this);
    }

    /** getDescriptionId: "effect.namespace.path". */
    public String m_19481_() {
        if (descriptionId == null) {
            ResourceLocation id = id();
            if (id == null) return "effect.unregistered_sadface";
            descriptionId = id.m_214298_("effect");
        }
        return descriptionId;
    }

    /** addAttributeModifier(attribute, uuid, amount per level, operation). */
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "effect modifier", amount, operation));
        return this;
    }

    @Override
    public String toString() {
        ResourceLocation id = id();
        return "MobEffect[" + (id != null ? id : getClass().getSimpleName()) + "]";
    }
}
