// Stand-in for Minecraft 1.20.1 (not the game): the six block faces.
package net.minecraft.core;

import javax.annotation.Nullable;

public enum Direction {
    DOWN(0, 1, -1, "down", 0, -1, 0, Axis.Y),
    UP(1, 0, -1, "up", 0, 1, 0, Axis.Y),
    NORTH(2, 3, 2, "north", 0, 0, -1, Axis.Z),
    SOUTH(3, 2, 0, "south", 0, 0, 1, Axis.Z),
    WEST(4, 5, 1, "west", -1, 0, 0, Axis.X),
    EAST(5, 4, 3, "east", 1, 0, 0, Axis.X);

    private final int data3d;
    private final int oppositeIndex;
    private final int data2d;
    private final String name;
    private final int stepX, stepY, stepZ;
    private final Axis axis;

    Direction(int data3d, int opposite, int data2d, String name, int sx, int sy, int sz, Axis axis) {
        this.data3d = data3d;
        this.oppositeIndex = opposite;
        this.data2d = data2d;
        this.name = name;
        this.stepX = sx;
        this.stepY = sy;
        this.stepZ = sz;
        this.axis = axis;
    }

    /** getStepX / getStepY / getStepZ. */
    public int m_122429_() { return stepX; }
    public int m_122430_() { return stepY; }
    public int m_122431_() { return stepZ; }
    /** getOpposite. */
    public Direction m_122424_() { return values()[oppositeIndex]; }

    /** getClockWise (around Y). */
    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    /** from2DDataValue. */
    public static Direction m_122407_(int i) {
        int v = Math.floorMod(i, 4);
        for (Direction d : values()) if (d.data2d == v) return d;
        return NORTH;
    }

    @Override
    public String toString() { return name; }

    public enum Axis {
        X, Y, Z;
    }
}
