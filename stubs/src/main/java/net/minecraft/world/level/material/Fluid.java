// Stand-in for Minecraft 1.20.1 (not the game): a kind of fluid (empty, water, lava).
package net.minecraft.world.level.material;

public class Fluid {
    private final String name;
    private final FluidState defaultState;

    Fluid(String name) {
        this.name = name;
        this.defaultState = new FluidState(this, name.equals("empty") ? 0 : 8);
    }

    /** The fluid's name ("empty", "water", "lava"). */
    public String name() { return name; }

    @Override
    public String toString() { return "Fluid[" + name + "]"; }
}
