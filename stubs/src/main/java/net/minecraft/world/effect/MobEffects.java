// Stand-in for Minecraft 1.20.1 (not the game): the vanilla effects, with plain versions of their behaviour.
package net.minecraft.world.effect;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class MobEffects {
    private static final Map<ResourceLocation, MobEffect> BY_ID = new LinkedHashMap<>();

    public static final MobEffect f_19596_ = register("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 0x33EBFF)
            .m_19472_(Attributes.f_22279_, uuid("speed"), 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19597_ = register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 0x8BAFE0)
            .m_19472_(Attributes.f_22279_, uuid("slowness"), -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19598_ = register("haste", new MobEffect(MobEffectCategory.BENEFICIAL, 0xD9C043)
            .m_19472_(Attributes.f_22283_, uuid("haste"), 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19599_ = register("mining_fatigue", new MobEffect(MobEffectCategory.HARMFUL, 0x4A4217)
            .m_19472_(Attributes.f_22283_, uuid("mining_fatigue"), -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19600_ = register("strength", new MobEffect(MobEffectCategory.BENEFICIAL, 0xFFC700)
            .m_19472_(Attributes.f_22281_, uuid("strength"), 3.0, AttributeModifier.Operation.ADDITION));
    public static final MobEffect f_19601_ = register("instant_health", new Instant(MobEffectCategory.BENEFICIAL, 0xF82423, true));
    public static final MobEffect f_19602_ = register("instant_damage", new Instant(MobEffectCategory.HARMFUL, 0xA9656A, false));
    public static final MobEffect f_19603_ = register("jump_boost", new MobEffect(MobEffectCategory.BENEFICIAL, 0xFDFF84));
    public static final MobEffect f_19604_ = register("nausea", new MobEffect(MobEffectCategory.HARMFUL, 0x551D4A));
    public static final MobEffect f_19605_ = register("regeneration", new Periodic(MobEffectCategory.BENEFICIAL, 0xCD5CAB, 50) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            if (entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F);
        }
    });
    public static final MobEffect f_19606_ = register("resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0x9146F0));
    public static final MobEffect f_19607_ = register("fire_resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0xFF9900));
    public static final MobEffect f_19608_ = register("water_breathing", new MobEffect(MobEffectCategory.BENEFICIAL, 0x98DAC0));
    public static final MobEffect f_19609_ = register("invisibility", new MobEffect(MobEffectCategory.BENEFICIAL, 0xF6F6F6));
    public static final MobEffect f_19610_ = register("blindness", new MobEffect(MobEffectCategory.HARMFUL, 0x1F1F23));
    public static final MobEffect f_19611_ = register("night_vision", new MobEffect(MobEffectCategory.BENEFICIAL, 0xC2FF66));
    /**
     * Hunger does nothing here, where the game adds exhaustion to a player on every tick of the
     * effect.
     */
    public static final MobEffect f_19612_ = register("hunger", new MobEffect(MobEffectCategory.HARMFUL, 0x587653));
    public static final MobEffect f_19613_ = register("weakness", new MobEffect(MobEffectCategory.HARMFUL, 0x484D48)
            .m_19472_(Attributes.f_22281_, uuid("weakness"), -4.0, AttributeModifier.Operation.ADDITION));
    public static final MobEffect f_19614_ = register("poison", new Periodic(MobEffectCategory.HARMFUL, 0x87A363, 25) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            if (entity.m_21223_() > 1.0F) entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
        }
    });
    public static final MobEffect f_19615_ = register("wither", new Periodic(MobEffectCategory.HARMFUL, 0x736156, 40) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            entity.m_6469_(entity.m_269291_().m_269251_(), 1.0F);
        }
    });

    private MobEffects() {
    }

    private static MobEffect register(String name, MobEffect effect) {
        BY_ID.put(new ResourceLocation(name), effect);
        return effect;
    }

    /** A fixed UUID per modifier name, so re-applying an effect replaces its own modifier. */
    private static String uuid(String name) {
        // Derives each modifier UUID from the effect's name, so these UUIDs differ from the fixed
        // ones the game's effects use.
        return UUID.nameUUIDFromBytes(("stand-in effect " + name).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** The vanilla effect with this id, or null. */
    @Nullable
    public static MobEffect byId(ResourceLocation id) {
        return BY_ID.get(id);
    }

    /** The id of a vanilla effect, or null for any other. */
    @Nullable
    static ResourceLocation idOf(MobEffect effect) {
        for (Map.Entry<ResourceLocation, MobEffect> e : BY_ID.entrySet()) {
            if (e.getValue() == effect) return e.getKey();
        }
        return null;
    }

    /** Every vanilla effect by id. */
    public static Map<ResourceLocation, MobEffect> all() {
        return java.util.Collections.unmodifiableMap(BY_ID);
    }

    /** An effect that acts every (base >> amplifier) ticks, or every tick once that reaches zero. */
    private static class Periodic extends MobEffect {
        private final int base;

        Periodic(MobEffectCategory category, int color, int base) {
            super(category, color);
            this.base = base;
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            int interval = base >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
    }

    /** Instant health or damage: acts once, 4 << amplifier healing or 6 << amplifier magic damage. */
    private static class Instant extends MobEffect {
        private final boolean heals;

        Instant(MobEffectCategory category, int color, boolean heals) {
            super(category, color);
            this.heals = heals;
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) { return duration >= 1; }

        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            // Ignores undead targets, which the game heals with instant damage and harms with
            // instant health; nor is there the game's separate splash path that scales the amount
            // by distance.
            if (heals) entity.m_5634_((float) Math.max(4 << amplifier, 0));
            else entity.m_6469_(entity.m_269291_().m_269425_(), (float) (6 << amplifier));
        }
    }
}
