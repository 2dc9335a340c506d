// Stand-in for Minecraft 1.20.1 (not the game): packed overlay coordinates (white flash, red hurt tint).
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY: u 0, v 10 */
    public static final int f_118083_ = m_118093_(0, 10);

    /** pack */
    public static int m_118093_(int u, int v) {
        return u | v << 16;
    }

    /** pack from white amount and hurt flag */
    public static int m_118090_(float whiteOverlay, boolean hurt) {
        return m_118093_(m_118088_(whiteOverlay), m_118096_(hurt));
    }

    /** u: 0..15 from the white flash amount */
    public static int m_118088_(float whiteOverlay) {
        return (int) (whiteOverlay * 15.0F);
    }

    /** v: 3 when hurt (red), 10 otherwise */
    public static int m_118096_(boolean hurt) {
        return hurt ? 3 : 10;
    }
}
