// Stand-in for Minecraft 1.20.1 (not the game): the fluid in a block position (type and level).
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;
    private final int amount;

    public FluidState(Fluid type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    /** getType. */
    public Fluid m_76152_() { return type; }
    /** isEmpty. */
    public boolean m_76178_() { return type == Fluids.f_76191_; }
    /** getAmount: 0 to 8. */
    public int m_76186_() { return amount; }
    /** isSource: a full, non-empty fluid. */
    public boolean m_76170_() { return !m_76178_() && amount == 8; }
    /** is(fluid). */
    public boolean m_192917_(Fluid fluid) { return type == fluid; }
    /** getOwnHeight: fraction of a block filled. */
    public float m_76182_() { return amount / 9.0F; }

    @Override
    public String toString() { return "FluidState[" + type.name() + ", amount=" + amount + "]"; }
}
