// Stand-in for Minecraft 1.20.1 (not the game): NBT byte value.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte data;

    public ByteTag(byte data) {
        this.data = data;
    }

    /** valueOf. */
    public static ByteTag m_128266_(byte data) {
        // A new tag on every call; the game hands out cached tags for every byte value.
        return new ByteTag(data);
    }

    @Override
    public byte m_7060_() { return 1; }

    @Override
    public Number m_8103_() { return data; }
}
