/*
 * Draws AncientBeastEntity using an AncientBeastModel baked from its registered layer, always with
 * the same ancient_beast texture. The 0.8 passed to the MobRenderer constructor sets the size of
 * the shadow under the entity.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.client;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.client.model.AncientBeastModel;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AncientBeastEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class AncientBeastRenderer extends MobRenderer<AncientBeastEntity, AncientBeastModel> {

    private static final ResourceLocation TEXTURE = new ResourceLocation(
        "eternal_night_hunting_ground_1789304064", "textures/entity/ancient_beast.png");

    public AncientBeastRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new AncientBeastModel(ctx.m_174023_(AncientBeastModel.LAYER)), 0.8f);
    }

    @Override
    public ResourceLocation m_5478_(AncientBeastEntity entity) {
        return TEXTURE;
    }
}
