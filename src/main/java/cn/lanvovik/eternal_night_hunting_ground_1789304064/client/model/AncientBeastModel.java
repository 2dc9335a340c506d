/*
 * Builds and animates the ancient beast's four-legged mesh. createBodyLayer defines the part tree
 * on a 64x64 texture: the head hangs off the body and carries the ears, tusks and a two-segment
 * trunk, the tail also hangs off the body, and the four legs hang directly off the root. The
 * constructor looks those parts up by the same string names, so renaming a part means changing
 * both places. On each animation call the rotations and the body height are overwritten from head
 * yaw and pitch, walk speed and age.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.client.model;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AncientBeastEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class AncientBeastModel extends HierarchicalModel<AncientBeastEntity> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("eternal_night_hunting_ground_1789304064", "ancient_beast"), "main");
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart trunkUpper;
    private final ModelPart trunkLower;
    private final ModelPart earRight;
    private final ModelPart earLeft;
    private final ModelPart tuskRight;
    private final ModelPart tuskLeft;
    private final ModelPart tail;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftFrontLeg;
    private final ModelPart rightHindLeg;
    private final ModelPart leftHindLeg;

    /**
     * Child lookups follow the tree built in createBodyLayer; for example trunk_lower is fetched
     * from trunkUpper, not from head, and looking a part up under the wrong parent fails.
     */
    public AncientBeastModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.head = body.m_171324_("head");
        this.trunkUpper = head.m_171324_("trunk_upper");
        this.trunkLower = trunkUpper.m_171324_("trunk_lower");
        this.earRight = head.m_171324_("ear_right");
        this.earLeft = head.m_171324_("ear_left");
        this.tuskRight = head.m_171324_("tusk_right");
        this.tuskLeft = head.m_171324_("tusk_left");
        this.tail = body.m_171324_("tail");
        this.rightFrontLeg = root.m_171324_("right_front_leg");
        this.leftFrontLeg = root.m_171324_("left_front_leg");
        this.rightHindLeg = root.m_171324_("right_hind_leg");
        this.leftHindLeg = root.m_171324_("left_hind_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Offsets are in model pixels; the body pivot sits at y 11, and that 11 is the resting
        // height the animation bobs around.
        PartDefinition body = root.m_171599_("body",
                CubeListBuilder.m_171558_().m_171514_(0, 32)
                        .m_171481_(-6.0f, -9.0f, -11.0f, 12.0f, 11.0f, 20.0f),
                PartPose.m_171419_(0.0f, 11.0f, 2.0f));

        PartDefinition head = body.m_171599_("head",
                CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171481_(-4.0f, -4.0f, -4.0f, 8.0f, 8.0f, 8.0f),
                PartPose.m_171419_(0.0f, -3.0f, -11.0f));

        head.m_171599_("ear_right",
                CubeListBuilder.m_171558_().m_171514_(32, 0)
                        .m_171481_(0.0f, -4.0f, -4.0f, 1.0f, 8.0f, 8.0f),
                PartPose.m_171423_(4.0f, 0.0f, 0.0f, 0.0f, 0.0f, -0.35f));
        // The left ear mirrors the right ear's texture and cube and uses the opposite z roll, so
        // the two ears splay outward symmetrically.
        head.m_171599_("ear_left",
                CubeListBuilder.m_171558_().m_171514_(32, 0).m_171480_()
                        .m_171481_(-1.0f, -4.0f, -4.0f, 1.0f, 8.0f, 8.0f),
                PartPose.m_171423_(-4.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.35f));

        PartDefinition trunkUpper = head.m_171599_("trunk_upper",
                CubeListBuilder.m_171558_().m_171514_(32, 16)
                        .m_171481_(-2.0f, 0.0f, -2.0f, 4.0f, 7.0f, 4.0f),
                PartPose.m_171419_(0.0f, 3.0f, -3.0f));
        // Placed 6 down inside trunk_upper, which is 7 tall, so the two segments overlap by one
        // pixel and the lower one moves with the upper one.
        trunkUpper.m_171599_("trunk_lower",
                CubeListBuilder.m_171558_().m_171514_(44, 16)
                        .m_171481_(-1.5f, 0.0f, -1.5f, 3.0f, 6.0f, 3.0f),
                PartPose.m_171419_(0.0f, 6.0f, 0.0f));

        head.m_171599_("tusk_right",
                CubeListBuilder.m_171558_().m_171514_(50, 0)
                        .m_171481_(-0.5f, 0.0f, -3.0f, 1.0f, 1.0f, 4.0f),
                PartPose.m_171423_(2.0f, 2.0f, -4.0f, 0.35f, 0.0f, 0.0f));
        head.m_171599_("tusk_left",
                CubeListBuilder.m_171558_().m_171514_(50, 0).m_171480_()
                        .m_171481_(-0.5f, 0.0f, -3.0f, 1.0f, 1.0f, 4.0f),
                PartPose.m_171423_(-2.0f, 2.0f, -4.0f, 0.35f, 0.0f, 0.0f));

        body.m_171599_("tail",
                CubeListBuilder.m_171558_().m_171514_(0, 16)
                        .m_171481_(-1.0f, 0.0f, 0.0f, 2.0f, 9.0f, 2.0f),
                PartPose.m_171419_(0.0f, -5.0f, 9.0f));

        // Legs are children of the root rather than the body, so the body's animated height and
        // tilt never move them.
        root.m_171599_("right_front_leg",
                CubeListBuilder.m_171558_().m_171514_(8, 16)
                        .m_171481_(-2.5f, 0.0f, -2.5f, 5.0f, 11.0f, 5.0f),
                PartPose.m_171419_(-4.0f, 13.0f, -8.0f));
        root.m_171599_("left_front_leg",
                CubeListBuilder.m_171558_().m_171514_(8, 16).m_171480_()
                        .m_171481_(-2.5f, 0.0f, -2.5f, 5.0f, 11.0f, 5.0f),
                PartPose.m_171419_(4.0f, 13.0f, -8.0f));
        root.m_171599_("right_hind_leg",
                CubeListBuilder.m_171558_().m_171514_(8, 16)
                        .m_171481_(-2.5f, 0.0f, -2.5f, 5.0f, 11.0f, 5.0f),
                PartPose.m_171419_(-4.0f, 13.0f, 7.0f));
        root.m_171599_("left_hind_leg",
                CubeListBuilder.m_171558_().m_171514_(8, 16).m_171480_()
                        .m_171481_(-2.5f, 0.0f, -2.5f, 5.0f, 11.0f, 5.0f),
                PartPose.m_171419_(4.0f, 13.0f, 7.0f));

        // The 64x64 size must match the texture the renderer binds, or the UV offsets above land
        // on the wrong pixels.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(AncientBeastEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Converts degrees to radians; a 30 degree head yaw turns the head 30 * 0.01745 * 0.6 ≈
        // 0.31 rad, so the head follows only part of the look angle.
        float degToRad = 0.017453292519943295f;
        head.f_104204_ = netHeadYaw * degToRad * 0.6f;
        head.f_104203_ = headPitch * degToRad * 0.5f;

        float walkSwing = Mth.m_14089_(limbSwing * 0.6662f) * 0.9f * limbSwingAmount;
        // Adding pi puts walkSwing2 half a cycle out of phase, and the diagonal pairs (right front
        // with left hind, left front with right hind) share a value, which gives a trot; when
        // limbSwingAmount is 0, every leg returns to 0.
        float walkSwing2 = Mth.m_14089_(limbSwing * 0.6662f + (float) Math.PI) * 0.9f * limbSwingAmount;
        rightFrontLeg.f_104203_ = walkSwing2;
        leftFrontLeg.f_104203_ = walkSwing;
        rightHindLeg.f_104203_ = walkSwing;
        leftHindLeg.f_104203_ = walkSwing2;

        // Trunk, ears and tail sway with age at different rates and phase offsets so they don't
        // move in lockstep; walking lifts the trunk by 0.12 and spreads the ears by 0.2 per unit
        // of limbSwingAmount.
        trunkUpper.f_104203_ = 0.25f + Mth.m_14031_(ageInTicks * 0.08f) * 0.12f + limbSwingAmount * 0.12f;
        trunkLower.f_104203_ = 0.35f + Mth.m_14031_(ageInTicks * 0.08f + 0.6f) * 0.16f;
        trunkLower.f_104205_ = Mth.m_14031_(ageInTicks * 0.05f) * 0.08f;
        earRight.f_104205_ = -0.35f - Mth.m_14031_(ageInTicks * 0.1f) * 0.12f - limbSwingAmount * 0.2f;
        earLeft.f_104205_ = 0.35f + Mth.m_14031_(ageInTicks * 0.1f + 0.4f) * 0.12f + limbSwingAmount * 0.2f;

        tail.f_104203_ = 0.2f + Mth.m_14031_(ageInTicks * 0.09f) * 0.1f;
        tail.f_104205_ = Mth.m_14031_(ageInTicks * 0.06f + 1.0f) * 0.15f;

        // Held at the 0.35 pitch given in createBodyLayer; the tusks never animate.
        tuskRight.f_104203_ = 0.35f;
        tuskLeft.f_104203_ = 0.35f;

        // Rewrites the body's y pivot from the base of 11: at rest it bobs between 10.88 and
        // 11.12, and at limbSwingAmount 1 it shifts a further 0.15 along y and pitches by 0.05
        // rad.
        body.f_104201_ = 11.0f + Mth.m_14031_(ageInTicks * 0.06f) * 0.12f + limbSwingAmount * 0.15f;
        body.f_104203_ = limbSwingAmount * 0.05f;
    }
}
