// Stand-in for Minecraft 1.20.1 (not the game): the vanilla sounds the mod plays.
// Ids of sounds whose vanilla name is not certain here are "sound.f_NNN" after their field.
package net.minecraft.sounds;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /** Every listed sound by id. */
    public static final Map<ResourceLocation, SoundEvent> BY_ID = new LinkedHashMap<>();

    public static final SoundEvent f_11668_ = register("sound.f_11668");
    public static final SoundEvent f_11677_ = register("sound.f_11677");
    public static final SoundEvent f_11685_ = register("sound.f_11685");
    public static final SoundEvent f_11687_ = register("sound.f_11687");
    public static final SoundEvent f_11704_ = register("sound.f_11704");
    public static final SoundEvent f_11705_ = register("sound.f_11705");
    public static final SoundEvent f_11736_ = register("sound.f_11736");
    public static final SoundEvent f_11739_ = register("sound.f_11739");
    public static final SoundEvent f_11852_ = register("sound.f_11852");
    public static final SoundEvent f_11874_ = register("sound.f_11874");
    public static final SoundEvent f_11893_ = register("sound.f_11893");
    public static final SoundEvent f_11894_ = register("sound.f_11894");
    public static final SoundEvent f_11896_ = register("sound.f_11896");
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    public static final SoundEvent f_11928_ = register("sound.f_11928");
    public static final SoundEvent f_11932_ = register("sound.f_11932");
    public static final SoundEvent f_11936_ = register("sound.f_11936");
    public static final SoundEvent f_11937_ = register("sound.f_11937");
    public static final SoundEvent f_11941_ = register("sound.f_11941");
    public static final SoundEvent f_11977_ = register("sound.f_11977");
    public static final SoundEvent f_11983_ = register("sound.f_11983");
    public static final SoundEvent f_11986_ = register("sound.f_11986");
    public static final SoundEvent f_12001_ = register("sound.f_12001");
    public static final SoundEvent f_12089_ = register("entity.lightning_bolt.impact");
    public static final SoundEvent f_12090_ = register("entity.lightning_bolt.thunder");
    public static final SoundEvent f_12275_ = register("sound.f_12275");
    public static final SoundEvent f_12313_ = register("sound.f_12313");
    public static final SoundEvent f_12317_ = register("sound.f_12317");
    public static final SoundEvent f_12457_ = register("sound.f_12457");
    public static final SoundEvent f_12473_ = register("sound.f_12473");
    public static final SoundEvent f_12474_ = register("sound.f_12474");
    public static final SoundEvent f_12520_ = register("sound.f_12520");
    public static final SoundEvent f_12521_ = register("sound.f_12521");
    public static final SoundEvent f_12541_ = register("sound.f_12541");
    public static final SoundEvent f_12551_ = register("sound.f_12551");
    public static final SoundEvent f_12554_ = register("sound.f_12554");
    public static final SoundEvent f_12563_ = register("sound.f_12563");
    public static final SoundEvent f_144071_ = register("sound.f_144071");
    public static final SoundEvent f_144205_ = register("sound.f_144205");
    public static final SoundEvent f_144241_ = register("sound.f_144241");
    public static final SoundEvent f_215773_ = register("sound.f_215773");

    private SoundEvents() {
    }

    /**
     * The sound goes only into BY_ID; Minecraft instead registers each vanilla sound in its
     * built-in sound event registry, so no sound here can be looked up through a registry.
     */
    private static SoundEvent register(String name) {
        SoundEvent e = SoundEvent.m_262824_(new ResourceLocation(name));
        BY_ID.put(e.m_11660_(), e);
        return e;
    }
}
