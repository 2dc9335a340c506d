// Stand-in for Minecraft 1.20.1 (not the game): NBT int value.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int data;

    public IntTag(int data) {
        this.data = data;
    }

    /** valueOf. */
    public static IntTag m_128679_(int data) {
        // A new tag on every call; the game reuses cached tags for small values.
        return new IntTag(data);
    }

    @Override
    public byte m_7060_() { return 3; }

    @Override
    public Number m_8103_() { return data; }
}
