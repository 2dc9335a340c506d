// Stand-in for Minecraft 1.20.1 (not the game): the fluid kinds.
package net.minecraft.world.level.material;

public final class Fluids {
    public static final Fluid f_76191_ = new Fluid("empty"); // EMPTY
    public static final Fluid f_76193_ = new Fluid("water"); // WATER
    public static final Fluid f_76195_ = new Fluid("lava");  // LAVA

    private Fluids() {
    }
}
