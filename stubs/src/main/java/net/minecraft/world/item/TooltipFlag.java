// Stand-in for Minecraft 1.20.1 (not the game): whether a tooltip is drawn in advanced/creative mode.
package net.minecraft.world.item;

public interface TooltipFlag {
    /** NORMAL */
    Default f_256752_ = new Default(false, false);
    /** ADVANCED */
    Default f_256730_ = new Default(true, false);

    record Default(boolean advanced, boolean creative) implements TooltipFlag {

    }
}
