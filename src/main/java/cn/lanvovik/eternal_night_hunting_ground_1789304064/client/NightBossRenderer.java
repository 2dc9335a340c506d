/*
 * Generic mob renderer shared by the bosses. The model and shadow radius go to the base renderer.
 * The texture lookup override returns the single location given at construction, whatever the
 * entity's state.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.client;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AbstractNightBoss;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/** Draws a boss with its baked model and one fixed texture. */
public class NightBossRenderer<T extends AbstractNightBoss, M extends EntityModel<T>> extends MobRenderer<T, M> {

    private final ResourceLocation texture;

    public NightBossRenderer(EntityRendererProvider.Context ctx, M model, float shadowRadius, ResourceLocation texture) {
        super(ctx, model, shadowRadius);
        this.texture = texture;
    }

    /**
     * Every entity of this renderer and every frame get the same texture; pose changes come only
     * from the model.
     */
    @Override
    public ResourceLocation m_5478_(T entity) {
        return texture;
    }
}
