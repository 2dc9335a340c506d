// Stand-in for Minecraft 1.20.1 (not the game): an RGB text colour.
package net.minecraft.network.chat;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;
    @Nullable
    private final String name;

    private TextColor(int value, @Nullable String name) {
        this.value = value & 0xFFFFFF;
        this.name = name;
    }

    /** serialize: the format's name or #RRGGBB. */
    public String m_131274_() { return name != null ? name : String.format("#%06X", value); }

    /** fromLegacyFormat. */
    @Nullable
    public static TextColor m_131270_(ChatFormatting f) {
        // Each call builds a new TextColor, whereas Minecraft returns one shared instance per
        // format, so identity comparison differs; equals still matches by RGB value.
        Integer c = f.m_126665_();
        return c == null ? null : new TextColor(c, f.m_126666_());
    }

    /** fromRgb. */
    public static TextColor m_131266_(int rgb) { return new TextColor(rgb, null); }

    /** parseColor: "#RRGGBB" or a format name. */
    @Nullable
    public static TextColor m_131268_(String s) {
        if (s.startsWith("#")) {
            try {
                return m_131266_(Integer.parseInt(s.substring(1), 16));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        ChatFormatting f = ChatFormatting.m_126657_(s);
        return f == null ? null : m_131270_(f);
    }

    @Override
    public boolean equals(Object o) { return o instanceof TextColor t && t.value == value; }

    @Override
    public int hashCode() { return value; }

    @Override
    public String toString() { return m_131274_(); }
}
