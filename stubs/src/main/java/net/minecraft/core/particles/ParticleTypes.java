// Stand-in for Minecraft 1.20.1 (not the game): the particle types the mod sends.
// Ids of types whose vanilla name is not certain here are "particle_f_NNN" after their field.
package net.minecraft.core.particles;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    /** Every listed type by id. */
    public static final Map<ResourceLocation, ParticleType<?>> BY_ID = new LinkedHashMap<>();

    public static final SimpleParticleType f_123744_ = simple("flame");
    public static final SimpleParticleType f_123745_ = simple("soul_fire_flame");
    public static final SimpleParticleType f_123746_ = simple("particle_f_123746");
    public static final SimpleParticleType f_123747_ = simple("particle_f_123747");
    public static final SimpleParticleType f_123748_ = simple("particle_f_123748");
    public static final SimpleParticleType f_123749_ = simple("particle_f_123749");
    public static final SimpleParticleType f_123750_ = simple("particle_f_123750");
    public static final SimpleParticleType f_123755_ = simple("particle_f_123755");
    public static final SimpleParticleType f_123756_ = simple("particle_f_123756");
    public static final SimpleParticleType f_123760_ = simple("particle_f_123760");
    public static final SimpleParticleType f_123761_ = simple("particle_f_123761");
    public static final SimpleParticleType f_123762_ = simple("particle_f_123762");
    public static final SimpleParticleType f_123766_ = simple("particle_f_123766");
    public static final SimpleParticleType f_123767_ = simple("particle_f_123767");
    public static final SimpleParticleType f_123777_ = simple("particle_f_123777");
    public static final SimpleParticleType f_123796_ = simple("particle_f_123796");
    public static final SimpleParticleType f_123797_ = simple("particle_f_123797");
    public static final SimpleParticleType f_123810_ = simple("particle_f_123810");
    public static final SimpleParticleType f_123812_ = simple("explosion");
    public static final SimpleParticleType f_123813_ = simple("explosion_emitter");
    public static final SimpleParticleType f_175821_ = simple("snowflake");
    public static final SimpleParticleType f_175830_ = simple("electric_spark");
    public static final SimpleParticleType f_175833_ = simple("particle_f_175833");
    public static final SimpleParticleType f_175834_ = simple("particle_f_175834");
    public static final SimpleParticleType f_276452_ = simple("cherry_leaves");
    public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<BlockParticleOption>(false) { });

    private ParticleTypes() {
    }

    private static SimpleParticleType simple(String name) {
        // Every simple type gets the limiter override off, where the game turns it on for
        // explosion and explosion_emitter.
        return register(name, new SimpleParticleType(false));
    }

    /**
     * Records the id only in BY_ID; nothing enters the game's particle type registry, and a
     * repeated name replaces the earlier map entry.
     */
    private static <T extends ParticleType<?>> T register(String name, T type) {
        ResourceLocation id = new ResourceLocation(name);
        type.withId(id);
        BY_ID.put(id, type);
        return type;
    }
}
