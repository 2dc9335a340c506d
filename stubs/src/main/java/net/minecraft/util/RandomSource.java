// Stand-in for Minecraft 1.20.1 (not the game): source of random numbers (backed by java.util.Random).
package net.minecraft.util;

public interface RandomSource {
    /** create: a fresh randomly seeded source. */
    static RandomSource m_216327_() {
        return new JavaRandom(new java.util.Random().nextLong());
    }

    /** nextInt(bound): 0 (inclusive) to bound (exclusive). */
    int m_188503_(int bound);

    /** nextLong. */
    long m_188505_();

    /** nextBoolean. */
    boolean m_188499_();

    /** nextFloat. */
    float m_188501_();

    /** nextDouble. */
    double m_188500_();

    /** The plain source: a seeded java.util.Random. */
    final class JavaRandom implements RandomSource {
        private final java.util.Random random;

        public JavaRandom(long seed) {
            this.random = new java.util.Random(seed);
        }

        @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        @Override public long m_188505_() { return random.nextLong(); }
        @Override public boolean m_188499_() { return random.nextBoolean(); }
        @Override public float m_188501_() { return random.nextFloat(); }
        @Override public double m_188500_() { return random.nextDouble(); }
    }
}
