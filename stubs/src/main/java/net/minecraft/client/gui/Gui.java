// Stand-in for Minecraft 1.20.1 (not the game): the in-game HUD owner.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
    /** minecraft */
    protected final Minecraft f_92986_;

    public Gui(Minecraft minecraft) {
        this.f_92986_ = minecraft;
    }

    /** render: the HUD; the vanilla HUD itself is not drawn here. */
    public void m_280421_(GuiGraphics graphics, float partialTick) {
    }
}
