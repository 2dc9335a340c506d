// Stand-in for Minecraft 1.20.1 (not the game): NBT short value.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    private final short data;

    public ShortTag(short data) {
        this.data = data;
    }

    /** valueOf. */
    public static ShortTag m_129258_(short data) {
        // A new tag on every call; the game reuses cached tags for small values.
        return new ShortTag(data);
    }

    @Override
    public byte m_7060_() { return 2; }

    @Override
    public Number m_8103_() { return data; }
}
