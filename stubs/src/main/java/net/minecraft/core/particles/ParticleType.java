// Stand-in for Minecraft 1.20.1 (not the game): a kind of particle.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;
    private ResourceLocation id;

    protected ParticleType(boolean overrideLimiter) {
        this.overrideLimiter = overrideLimiter;
    }

    /** The id this type is known by (set when it is listed in ParticleTypes or registered). */
    public ResourceLocation id() { return id; }

    public ParticleType<T> withId(ResourceLocation id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() { return "ParticleType[" + id + "]"; }
}
