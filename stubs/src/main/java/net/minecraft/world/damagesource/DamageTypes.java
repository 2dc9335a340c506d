// Stand-in for Minecraft 1.20.1 (not the game): keys and definitions of the damage types used here.
package net.minecraft.world.damagesource;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Declares only fifteen of the game's damage type keys and also holds their definitions, which in
 * the game come from the damage type registry rather than from this class.
 */
public final class DamageTypes {
    static final Map<ResourceKey<DamageType>, DamageType> TYPES = new LinkedHashMap<>();

    public static final ResourceKey<DamageType> f_268722_ = register("generic", "generic", 0.0F);      // GENERIC
    public static final ResourceKey<DamageType> f_268515_ = register("magic", "magic", 0.0F);          // MAGIC
    public static final ResourceKey<DamageType> f_268530_ = register("indirect_magic", "indirectMagic", 0.0F); // INDIRECT_MAGIC
    public static final ResourceKey<DamageType> f_268464_ = register("mob_attack", "mob", 0.1F);       // MOB_ATTACK
    public static final ResourceKey<DamageType> f_268566_ = register("player_attack", "player", 0.1F); // PLAYER_ATTACK
    public static final ResourceKey<DamageType> f_268739_ = register("arrow", "arrow", 0.1F);          // ARROW
    public static final ResourceKey<DamageType> f_268679_ = register("thrown", "thrown", 0.1F);        // THROWN
    public static final ResourceKey<DamageType> f_268565_ = register("explosion", "explosion", 0.1F);  // EXPLOSION
    public static final ResourceKey<DamageType> f_268631_ = register("in_fire", "inFire", 0.1F);       // IN_FIRE
    public static final ResourceKey<DamageType> f_268468_ = register("on_fire", "onFire", 0.0F);       // ON_FIRE
    public static final ResourceKey<DamageType> f_268450_ = register("lightning_bolt", "lightningBolt", 0.1F); // LIGHTNING_BOLT
    public static final ResourceKey<DamageType> f_268448_ = register("wither", "wither", 0.0F);        // WITHER
    public static final ResourceKey<DamageType> f_268671_ = register("fall", "fall", 0.0F);            // FALL
    public static final ResourceKey<DamageType> f_268724_ = register("out_of_world", "outOfWorld", 0.0F); // FELL_OUT_OF_WORLD
    public static final ResourceKey<DamageType> f_286979_ = register("generic_kill", "genericKill", 0.0F); // GENERIC_KILL

    private DamageTypes() {
    }

    private static ResourceKey<DamageType> register(String name, String msgId, float exhaustion) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
        TYPES.put(key, new DamageType(msgId, exhaustion));
        return key;
    }

    /** The definition for a key. */
    public static DamageType get(ResourceKey<DamageType> key) {
        DamageType t = TYPES.get(key);
        if (t == null) throw new IllegalArgumentException("Unknown damage type " + key);
        return t;
    }
}
