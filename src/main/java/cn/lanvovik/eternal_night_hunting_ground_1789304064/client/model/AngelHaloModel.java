/*
 * Builds and animates a flat square ring for a render layer drawn on client players.
 * createBodyLayer defines a single part named "halo", and the constructor looks that part up by
 * the same name, so the two strings must match. Each frame, m_6973_ spins the ring about its
 * vertical axis and bobs it up and down.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class AngelHaloModel extends HierarchicalModel<AbstractClientPlayer> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("eternal_night_hunting_ground_1789304064", "angel_halo"), "main");

    private final ModelPart root;
    private final ModelPart halo;

    public AngelHaloModel(ModelPart root) {
        this.root = root;
        this.halo = root.m_171324_("halo");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // The front and back strips span the full 12-unit width at z -6..-4 and 4..6. The side
        // strips are 2 wide and only fill z -4..4, so the corners never overlap and an 8 by 8 hole
        // is left in the middle. Each box starts on its own texture row (32, 36, 40, 44) of the 64
        // by 64 texture.
        root.m_171599_("halo", CubeListBuilder.m_171558_()
                .m_171514_(0, 32).m_171481_(-6.0F, -0.5F, -6.0F, 12.0F, 1.0F, 2.0F)
                .m_171514_(0, 36).m_171481_(-6.0F, -0.5F, 4.0F, 12.0F, 1.0F, 2.0F)
                .m_171514_(0, 40).m_171481_(-6.0F, -0.5F, -4.0F, 2.0F, 1.0F, 8.0F)
                .m_171514_(0, 44).m_171481_(4.0F, -0.5F, -4.0F, 2.0F, 1.0F, 8.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    /**
     * Yaw grows with age by 0.04 rad per tick and is never wrapped, so one full turn takes about
     * 157 ticks.
     */
    @Override
    public void m_6973_(AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Gently rotate and bob the halo
        halo.f_104204_ = ageInTicks * 0.04F;
        // The vertical offset swings ±0.15 units, with one cycle taking about 78.5 ticks (2π /
        // 0.08).
        halo.f_104201_ = (float) Math.sin(ageInTicks * 0.08F) * 0.15F;
    }
}
