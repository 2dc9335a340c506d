// Stand-in for Minecraft 1.20.1 (not the game): colour a block shows on maps.
package net.minecraft.world.level.material;

public class MapColor {
    private static final MapColor[] BY_ID = new MapColor[64];

    public static final MapColor f_283808_ = new MapColor(0, 0x000000);  // NONE
    public static final MapColor f_283947_ = new MapColor(11, 0x707070); // STONE
    public static final MapColor f_283927_ = new MapColor(29, 0x191919); // COLOR_BLACK

    public final int f_283871_; // id
    public final int f_283805_; // col (0xRRGGBB)

    private MapColor(int id, int col) {
        if (id < 0 || id >= BY_ID.length) throw new IndexOutOfBoundsException("Map colour ID must be between 0 and 63 (inclusive)");
        this.f_283871_ = id;
        this.f_283805_ = col;
        BY_ID[id] = this;
    }

}
