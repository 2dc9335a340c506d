// Stand-in for Minecraft 1.20.1 (not the game): an effect on an entity (duration, amplifier, flags) that ticks down.
package net.minecraft.world.effect;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Has no hidden effect, no update that merges a stronger or longer instance into an existing one,
 * and no curative items, all of which the game's class under Forge carries.
 */
public class MobEffectInstance implements Comparable<MobEffectInstance> {
    public static final int INFINITE_DURATION = -1;

    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(MobEffect effect) {
        this(effect, 0, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
    }

    /** getEffect. */
    public MobEffect m_19544_() { return effect; }
    /** getDuration (-1 = infinite). */
    public int m_19557_() { return duration; }
    /** getAmplifier. */
    public int m_19564_() { return amplifier; }
    /** isInfiniteDuration. */
    public boolean m_267633_() { return duration == INFINITE_DURATION; }

    private boolean hasRemainingDuration() {
        return m_267633_() || duration > 0;
    }

    /**
     * tick(entity, onUpdate): while time remains, applies the effect when its tick is due (counted on
     * the remaining duration, or on the entity's age for an infinite one), then counts down.
     * Returns whether the effect is still running.
     */
    public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
        // The onUpdate callback is never run here; the game runs it when an expiring instance
        // hands over to its hidden one.
        if (hasRemainingDuration()) {
            int clock = m_267633_() ? entity.f_19797_ : duration;
            if (effect.m_6584_(clock, amplifier)) {
                effect.m_6742_(entity, amplifier);
            }
            if (!m_267633_()) duration--;
        }
        return hasRemainingDuration();
    }

    /** getDescriptionId. */
    public String m_19576_() { return effect.m_19481_(); }

    /** save(tag): effect id, amplifier, duration and flags. */
    public CompoundTag m_19555_(CompoundTag tag) {
        ResourceLocation id = effect.id();
        // Only the Forge string id is written, not the numeric Id byte the game also stores.
        if (id != null) tag.m_128359_("forge:id", id.toString());
        tag.m_128344_("Amplifier", (byte) amplifier);
        tag.m_128405_("Duration", duration);
        tag.m_128379_("Ambient", ambient);
        tag.m_128379_("ShowParticles", visible);
        tag.m_128379_("ShowIcon", showIcon);
        return tag;
    }

    /** load(tag): null when the effect id is unknown. */
    @Nullable
    public static MobEffectInstance m_19560_(CompoundTag tag) {
        // A tag that holds only the numeric Id byte loads as null here, where the game falls back
        // to that byte.
        ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_("forge:id"));
        if (id == null) return null;
        MobEffect effect = MobEffects.byId(id);
        if (effect == null) effect = ForgeRegistries.MOB_EFFECTS.getValue(id);
        if (effect == null) return null;
        boolean visible = !tag.m_128425_("ShowParticles", 1) || tag.m_128471_("ShowParticles");
        boolean showIcon = tag.m_128425_("ShowIcon", 1) ? tag.m_128471_("ShowIcon") : visible;
        return new MobEffectInstance(effect, tag.m_128451_("Duration"), Math.max(0, tag.m_128445_("Amplifier")),
                tag.m_128471_("Ambient"), visible, showIcon);
    }

    @Override
    public int compareTo(MobEffectInstance o) {
        if (ambient != o.ambient) return ambient ? 1 : -1;
        return Integer.compare(o.duration, duration);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MobEffectInstance i && i.effect == effect && i.duration == duration && i.amplifier == amplifier
                && i.ambient == ambient && i.visible == visible && i.showIcon == showIcon;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(effect, duration, amplifier, ambient, visible, showIcon);
    }

    @Override
    public String toString() {
        return m_19576_() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + (m_267633_() ? "infinite" : duration);
    }
}
