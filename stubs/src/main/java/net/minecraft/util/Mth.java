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
    /** sqrt (float). */
    public static float m_14116_(float v) { return (float) Math.sqrt(v); }
    /** floor (float / double). */
    public static int m_14143_(float v) { return (int) Math.floor(v); }
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    /** lfloor. */
    public static long m_14134_(double v) { return (long) Math.floor(v); }
    /** ceil (float / double). */
    public static int m_14167_(float v) { return (int) Math.ceil(v); }
    public static int m_14165_(double v) { return (int) Math.ceil(v); }
    /** abs (float / int). */
    public static float m_14154_(float v) { return Math.abs(v); }
    public static int m_14040_(int v) { return Math.abs(v); }
    /** clamp (int / float / double). */
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    /** clampedLerp(start, end, delta). */
    public static double m_14085_(double start, double end, double d) {
        return d < 0 ? start : d > 1 ? end : m_14139_(d, start, end);
    }
    /** lerp(delta, start, end) (float / double). */
    public static float m_14179_(float d, float start, float end) { return start + d * (end - start); }
    public static double m_14139_(double d, double start, double end) { return start + d * (end - start); }
    /** rotLerp(delta, start, end): lerp the short way round. */
    public static float m_14189_(float d, float start, float end) { return start + d * m_14177_(end - start); }
    /** wrapDegrees (float / double / int) into [-180, 180). */
    public static float m_14177_(float deg) {
        float f = deg % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
    public static double m_14175_(double deg) {
        double d = deg % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }
    public static int m_14098_(int deg) {
        int i = deg % 360;
        if (i >= 180) i -= 360;
        if (i < -180) i += 360;
        return i;
    }
    /** degreesDifference(a, b). */
    public static float m_14118_(float a, float b) { return m_14177_(b - a); }
    /** approach(value, target, step). */
    public static float m_14121_(float v, float target, float step) {
        step = Math.abs(step);
        return v < target ? m_14036_(v + step, v, target) : m_14036_(v - step, target, v);
    }
    /** approachDegrees(value, target, step). */
    public static float m_14148_(float v, float target, float step) {
        float d = m_14118_(v, target);
        return m_14121_(v, v + d, step);
    }
    /** positiveModulo (int / float / double). */
    public static int m_14100_(int a, int b) { return Math.floorMod(a, b); }
    public static float m_14091_(float a, float b) { return (a % b + b) % b; }
    public static double m_14109_(double a, double b) { return (a % b + b) % b; }
    /** square (float / double). */
    public static float m_144952_(float v) { return v * v; }
    public static double m_144952_(double v) { return v * v; }
    /** length(x, y) / length(x, y, z). */
    public static double m_184645_(double x, double y) { return Math.sqrt(x * x + y * y); }
    public static double m_184648_(double x, double y, double z) { return Math.sqrt(x * x + y * y + z * z); }
    /** atan2. */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    /** sign. */
    public static int m_14205_(double v) { return v == 0 ? 0 : v > 0 ? 1 : -1; }
    /** equal (float / double) within a small epsilon. */
    public static boolean m_14033_(float a, float b) { return Math.abs(b - a) < 1.0E-5F; }
    public static boolean m_14082_(double a, double b) { return Math.abs(b - a) < 1.0E-5F; }
    /** inverseLerp(value, start, end). */
    public static double m_14112_(double v, double start, double end) { return (v - start) / (end - start); }
    public static float m_184655_(float v, float start, float end) { return (v - start) / (end - start); }
    /** map(value, fromStart, fromEnd, toStart, toEnd). */
    public static double m_144914_(double v, double a, double b, double c, double d) { return m_14139_(m_14112_(v, a, b), c, d); }
    /** frac. */
    public static double m_14185_(double v) { return v - Math.floor(v); }
    public static float m_14187_(float v) { return v - (float) Math.floor(v); }
    /** nextInt(random, min, max) inclusive. */
    public static int m_216271_(RandomSource r, int min, int max) { return min >= max ? min : r.m_188503_(max - min + 1) + min; }
    /** nextFloat(random, min, max). */
    public static float m_216283_(RandomSource r, float min, float max) { return min >= max ? min : r.m_188501_() * (max - min) + min; }
    /** nextDouble(random, min, max). */
    public static double m_216263_(RandomSource r, double min, double max) { return min >= max ? min : r.m_188500_() * (max - min) + min; }
    /** randomBetween(random, min, max). */
    public static float m_216267_(RandomSource r, float min, float max) { return r.m_188501_() * (max - min) + min; }
    /** hsvToRgb(h, s, v): packed 0xRRGGBB. */
    public static int m_14169_(float h, float s, float v) {
        return java.awt.Color.HSBtoRGB(h, s, v) & 0xFFFFFF;
    }
    /** color(r, g, b). */
    public static int m_14159_(float r, float g, float b) {
        return m_14045_((int) (r * 255), 0, 255) << 16 | m_14045_((int) (g * 255), 0, 255) << 8 | m_14045_((int) (b * 255), 0, 255);
    }
}
