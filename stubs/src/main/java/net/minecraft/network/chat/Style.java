// Stand-in for Minecraft 1.20.1 (not the game): colour and emphasis of a text component (immutable).
package net.minecraft.network.chat;

import java.util.Objects;

import javax.annotation.Nullable;

public class Style {
    public static final Style f_131099_ = new Style(null, null, null, null, null, null); // EMPTY

    @Nullable final TextColor color;
    @Nullable final Boolean bold;
    @Nullable final Boolean italic;
    @Nullable final Boolean underlined;
    @Nullable final Boolean strikethrough;
    @Nullable final Boolean obfuscated;

    Style(@Nullable TextColor color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable Boolean underlined,
          @Nullable Boolean strikethrough, @Nullable Boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    /** withColor(TextColor). */
    public Style m_131148_(@Nullable TextColor c) { return new Style(c, bold, italic, underlined, strikethrough, obfuscated); }
    /** withBold / withItalic / withUnderlined / withStrikethrough / withObfuscated. */
    public Style m_131136_(@Nullable Boolean v) { return new Style(color, v, italic, underlined, strikethrough, obfuscated); }
    public Style m_131155_(@Nullable Boolean v) { return new Style(color, bold, v, underlined, strikethrough, obfuscated); }
    public Style m_131162_(@Nullable Boolean v) { return new Style(color, bold, italic, v, strikethrough, obfuscated); }
    public Style m_178522_(@Nullable Boolean v) { return new Style(color, bold, italic, underlined, v, obfuscated); }
    public Style m_178524_(@Nullable Boolean v) { return new Style(color, bold, italic, underlined, strikethrough, v); }

    @Override
    public boolean equals(Object o) {
        // Minecraft's Style also holds click and hover events, an insertion string and a font, and
        // compares them too; this stub has only the colour and the five flags, so equality and
        // hashing look at those alone.
        return o instanceof Style s && Objects.equals(s.color, color) && Objects.equals(s.bold, bold) && Objects.equals(s.italic, italic)
                && Objects.equals(s.underlined, underlined) && Objects.equals(s.strikethrough, strikethrough) && Objects.equals(s.obfuscated, obfuscated);
    }

    @Override
    public int hashCode() { return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated); }

    @Override
    public String toString() {
        return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined
                + ", strikethrough=" + strikethrough + ", obfuscated=" + obfuscated + "}";
    }
}
