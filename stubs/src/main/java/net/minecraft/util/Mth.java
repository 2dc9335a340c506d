// Stand-in for Minecraft 1.20.1 (not the game): maths helpers.
package net.minecraft.util;

public final class Mth {
    public static final float f_13994_ = (float) Math.PI; // PI
    public static final float f_144830_ = (float) (Math.PI / 2); // HALF_PI
    public static final float f_144831_ = (float) (Math.PI * 2); // TWO_PI
    public static final float f_144842_ = (float) (Math.PI / 180.0); // DEG_TO_RAD
    public static final float f_144843_ = (float) (180.0 / Math.PI); // RAD_TO_DEG

    private Mth() {
    }

    /** sin / cos (float). */
    public static float m_14031_(float v) { return (float) Math.sin(v); }
    /**
     * Game's sin/cos use a table; results differ slightly.
     */
    public static float m_14089_(float v) { return (float) Math.cos(v); }
    /** abs (float / int). */
    public static float m_14154_(float v) { return Math.abs(v); }
}
