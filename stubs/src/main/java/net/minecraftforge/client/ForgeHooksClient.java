// Stand-in for Forge 1.20.1 (not Forge): posts the client registration events and wires what they collect.
package net.minecraftforge.client;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeHooksClient {
    private ForgeHooksClient() {
    }

    /**
     * Client start-up, in the game's order: posts RegisterLayerDefinitions (vanilla layers plus the
     * registered ones become the model set), RegisterRenderers (every provider is built into the
     * dispatcher, plus the two player renderers), AddLayers, and RegisterGuiOverlaysEvent (the
     * overlays go to the client's ForgeGui). {@code modBus} is the mod bus's post method.
     */
    public static void loadClient(Minecraft mc, Consumer<? super Event> modBus, String modNamespace) {
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.accept(layers);
        Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>(LayerDefinitions.m_171110_());
        layers.getLayerDefinitions().forEach((loc, supplier) -> roots.put(loc, supplier.get()));
        EntityModelSet models = new EntityModelSet(roots);

        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.accept(renderers);
        EntityRenderDispatcher dispatcher = new EntityRenderDispatcher(models, renderers.getEntityRenderers());
        modBus.accept(new EntityRenderersEvent.AddLayers(dispatcher.renderers(), dispatcher.getSkinMap(), models));
        mc.setEntityRendering(models, dispatcher);

        RegisterGuiOverlaysEvent overlays = new RegisterGuiOverlaysEvent(modNamespace);
        modBus.accept(overlays);
        mc.f_91065_.setOverlays(overlays.getOverlays());
    }

    /** Posts ComputeCameraAngles on the game bus and returns it with the angles mods settled on. */
    public static ViewportEvent.ComputeCameraAngles onCameraSetup(Consumer<? super Event> gameBus, double partialTick,
                                                                  float yaw, float pitch, float roll) {
        ViewportEvent.ComputeCameraAngles event = new ViewportEvent.ComputeCameraAngles(partialTick, yaw, pitch, roll);
        gameBus.accept(event);
        return event;
    }
}
