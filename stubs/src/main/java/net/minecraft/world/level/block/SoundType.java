// Stand-in for Minecraft 1.20.1 (not the game): the sound group of a block (volume and pitch; no playback).
package net.minecraft.world.level.block;

public class SoundType {
    /** WOOD */
    public static final SoundType f_56736_ = new SoundType("wood", 1.0F, 1.0F);
    /** GRASS */
    public static final SoundType f_56740_ = new SoundType("grass", 1.0F, 1.0F);
    /** STONE */
    public static final SoundType f_56742_ = new SoundType("stone", 1.0F, 1.0F);
    /** METAL */
    public static final SoundType f_56743_ = new SoundType("metal", 1.0F, 1.5F);
    /** GLASS */
    public static final SoundType f_56744_ = new SoundType("glass", 1.0F, 1.0F);
    /** SAND */
    public static final SoundType f_56746_ = new SoundType("sand", 1.0F, 1.0F);
    /** SNOW */
    public static final SoundType f_56747_ = new SoundType("snow", 1.0F, 1.0F);
    /** SWEET_BERRY_BUSH */
    public static final SoundType f_56758_ = new SoundType("sweet_berry_bush", 1.0F, 1.0F);

    private final String name;
    private final float volume;
    private final float pitch;

    /**
     * This carries no break, step or place sound events, unlike the game's.
     */
    public SoundType(String name, float volume, float pitch) {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return "SoundType{" + name + "}";
    }
}
