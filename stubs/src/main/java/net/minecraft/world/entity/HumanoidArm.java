// Stand-in for Minecraft 1.20.1 (not the game): the left or right arm.
package net.minecraft.world.entity;

/**
 * The game's getOpposite is not in this stub.
 */
public enum HumanoidArm {
    LEFT(0, "left"), RIGHT(1, "right");

    private final int id;
    private final String name;

    HumanoidArm(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
