/*
 * Builds and poses a pair of wings for a render layer drawn on client players. createBodyLayer
 * places a left and a right part 5 units either side of the origin, each made of two stacked thin
 * boxes; the right one reuses the left's texture regions, mirrored. Each frame, m_6973_ works out
 * one X tilt and one Z roll and writes them to both wings, with the roll negated on the right so
 * the pair stays symmetric. While entity.m_21255_() is true, the pose blends toward a wide spread
 * depending on how steeply the entity is falling; otherwise it flutters slightly around the rest
 * angles.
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
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

/**
 * Angelic wing model: two flat wings, each built from two thin boxes,
 * that spread out while the player is fall-flying.
 */
public class AngelWingsModel extends HierarchicalModel<AbstractClientPlayer> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("eternal_night_hunting_ground_1789304064", "angel_wings"), "main");

    private final ModelPart root;
    private final ModelPart leftWing;
    private final ModelPart rightWing;

    public AngelWingsModel(ModelPart root) {
        this.root = root;
        this.leftWing = root.m_171324_("left_wing");
        this.rightWing = root.m_171324_("right_wing");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Left Wing (升起角度，向侧后方张开，大气优雅)
        // Tilted 15 degrees around X and -15 degrees around Z
        root.m_171599_("left_wing", CubeListBuilder.m_171558_()
                // Feathers extending to the left with negative X
                .m_171514_(0, 0).m_171481_(-11.0F, 0.0F, 0.0F, 11.0F, 10.0F, 1.0F)
                .m_171514_(0, 12).m_171481_(-9.0F, 10.0F, 0.0F, 9.0F, 12.0F, 1.0F),
                PartPose.m_171423_(5.0F, 0.0F, 0.0F, 0.2617994F, 0.0F, -0.2617994F));

        // Right Wing (symmetrical, positive X extension, rotated around Z by +15 degrees)
        root.m_171599_("right_wing", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171480_().m_171481_(0.0F, 0.0F, 0.0F, 11.0F, 10.0F, 1.0F)
                .m_171514_(0, 12).m_171480_().m_171481_(0.0F, 10.0F, 0.0F, 9.0F, 12.0F, 1.0F),
                PartPose.m_171423_(-5.0F, 0.0F, 0.0F, 0.2617994F, 0.0F, 0.2617994F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float baseX = 0.2617994F;  // 15 degrees
        float baseZ = -0.2617994F; // -15 degrees
        float startPosY = 0.0F;

        if (entity.m_21255_()) {
            // Glide pose: spread fully, folding back as the dive steepens
            float gravityWeight = 1.0F;
            Vec3 velocity = entity.m_20184_();
            // The blend weight stays at 1 (full spread) unless the entity is moving downward.
            if (velocity.f_82480_ < 0.0) {
                Vec3 horizontalDir = velocity.m_82541_();
                // The normalized y component lies in [-1, 0), so the weight runs from 0 (straight
                // down) toward 1 (nearly level). Example: descending at 45 degrees gives y ≈
                // -0.707, 0.707^1.5 ≈ 0.595, so the weight is ≈ 0.405.
                gravityWeight = 1.0F - (float) Math.pow(-horizontalDir.f_82480_, 1.5);
            }

            // The weight blends the rest angles (15 and -15 degrees) toward 20 degrees of tilt and
            // -90 degrees of roll. At weight 0.405 the roll is 0.405·-1.571 + 0.595·-0.262 ≈ -0.79
            // rad.
            baseX = gravityWeight * 0.34906584F + (1.0F - gravityWeight) * baseX;
            baseZ = gravityWeight * -1.5707964F + (1.0F - gravityWeight) * baseZ;
        } else {
            // Idle flutter around the resting pose
            baseX += Mth.m_14031_(ageInTicks * 0.1F) * 0.06F;
            // Tilt varies by ±0.06 rad and roll by ±0.05 rad at different rates, so the two drift
            // in and out of step.
            baseZ += Mth.m_14031_(ageInTicks * 0.08F) * 0.05F;
        }

        // Apply rotations and pivots
        this.leftWing.f_104203_ = baseX;
        // Yaw and pivot y are rewritten every frame, so any value left on the part from an earlier
        // frame is cleared.
        this.leftWing.f_104204_ = 0.0F;
        this.leftWing.f_104205_ = baseZ;
        this.leftWing.f_104201_ = startPosY;

        this.rightWing.f_104203_ = baseX;
        this.rightWing.f_104204_ = 0.0F;
        // Negating the roll mirrors the left wing's angle, so both wings open outward together.
        this.rightWing.f_104205_ = -baseZ;
        this.rightWing.f_104201_ = startPosY;
    }
}
