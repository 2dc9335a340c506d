/*
 * Builds and animates a winged boss model. createBodyLayer defines a tree of named parts on a
 * 64x64 texture: the body carries the wings (each with a tip), arms, heart and tail, the head
 * carries horns and crown pieces, and the legs hang from the root. The constructor fetches those
 * parts by the same names, so a part renamed or moved to another parent in createBodyLayer must
 * change in the constructor too. m_6973_ builds each frame's pose in layers: head look, a reset of
 * body values, a walk cycle and wing flap, then an override chosen by the entity's getAnimState,
 * and finally idle motion for horns, crown, heart, tail and wing tips that runs in every state.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.client.model;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AbstractNightBoss;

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

public class ApocalypseModel extends HierarchicalModel<AbstractNightBoss> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("eternal_night_hunting_ground_1789304064", "apocalypse"), "main");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart hornLeft;
    private final ModelPart hornRight;
    private final ModelPart wingRight;
    private final ModelPart wingLeft;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    private final ModelPart crownLeft;
    private final ModelPart crownRight;
    private final ModelPart heart;
    private final ModelPart tail;
    private final ModelPart wingTipRight;
    private final ModelPart wingTipLeft;

    /**
     * root must come from the definition made by createBodyLayer. Each lookup is made on the part
     * that createBodyLayer used as parent, so the two "wing_tip" parts don't clash because each is
     * fetched from its own wing.
     */
    public ApocalypseModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.head = root.m_171324_("head");
        this.hornLeft = head.m_171324_("horn_left");
        this.hornRight = head.m_171324_("horn_right");
        this.wingRight = body.m_171324_("wing_right");
        this.wingLeft = body.m_171324_("wing_left");
        this.rightArm = body.m_171324_("right_arm");
        this.leftArm = body.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
        this.crownLeft = head.m_171324_("crown_left");
        this.crownRight = head.m_171324_("crown_right");
        this.heart = body.m_171324_("heart");
        this.tail = body.m_171324_("tail");
        this.wingTipRight = wingRight.m_171324_("wing_tip");
        this.wingTipLeft = wingLeft.m_171324_("wing_tip");
    }

    /**
     * Parts created under body or head move with them when m_6973_ rotates body or head. Head and
     * legs hang from the root instead, so the body's tilt in the leap pose or its turn in the spin
     * pose does not carry them.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                        .m_171514_(0, 20).m_171481_(-6.0F, 0.0F, -3.0F, 12.0F, 14.0F, 6.0F)
                        .m_171514_(36, 36).m_171481_(-5.0F, 3.0F, -4.0F, 10.0F, 6.0F, 2.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        body.m_171599_("heart", CubeListBuilder.m_171558_()
                        .m_171514_(48, 44).m_171481_(-2.0F, 5.0F, -3.6F, 4.0F, 4.0F, 1.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        body.m_171599_("tail", CubeListBuilder.m_171558_()
                        .m_171514_(0, 44).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F),
                PartPose.m_171423_(0.0F, 11.0F, 3.0F, 0.6F, 0.0F, 0.0F));

        // The right wing's box runs from 0 to 18 on x and the left from -18 to 0, with
        // opposite-signed angles, so the two wings are mirror images. Each tip is placed at (±18,
        // 14), near the outer lower corner of its 18-by-20 wing.
        PartDefinition wingRight = body.m_171599_("wing_right", CubeListBuilder.m_171558_()
                        .m_171514_(0, 40).m_171481_(0.0F, 0.0F, 0.0F, 18.0F, 20.0F, 1.0F),
                PartPose.m_171423_(5.0F, 1.0F, 1.5F, 0.0F, -0.35F, -0.25F));
        wingRight.m_171599_("wing_tip", CubeListBuilder.m_171558_()
                        .m_171514_(0, 40).m_171481_(0.0F, 0.0F, 0.0F, 10.0F, 8.0F, 1.0F),
                PartPose.m_171423_(18.0F, 14.0F, 0.0F, 0.0F, 0.0F, -0.5F));

        PartDefinition wingLeft = body.m_171599_("wing_left", CubeListBuilder.m_171558_()
                        .m_171480_()
                        .m_171514_(0, 40).m_171481_(-18.0F, 0.0F, 0.0F, 18.0F, 20.0F, 1.0F),
                PartPose.m_171423_(-5.0F, 1.0F, 1.5F, 0.0F, 0.35F, 0.25F));
        wingLeft.m_171599_("wing_tip", CubeListBuilder.m_171558_()
                        .m_171480_()
                        .m_171514_(0, 40).m_171481_(-10.0F, 0.0F, 0.0F, 10.0F, 8.0F, 1.0F),
                PartPose.m_171423_(-18.0F, 14.0F, 0.0F, 0.0F, 0.0F, 0.5F));

        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        head.m_171599_("horn_left", CubeListBuilder.m_171558_()
                        .m_171514_(32, 0).m_171481_(0.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F),
                PartPose.m_171423_(3.5F, -7.0F, 0.0F, 0.0F, 0.0F, -0.7F));
        head.m_171599_("horn_right", CubeListBuilder.m_171558_()
                        .m_171480_()
                        .m_171514_(32, 0).m_171481_(-2.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F),
                PartPose.m_171423_(-3.5F, -7.0F, 0.0F, 0.0F, 0.0F, 0.7F));

        head.m_171599_("crown_left", CubeListBuilder.m_171558_()
                        .m_171514_(52, 0).m_171481_(-0.5F, -4.0F, -1.0F, 1.0F, 4.0F, 2.0F),
                PartPose.m_171423_(1.5F, -8.0F, 0.0F, 0.0F, 0.0F, -0.3F));
        head.m_171599_("crown_right", CubeListBuilder.m_171558_()
                        .m_171480_()
                        .m_171514_(52, 0).m_171481_(-0.5F, -4.0F, -1.0F, 1.0F, 4.0F, 2.0F),
                PartPose.m_171423_(-1.5F, -8.0F, 0.0F, 0.0F, 0.0F, 0.3F));

        body.m_171599_("right_arm", CubeListBuilder.m_171558_()
                        .m_171514_(40, 16).m_171481_(-2.5F, -1.0F, -2.5F, 5.0F, 14.0F, 5.0F),
                PartPose.m_171419_(-8.0F, 1.0F, 0.0F));

        body.m_171599_("left_arm", CubeListBuilder.m_171558_()
                        .m_171480_()
                        .m_171514_(40, 16).m_171481_(-2.5F, -1.0F, -2.5F, 5.0F, 14.0F, 5.0F),
                PartPose.m_171419_(8.0F, 1.0F, 0.0F));

        root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                        .m_171514_(24, 44).m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 12.0F, 6.0F),
                PartPose.m_171419_(-3.0F, 12.0F, 0.0F));

        root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                        .m_171480_()
                        .m_171514_(24, 44).m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 12.0F, 6.0F),
                PartPose.m_171419_(3.0F, 12.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(AbstractNightBoss entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Input angles arrive in degrees; rad is pi/180, which converts them to radians.
        float rad = 0.017453292F;

        // The 0.7 factor damps head turning, so a netHeadYaw of 90 gives 90 × 0.01745 × 0.7 ≈ 1.10
        // radians instead of 1.57.
        head.f_104204_ = netHeadYaw * rad * 0.7F;
        head.f_104203_ = headPitch * rad * 0.7F;

        // Body rotations and height, and the head's roll, are reset every frame because the states
        // below set them; without this, a pose such as the spin would persist after the
        // state ends.
        body.f_104203_ = 0.0F;
        body.f_104204_ = 0.0F;
        body.f_104205_ = 0.0F;
        body.f_104201_ = 0.0F;
        head.f_104205_ = 0.0F;

        // Adding pi puts the left leg half a cycle behind the right, and each arm takes the
        // opposite leg's value at 0.7 scale. For limbSwing 0 and limbSwingAmount 1 this gives
        // right leg 1.1, left leg -1.1, right arm -0.77 and left arm 0.77. When limbSwingAmount is
        // 0, every swing is 0.
        float walkRight = Mth.m_14089_(limbSwing * 0.5F) * 1.1F * limbSwingAmount;
        float walkLeft = Mth.m_14089_(limbSwing * 0.5F + 3.1415927F) * 1.1F * limbSwingAmount;

        rightLeg.f_104203_ = walkRight;
        leftLeg.f_104203_ = walkLeft;
        rightArm.f_104203_ = walkLeft * 0.7F;
        leftArm.f_104203_ = walkRight * 0.7F;
        rightArm.f_104205_ = -0.05F;
        leftArm.f_104205_ = 0.05F;

        // The base wing values equal the rest angles given in createBodyLayer, so the flap
        // oscillates around that pose. With the 0.18 amplitude, the right wing's roll runs from
        // -0.43 to -0.07.
        float flap = Mth.m_14031_(ageInTicks * 0.12F) * 0.18F;
        wingRight.f_104205_ = -0.25F - flap;
        wingLeft.f_104205_ = 0.25F + flap;
        wingRight.f_104204_ = -0.35F;
        wingLeft.f_104204_ = 0.35F;

        int state = entity.getAnimState();
        // Each case overwrites only some of the values set above, and the rest carry through. In
        // the spin state, for example, the legs keep their walk swing. Any state not listed falls
        // to default.
        switch (state) {
            case AbstractNightBoss.ANIM_ATTACK -> {
                // claw is 0 when f_102608_ is 0 or 1 and peaks at 1 when it is 0.5. At that peak
                // the right arm moves from -1.9 to -1.2 and the body twists by 0.3.
                float claw = Mth.m_14031_(f_102608_ * 3.1415927F);
                rightArm.f_104203_ = -1.9F + claw * 0.7F;
                body.f_104204_ = 0.3F * claw;
            }
            case AbstractNightBoss.ANIM_ULTIMATE, AbstractNightBoss.ANIM_CHANNEL -> {
                // grow is added to one arm and subtracted from the other, so the raised arms sway
                // in opposite directions by up to 0.2. The wings spread to a roll of 1.2 plus
                // grow.
                float grow = Mth.m_14031_(ageInTicks * 0.22F) * 0.2F;
                rightArm.f_104203_ = -2.9F + grow;
                leftArm.f_104203_ = -2.9F - grow;
                rightArm.f_104205_ = -0.35F;
                leftArm.f_104205_ = 0.35F;
                body.f_104203_ = -0.18F;
                head.f_104203_ = -0.4F;
                wingRight.f_104205_ = -1.2F - grow;
                wingLeft.f_104205_ = 1.2F + grow;
                wingRight.f_104204_ = -0.6F;
                wingLeft.f_104204_ = 0.6F;
                // Only this state moves body y off the rest height of 0 set above.
                body.f_104201_ = -0.5F + Mth.m_14031_(ageInTicks * 0.3F) * 0.4F;
            }
            case AbstractNightBoss.ANIM_LEAP -> {
                rightArm.f_104203_ = -2.3F;
                leftArm.f_104203_ = -2.3F;
                rightLeg.f_104203_ = -0.8F;
                leftLeg.f_104203_ = -0.8F;
                body.f_104203_ = 0.2F;
            }
            case AbstractNightBoss.ANIM_SPIN -> {
                rightArm.f_104203_ = -1.6F;
                leftArm.f_104203_ = -1.6F;
                // The body's yaw grows by 0.7 radians per tick without wrapping, so it turns a
                // full circle about every 9 ticks. The head and legs are not children of the body,
                // so they stay facing forward.
                body.f_104204_ = ageInTicks * 0.7F;
            }
            case AbstractNightBoss.ANIM_RAY -> {
                rightArm.f_104203_ = -1.6F;
                leftArm.f_104203_ = -1.6F;
                head.f_104203_ = -0.15F;
            }
            default -> {
                body.f_104201_ = 0.0F;
                // In any unlisted state the head rolls gently, by at most ±0.04 radians.
                head.f_104205_ = Mth.m_14031_(ageInTicks * 0.05F) * 0.04F;
            }
        }

        // These lines run after the switch, so they apply in every state. Horns and crown pieces
        // sway in mirror image around their rest rolls of ±0.7 and ±0.3 from createBodyLayer.
        hornLeft.f_104205_ = -0.7F + Mth.m_14031_(ageInTicks * 0.1F) * 0.05F;
        hornRight.f_104205_ = 0.7F - Mth.m_14031_(ageInTicks * 0.1F) * 0.05F;
        crownLeft.f_104205_ = -0.3F + Mth.m_14031_(ageInTicks * 0.11F) * 0.06F;
        crownRight.f_104205_ = 0.3F - Mth.m_14031_(ageInTicks * 0.11F) * 0.06F;

        // The heart is scaled equally on all three axes, pulsing between 0.85 and 1.15 of its
        // size.
        float heartPulse = 1.0F + Mth.m_14031_(ageInTicks * 0.18F) * 0.15F;
        heart.f_233553_ = heartPulse;
        heart.f_233554_ = heartPulse;
        heart.f_233555_ = heartPulse;

        // The 0.6 base matches the tail's rest tilt in createBodyLayer, so it swings from 0.42 to
        // 0.78 and wags sideways by up to 0.12.
        tail.f_104203_ = 0.6F + Mth.m_14031_(ageInTicks * 0.09F) * 0.18F;
        tail.f_104205_ = Mth.m_14031_(ageInTicks * 0.07F) * 0.12F;

        // The tips sway in mirror image around their rest roll of ±0.5, with an amplitude of 0.18.
        wingTipRight.f_104205_ = -0.5F + Mth.m_14031_(ageInTicks * 0.14F) * 0.18F;
        wingTipLeft.f_104205_ = 0.5F - Mth.m_14031_(ageInTicks * 0.14F) * 0.18F;
    }

}
