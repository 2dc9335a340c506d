// Stand-in for Minecraft 1.20.1 (not the game): a particle type plus its parameters, as sent to a level.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
