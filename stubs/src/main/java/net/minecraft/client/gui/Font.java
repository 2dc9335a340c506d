// Stand-in for Minecraft 1.20.1 (not the game): measures text and paints it with a small AWT monospace font.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class Font {
    /** lineHeight */
    public final int f_92710_ = 9;

    private final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8);

    /** width of a string: 6 px a character, 9 px for CJK and wider scripts. */
    public int m_92895_(String text) {
        int w = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            // The game measures each glyph, so narrow letters are thinner there.
            w += cp >= 0x2E80 ? 9 : 6;
            i += Character.charCount(cp);
        }
        return w;
    }

    /** Paints text with its top-left at (x, y); an alpha of zero means opaque, as in the game. */
    public int paint(BufferedImage image, String text, int x, int y, int color, boolean dropShadow) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        if (dropShadow) {
            int shadow = (color & 0xFF000000) | ((color & 0xFCFCFC) >> 2);
            paintOnce(image, text, x + 1, y + 1, shadow);
        }
        paintOnce(image, text, x, y, color);
        return x + m_92895_(text) + (dropShadow ? 1 : 0);
    }

    private void paintOnce(BufferedImage image, String text, int x, int y, int color) {
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            g.setFont(awtFont);
            g.setColor(new Color(color, true));
            g.drawString(text, x, y + 7);
        } finally {
            g.dispose();
        }
    }
}
