// Stand-in for Minecraft 1.20.1 (not the game): NBT double value.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private final double data;

    public DoubleTag(double data) {
        this.data = data;
    }

    /** valueOf. */
    public static DoubleTag m_128500_(double data) {
        return new DoubleTag(data);
    }

    @Override
    public byte m_7060_() { return 6; }

    @Override
    public Number m_8103_() { return data; }
}
