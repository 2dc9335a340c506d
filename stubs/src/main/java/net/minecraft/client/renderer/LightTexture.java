// Stand-in for Minecraft 1.20.1 (not the game): packing of block and sky light into one int.
package net.minecraft.client.renderer;

public class LightTexture {
    /** FULL_BRIGHT: block light 15, sky light 15 */
    public static final int f_173040_ = m_109885_(15, 15);

    /** pack */
    public static int m_109885_(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }

}
