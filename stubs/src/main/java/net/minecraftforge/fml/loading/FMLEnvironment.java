// Stand-in for Forge 1.20.1 (not Forge): the dist this process runs as; the host sets it.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/**
 * In Forge, dist is final and fixed at launch.
 */
public final class FMLEnvironment {
    /** An integrated game (client with its own server) unless the host says otherwise. */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
