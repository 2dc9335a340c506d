// Stand-in for Minecraft 1.20.1 (not the game): a particle type plus its parameters, as sent to a level.
package net.minecraft.core.particles;

public interface ParticleOptions {
    /** getType. */
    ParticleType<?> m_6012_();

    /** writeToString: the command-style text of these options. */
    String m_5942_();
}
