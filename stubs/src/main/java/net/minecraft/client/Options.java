// Stand-in for Minecraft 1.20.1 (not the game): the client options the mod reads.
package net.minecraft.client;

public class Options {
    /** keyJump (space, GLFW key 32) */
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", 32, "key.categories.movement");
    /** hideGui (F1) */
    public boolean f_92062_;
}
