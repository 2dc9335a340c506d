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
    /** get3DDataValue. */
    public int m_122411_() { return data3d; }
    /** get2DDataValue: south 0, west 1, north 2, east 3; -1 for up/down. */
    public int m_122416_() { return data2d; }
    /** getOpposite. */
    public Direction m_122424_() { return values()[oppositeIndex]; }
    /** getName. */
    public String m_122433_() { return name; }
    /** getSerializedName. */
    public String m_7912_() { return name; }
    /** getAxis. */
    public Axis m_122434_() { return axis; }
    /** getNormal. */
    public Vec3i m_122436_() { return new Vec3i(stepX, stepY, stepZ); }

    /** toYRot: horizontal facing as yaw degrees (south 0, west 90, north 180, east 270). */
    public float m_122435_() { return (data2d & 3) * 90.0F; }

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

    /** getCounterClockWise (around Y). */
    public Direction m_122428_() {
        return m_122427_().m_122424_();
    }

    /** from3DDataValue. */
    public static Direction m_122376_(int i) { return values()[Math.abs(i % 6)]; }

    /** from2DDataValue. */
    public static Direction m_122407_(int i) {
        int v = Math.floorMod(i, 4);
        for (Direction d : values()) if (d.data2d == v) return d;
        return NORTH;
    }

    /** fromYRot(degrees). */
    public static Direction m_122364_(double yaw) {
        return m_122407_((int) Math.floor(yaw / 90.0 + 0.5) & 3);
    }

    /** byName. */
    @Nullable
    public static Direction m_122402_(@Nullable String name) {
        for (Direction d : values()) if (d.name.equals(name)) return d;
        return null;
    }

    /** getNearest(x, y, z): the face whose normal is closest to the vector. */
    public static Direction m_122372_(double x, double y, double z) {
        Direction best = NORTH;
        double bestDot = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) {
            double dot = x * d.stepX + y * d.stepY + z * d.stepZ;
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    @Override
    public String toString() { return name; }

    public enum Axis {
        X, Y, Z;

        /** choose(x, y, z). */
        public double m_6150_(double x, double y, double z) {
            return switch (this) { case X -> x; case Y -> y; case Z -> z; };
        }

        public int m_7863_(int x, int y, int z) {
            return switch (this) { case X -> x; case Y -> y; case Z -> z; };
        }

        /** isVertical / isHorizontal. */
        public boolean m_122478_() { return this == Y; }
        public boolean m_122479_() { return this != Y; }
    }
}
