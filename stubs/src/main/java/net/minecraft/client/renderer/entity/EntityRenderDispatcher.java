// Stand-in for Minecraft 1.20.1 (not the game): builds the registered entity renderers and picks one per entity.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
    private final EntityModelSet entityModels;
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    private final Map<String, EntityRenderer<? extends Player>> playerRenderers = new LinkedHashMap<>();

    /** Creates every renderer from its provider, plus the "default" and "slim" player renderers. */
    public EntityRenderDispatcher(EntityModelSet entityModels, Map<EntityType<?>, EntityRendererProvider<?>> providers) {
        this.entityModels = entityModels;
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, entityModels);
        // Renderers are built once, here, from the given providers; the game rebuilds them from
        // its own provider table on each resource reload.
        providers.forEach((type, provider) -> renderers.put(type, provider.m_174009_(context)));
        playerRenderers.put("default", new PlayerRenderer(context, false));
        playerRenderers.put("slim", new PlayerRenderer(context, true));
    }

    public EntityModelSet entityModels() {
        return entityModels;
    }

    public Map<EntityType<?>, EntityRenderer<?>> renderers() {
        return renderers;
    }

    /** getSkinMap */
    public Map<String, EntityRenderer<? extends Player>> getSkinMap() {
        return playerRenderers;
    }

    /** getRenderer */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (entity instanceof AbstractClientPlayer player) {
            EntityRenderer<? extends Player> r = playerRenderers.get(player.m_108564_());
            return (EntityRenderer<? super T>) (r != null ? r : playerRenderers.get("default"));
        }
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    /** render: draws the entity at (x, y, z) relative to the camera; false when it has no renderer. */
    public <E extends Entity> boolean m_114384_(E entity, double x, double y, double z, float yaw, float partialTick,
                                                PoseStack pose, MultiBufferSource buffers, int packedLight) {
        // Unlike the game, no render offset, shadow, fire or hitbox is applied, and a missing
        // renderer returns false where the game throws.
        EntityRenderer<? super E> renderer = m_114382_(entity);
        if (renderer == null) return false;
        pose.m_85836_();
        pose.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTick, pose, buffers, packedLight);
        pose.m_85849_();
        return true;
    }
}
