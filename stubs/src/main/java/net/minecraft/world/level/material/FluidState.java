// Stand-in for Minecraft 1.20.1 (not the game): the fluid in a block position (type and level).
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;
    private final int amount;

    public FluidState(Fluid type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String toString() { return "FluidState[" + type.name() + ", amount=" + amount + "]"; }
}
