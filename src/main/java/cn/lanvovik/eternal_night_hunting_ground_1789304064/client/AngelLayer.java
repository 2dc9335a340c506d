/*
 * Adds wings and a halo to a player while that player has the ANGEL effect and draws nothing
 * otherwise. Both models are baked once in the constructor and draw from one vertex consumer on
 * the angel_wings texture. Each part is drawn between its own push and pop of the pose stack, so
 * its translation does not carry over into the next part or the rest of the player render.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.client;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.client.model.AngelHaloModel;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.client.model.AngelWingsModel;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEffects;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/** Renders the angel wings on the player's back and the halo above the head. */
public class AngelLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation(
        "eternal_night_hunting_ground_1789304064", "textures/entity/angel_wings.png");

    /**
     * Both models are built once when the layer is created and are reused every frame.
     */
    private final AngelWingsModel wings;
    private final AngelHaloModel halo;

    public AngelLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent,
                      EntityModelSet models) {
        super(parent);
        this.wings = new AngelWingsModel(models.m_171103_(AngelWingsModel.LAYER));
        this.halo = new AngelHaloModel(models.m_171103_(AngelHaloModel.LAYER));
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        // This check runs each frame, so removing the effect hides both parts at once.
        if (!player.m_21023_(ModEffects.ANGEL.get())) return;

        // Emissive pass so the wings glow against the night sky.
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_234338_(TEXTURE));

        pose.m_85836_();
        // The wings use the layer's starting pose, shifted 0.125 along z.
        pose.m_252880_(0.0F, 0.0F, 0.125F); // body center, slight backward shift toward the shoulder blades
        wings.m_6973_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The wings draw at 0.9 alpha and the halo at 1.0.
        wings.m_7695_(pose, consumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.9F);
        pose.m_85849_();

        // Halo above the head — rides with the head bone.
        pose.m_85836_();
        // Applies the head part's current transform first, so the halo turns and tilts with the
        // head. The following -0.55 shift is then in head space, where negative y is upward.
        this.m_117386_().f_102808_.m_104299_(pose);
        pose.m_252880_(0.0F, -0.55F, 0.0F);
        halo.m_6973_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        halo.m_7695_(pose, consumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pose.m_85849_();
    }
}
