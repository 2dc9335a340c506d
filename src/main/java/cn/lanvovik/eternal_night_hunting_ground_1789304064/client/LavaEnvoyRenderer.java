/*
 * Draws the lava envoy with a stock humanoid model and one fixed texture for every instance.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.client;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.LavaEnvoyEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the "Lava Envoy" - a plain vanilla-style Steve-shaped mob.
 *
 * 渲染"岩浆使者"——一个普通的、长得和玩家一样的史蒂夫。
 * 使用原版玩家模型层。
 * 贴图：textures/entity/lava_envoy.png
 */
public class LavaEnvoyRenderer extends HumanoidMobRenderer<LavaEnvoyEntity, HumanoidModel<LavaEnvoyEntity>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("eternal_night_hunting_ground_1789304064", "textures/entity/lava_envoy.png");

    /**
     * Bakes the model from a vanilla ModelLayers entry rather than a mod layer, so ClientSetup
     * registers no layer definition for it.
     */
    public LavaEnvoyRenderer(EntityRendererProvider.Context context) {
        // 用原版玩家模型，shadowRadius=0.5
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
    }

    /**
     * Returns the same texture for every entity; no entity state changes the skin.
     */
    @Override
    public ResourceLocation m_5478_(LavaEnvoyEntity entity) {
        return TEXTURE;
    }
}
