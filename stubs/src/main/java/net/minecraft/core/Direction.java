// Stand-in for Minecraft 1.20.1 (not the game): the six block faces.
package net.minecraft.core;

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

    @Override
    public String toString() { return name; }

    public enum Axis {
        /**
         * These print as X, Y and Z; the game's Axis prints lowercase names.
         */
        X, Y, Z;
    }
}
