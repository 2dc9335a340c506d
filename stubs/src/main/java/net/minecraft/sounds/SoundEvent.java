// Stand-in for Minecraft 1.20.1 (not the game): a named sound.
package net.minecraft.sounds;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;
    private final float range;
    private final boolean fixedRange;

    private SoundEvent(ResourceLocation location, float range, boolean fixedRange) {
        this.location = location;
        this.range = range;
        this.fixedRange = fixedRange;
    }

    /** createVariableRangeEvent(id): heard over 16 blocks times the volume. */
    public static SoundEvent m_262824_(ResourceLocation id) {
        return new SoundEvent(id, 16.0F, false);
    }

    /** getLocation. */
    public ResourceLocation m_11660_() { return location; }

    public Optional<Float> fixedRange() { return fixedRange ? Optional.of(range) : Optional.empty(); }

    @Override
    public String toString() { return "SoundEvent[" + location + "]"; }
}
