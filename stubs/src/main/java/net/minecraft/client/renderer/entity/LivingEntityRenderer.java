// Stand-in for Minecraft 1.20.1 (not the game): poses a living entity's model, draws it, then its layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    /** model */
    protected M f_115290_;
    /** layers */
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    /** addLayer */
    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    public List<RenderLayer<T, M>> layers() {
        return f_115291_;
    }

    /** getModel */
    @Override
    public M m_7200_() {
        return f_115290_;
    }

    /**
     * render: turns the pose to the body's yaw, flips to model space (y down, 1.5 blocks up), runs
     * setupAnim with the walk animation, head angles and age, draws the model with the entity's
     * texture (red overlay while hurt or dying), then every layer.
     */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int packedLight) {
        // No RenderLivingEvent, scale hook, or sleeping, sitting or death pose here, unlike the
        // game.
        pose.m_85836_();
        float bodyRot = lerp(partialTick, entity.f_20884_, entity.f_20883_);
        float headRot = lerp(partialTick, entity.f_20886_, entity.f_20885_);
        float netHeadYaw = wrapDegrees(headRot - bodyRot);
        float headPitch = lerp(partialTick, entity.f_19860_, entity.m_146909_());
        float ageInTicks = entity.f_19797_ + partialTick;
        // The game zeroes these for riders and the dead and triples baby swing; here they always
        // come from the animation.
        float limbSwingAmount = Math.min(1.0F, entity.f_267362_.m_267711_(partialTick));
        float limbSwing = entity.f_267362_.m_267590_(partialTick);

        pose.m_252781_(new Quaternionf().rotationY((float) Math.toRadians(180.0F - bodyRot)));
        pose.m_85841_(-1.0F, -1.0F, 1.0F);
        pose.m_252880_(0.0F, -1.501F, 0.0F);

        f_115290_.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
        f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Invisible or glowing entities draw normally, where the game may use a translucent or
        // outline type or skip the model.
        RenderType type = f_115290_.m_103119_(m_5478_(entity));
        VertexConsumer consumer = buffers.m_6299_(type);
        int overlay = OverlayTexture.m_118090_(0.0F, entity.f_20916_ > 0 || entity.f_20919_ > 0);
        f_115290_.m_7695_(pose, consumer, packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        for (RenderLayer<T, M> layer : f_115291_) {
            layer.m_6494_(pose, buffers, packedLight, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
        }
        pose.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, pose, buffers, packedLight);
    }

    private static float lerp(float t, float from, float to) {
        return from + wrapDegrees(to - from) * t;
    }

    private static float wrapDegrees(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }
}
