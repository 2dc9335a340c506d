// Stand-in for Minecraft 1.20.1 (not the game): bakes model parts from the registered layer definitions.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots;

    public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) {
        this.roots = new LinkedHashMap<>(roots);
    }

    /** bakeLayer: a fresh part tree each call; a layer with no definition fails. */
    public ModelPart m_171103_(ModelLayerLocation layer) {
        LayerDefinition def = roots.get(layer);
        if (def == null) throw new IllegalArgumentException("No model for layer " + layer);
        return def.m_171564_();
    }

    public Map<ModelLayerLocation, LayerDefinition> roots() {
        return roots;
    }
}
