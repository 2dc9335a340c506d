// Stand-in for Forge 1.20.1 (not Forge): mods register HUD overlays; the host reads the ordered map.
package net.minecraftforge.client.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final String namespace;
    private final LinkedHashMap<ResourceLocation, IGuiOverlay> overlays = new LinkedHashMap<>();

    /** @param namespace the registering mod's id; overlay ids are made in it */
    public RegisterGuiOverlaysEvent(String namespace) {
        this.namespace = namespace;
    }

    /** Registers an overlay drawn above all others. */
    public void registerAboveAll(String id, IGuiOverlay overlay) {
        ResourceLocation key = key(id);
        if (overlays.containsKey(key)) throw new IllegalStateException("Overlay already registered: " + key);
        overlays.put(key, overlay);
    }

    /**
     * The namespace comes from the constructor; Forge takes the active mod's namespace.
     */
    private ResourceLocation key(String id) {
        return new ResourceLocation(namespace, id);
    }

    /** The overlays, bottom first. */
    public Map<ResourceLocation, IGuiOverlay> getOverlays() {
        return Collections.unmodifiableMap(overlays);
    }
}
