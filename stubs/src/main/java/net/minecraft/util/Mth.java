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
    public static float m_14089_(float v) { return (float) Math.cos(v); }
    /** abs (float / int). */
    public static float m_14154_(float v) { return Math.abs(v); }
    /** clamp (int / float / double). */
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double m_14139_(double d, double start, double end) { return start + d * (end - start); }
    /** wrapDegrees (float / double / int) into [-180, 180). */
    public static float m_14177_(float deg) {
        float f = deg % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
    /** degreesDifference(a, b). */
    public static float m_14118_(float a, float b) { return m_14177_(b - a); }
    /** approach(value, target, step). */
    public static float m_14121_(float v, float target, float step) {
        step = Math.abs(step);
        return v < target ? m_14036_(v + step, v, target) : m_14036_(v - step, target, v);
    }
    /** square (float / double). */
    public static float m_144952_(float v) { return v * v; }
    public static double m_144952_(double v) { return v * v; }
    /** inverseLerp(value, start, end). */
    public static double m_14112_(double v, double start, double end) { return (v - start) / (end - start); }
}
