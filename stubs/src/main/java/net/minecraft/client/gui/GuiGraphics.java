// Stand-in for Minecraft 1.20.1 (not the game): GUI drawing onto a BufferedImage that can be saved as PNG.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Draws immediately into an ARGB BufferedImage, blending per pixel in software rather than queuing
 * vertices for the GPU, so fills and text ignore any pose transform. The component form of
 * drawCenteredString draws only the plain getString text and drops the styles and colours the game
 * keeps. The constructor takes a pixel size instead of a buffer source.
 */
public class GuiGraphics {
    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    /** One piece of text as it was drawn. */
    public record DrawnText(String text, int x, int y, int color, boolean shadow) {}

    private final Minecraft minecraft;
    private final BufferedImage image;
    /** Every text drawn, in order. */
    public final List<DrawnText> texts = new ArrayList<>();
    /** Number of fill calls made. */
    public int fills;

    public GuiGraphics(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    /** guiWidth */
    public int m_280182_() {
        return image.getWidth();
    }

    /** guiHeight */
    public int m_280206_() {
        return image.getHeight();
    }

    public BufferedImage image() {
        return image;
    }

    public Minecraft minecraft() {
        return minecraft;
    }

    /** fill: the rectangle between the two corners (x2, y2 exclusive), alpha-blended over what is there. */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        fills++;
        int minX = Math.max(0, Math.min(x1, x2)), maxX = Math.min(image.getWidth(), Math.max(x1, x2));
        int minY = Math.max(0, Math.min(y1, y2)), maxY = Math.min(image.getHeight(), Math.max(y1, y2));
        for (int y = minY; y < maxY; y++) {
            for (int x = minX; x < maxX; x++) {
                image.setRGB(x, y, blend(image.getRGB(x, y), color));
            }
        }
    }

    /** fillGradient: top row colorFrom, bottom row colorTo, every channel interpolated per row. */
    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        int minY = Math.min(y1, y2), maxY = Math.max(y1, y2);
        int rows = maxY - minY;
        fills++;
        for (int row = 0; row < rows; row++) {
            float t = rows <= 1 ? 0.0F : row / (float) (rows - 1);
            int c = lerpColor(colorFrom, colorTo, t);
            int y = minY + row;
            if (y < 0 || y >= image.getHeight()) continue;
            for (int x = Math.max(0, Math.min(x1, x2)); x < Math.min(image.getWidth(), Math.max(x1, x2)); x++) {
                image.setRGB(x, y, blend(image.getRGB(x, y), c));
            }
        }
    }

    /** drawString */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        if (text == null) return 0;
        texts.add(new DrawnText(text, x, y, color, dropShadow));
        return font.paint(image, text, x, y, color, dropShadow);
    }

    /** drawCenteredString (string) */
    public void m_280137_(Font font, String text, int centerX, int y, int color) {
        m_280056_(font, text, centerX - font.m_92895_(text) / 2, y, color, true);
    }

    /** drawCenteredString (component) */
    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280137_(font, text.getString(), centerX, y, color);
    }

    /** Writes the image as a PNG file. */
    public Path saveAsPng(Path file) throws IOException {
        if (file.getParent() != null) Files.createDirectories(file.getParent());
        ImageIO.write(image, "png", file.toFile());
        return file;
    }

    static int blend(int dst, int src) {
        int sa = src >>> 24;
        if (sa == 0xFF) return src;
        if (sa == 0) return dst;
        float a = sa / 255.0F;
        int da = dst >>> 24;
        float outA = a + (da / 255.0F) * (1 - a);
        int r = Math.round(((src >> 16) & 0xFF) * a + ((dst >> 16) & 0xFF) * (1 - a));
        int g = Math.round(((src >> 8) & 0xFF) * a + ((dst >> 8) & 0xFF) * (1 - a));
        int b = Math.round((src & 0xFF) * a + (dst & 0xFF) * (1 - a));
        return Math.round(outA * 255) << 24 | r << 16 | g << 8 | b;
    }

    static int lerpColor(int from, int to, float t) {
        int out = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int a = (from >>> shift) & 0xFF, b = (to >>> shift) & 0xFF;
            out |= Math.round(a + (b - a) * t) << shift;
        }
        return out;
    }
}
