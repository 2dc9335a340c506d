// Stand-in for Forge 1.20.1 (not Forge): the HUD that draws the registered overlays in order.
package net.minecraftforge.client.gui.overlay;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ForgeGui extends Gui {
    private final Map<ResourceLocation, IGuiOverlay> overlays = new LinkedHashMap<>();

    public ForgeGui(Minecraft minecraft) {
        super(minecraft);
    }

    /** Replaces the overlays with these, drawn in map order. */
    public void setOverlays(Map<ResourceLocation, IGuiOverlay> ordered) {
        overlays.clear();
        overlays.putAll(ordered);
    }

    public Map<ResourceLocation, IGuiOverlay> getOverlays() {
        return overlays;
    }

    /** render: every overlay, bottom to top, at the graphics' size. */
    @Override
    public void m_280421_(GuiGraphics graphics, float partialTick) {
        // Unlike Forge, this posts no overlay events, so none can be cancelled.
        for (IGuiOverlay overlay : overlays.values()) {
            overlay.render(this, graphics, partialTick, graphics.m_280182_(), graphics.m_280206_());
        }
    }
}
