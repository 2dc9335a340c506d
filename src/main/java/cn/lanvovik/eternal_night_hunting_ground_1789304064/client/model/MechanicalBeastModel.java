/*
 * Builds and poses a blocky boss figure whose body carries two arms with fists, two exhausts and
 * two pauldrons, whose head carries a cannon with a muzzle, and whose two legs each carry a foot.
 * createBodyLayer defines the part tree and box geometry under string names, and the constructor
 * reads those same names back into fields, so the two must agree. Each frame m_6973_ writes base
 * values from the look angles and the walk cycle, lets getAnimState choose a state case that
 * overrides some of them, then applies idle motion that runs in every state. A value written to a
 * part stays until it is written again, so every value a case changes is reset before the switch.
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

public class MechanicalBeastModel extends HierarchicalModel<AbstractNightBoss> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            new ResourceLocation("eternal_night_hunting_ground_1789304064", "mechanical_beast"), "main");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart cannon;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightFist;
    private final ModelPart leftFist;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    private final ModelPart exhaustLeft;
    private final ModelPart exhaustRight;
    private final ModelPart pauldronLeft;
    private final ModelPart pauldronRight;
    private final ModelPart muzzle;
    private final ModelPart rightFoot;
    private final ModelPart leftFoot;

    /**
     * Each name and parent here mirrors createBodyLayer: both fists are named "fist" and both feet
     * "foot", told apart only by the arm or leg they are read from, so the arms, legs and cannon
     * must be read before their children.
     */
    public MechanicalBeastModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.head = root.m_171324_("head");
        this.cannon = this.head.m_171324_("cannon");
        this.rightArm = this.body.m_171324_("right_arm");
        this.leftArm = this.body.m_171324_("left_arm");
        this.rightFist = this.rightArm.m_171324_("fist");
        this.leftFist = this.leftArm.m_171324_("fist");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
        this.exhaustLeft = this.body.m_171324_("exhaust_left");
        this.exhaustRight = this.body.m_171324_("exhaust_right");
        this.pauldronLeft = this.body.m_171324_("pauldron_left");
        this.pauldronRight = this.body.m_171324_("pauldron_right");
        this.muzzle = this.cannon.m_171324_("muzzle");
        this.rightFoot = this.rightLeg.m_171324_("foot");
        this.leftFoot = this.leftLeg.m_171324_("foot");
    }

    /**
     * Pose positions are relative to the parent, so children follow their parent: the arms,
     * exhausts and pauldrons ride the body, and the cannon and muzzle ride the head, while the
     * head and legs hang directly from the root and do not follow the body's bob or tilt.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 20).m_171481_(-7.0F, 0.0F, -4.0F, 14.0F, 12.0F, 8.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The two exhausts use the same 3 by 6 by 3 box at x +3.5 and -3.5 on the body's rear face
        // (z 4); the right copy adds m_171480_ and otherwise repeats the left's values.
        body.m_171599_("exhaust_left", CubeListBuilder.m_171558_()
                .m_171514_(48, 40).m_171481_(-1.5F, -6.0F, -1.5F, 3.0F, 6.0F, 3.0F),
                PartPose.m_171419_(3.5F, 1.0F, 4.0F));
        body.m_171599_("exhaust_right", CubeListBuilder.m_171558_()
                .m_171514_(48, 40).m_171480_().m_171481_(-1.5F, -6.0F, -1.5F, 3.0F, 6.0F, 3.0F),
                PartPose.m_171419_(-3.5F, 1.0F, 4.0F));
        // Each pauldron pivots at x ±7, the body's side faces, and its 6-wide box spans x 4 to 10
        // on the left; the 0.5 y pose is the rest height that m_6973_ bobs around.
        body.m_171599_("pauldron_left", CubeListBuilder.m_171558_()
                .m_171514_(0, 48).m_171481_(-3.0F, -3.0F, -4.0F, 6.0F, 5.0F, 8.0F),
                PartPose.m_171419_(7.0F, 0.5F, 0.0F));
        body.m_171599_("pauldron_right", CubeListBuilder.m_171558_()
                .m_171514_(0, 48).m_171480_().m_171481_(-3.0F, -3.0F, -4.0F, 6.0F, 5.0F, 8.0F),
                PartPose.m_171419_(-7.0F, 0.5F, 0.0F));

        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4.0F, -7.0F, -4.0F, 8.0F, 7.0F, 8.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The cannon pivots 3 ahead of the head centre and its box reaches 7 further forward; the
        // muzzle pivot at z -7 puts its 1-deep plate just ahead of the cannon's front face,
        // covering z -8 to -7 in cannon space.
        PartDefinition cannon = head.m_171599_("cannon", CubeListBuilder.m_171558_()
                .m_171514_(32, 0).m_171481_(-2.0F, -5.0F, -7.0F, 4.0F, 4.0F, 7.0F),
                PartPose.m_171419_(0.0F, 0.0F, -3.0F));
        cannon.m_171599_("muzzle", CubeListBuilder.m_171558_()
                .m_171514_(52, 24).m_171481_(-2.5F, -5.5F, -1.0F, 5.0F, 5.0F, 1.0F),
                PartPose.m_171419_(0.0F, 0.0F, -7.0F));

        // An arm pivot at x ±10 with a 6-wide box puts each arm's inner face at x ±7, against the
        // body's side; the fist pivot 12 down hangs it at the arm's lower end.
        PartDefinition rightArm = body.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(40, 16).m_171481_(-3.0F, -2.0F, -3.0F, 6.0F, 13.0F, 6.0F),
                PartPose.m_171419_(-10.0F, 1.0F, 0.0F));
        rightArm.m_171599_("fist", CubeListBuilder.m_171558_()
                .m_171514_(0, 40).m_171481_(-4.0F, 0.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.m_171419_(0.0F, 12.0F, 0.0F));

        PartDefinition leftArm = body.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(40, 16).m_171480_().m_171481_(-3.0F, -2.0F, -3.0F, 6.0F, 13.0F, 6.0F),
                PartPose.m_171419_(10.0F, 1.0F, 0.0F));
        leftArm.m_171599_("fist", CubeListBuilder.m_171558_()
                .m_171514_(0, 40).m_171480_().m_171481_(-4.0F, 0.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.m_171419_(0.0F, 12.0F, 0.0F));

        // Legs pivot at y 12, the bottom of the 12-high body box, and each foot pivots a further
        // 12 down, at the bottom of its leg.
        PartDefinition rightLeg = root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(24, 40).m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 12.0F, 6.0F),
                PartPose.m_171419_(-4.0F, 12.0F, 0.0F));
        rightLeg.m_171599_("foot", CubeListBuilder.m_171558_()
                .m_171514_(0, 30).m_171481_(-3.5F, 0.0F, -4.5F, 7.0F, 3.0F, 9.0F),
                PartPose.m_171419_(0.0F, 12.0F, 0.0F));

        PartDefinition leftLeg = root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(24, 40).m_171480_().m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 12.0F, 6.0F),
                PartPose.m_171419_(4.0F, 12.0F, 0.0F));
        leftLeg.m_171599_("foot", CubeListBuilder.m_171558_()
                .m_171514_(0, 30).m_171480_().m_171481_(-3.5F, 0.0F, -4.5F, 7.0F, 3.0F, 9.0F),
                PartPose.m_171419_(0.0F, 12.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(AbstractNightBoss entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        // Degrees to radians: a netHeadYaw of 30 gives 30 × 0.01745 × 0.6 ≈ 0.31, so the head
        // turns only 60% of the look angle.
        float rad = ((float) Math.PI / 180F);

        head.f_104204_ = netHeadYaw * rad * 0.6F;
        head.f_104203_ = headPitch * rad * 0.6F;
        // The body angles are zeroed every frame because the cast, ultimate, channel and slam
        // cases tilt it, and nothing else would undo that tilt.
        body.f_104203_ = 0.0F;
        body.f_104204_ = 0.0F;
        body.f_104205_ = 0.0F;

        // Adding π to the wave's input flips its sign, so walkLeft is always the negative of
        // walkRight; with limbSwingAmount 0, as when standing, both are 0 and the legs hang
        // straight.
        float walkRight = Mth.m_14089_(limbSwing * 0.5F) * 1.0F * limbSwingAmount;
        float walkLeft = Mth.m_14089_(limbSwing * 0.5F + (float) Math.PI) * 1.0F * limbSwingAmount;
        rightLeg.f_104203_ = walkRight;
        leftLeg.f_104203_ = walkLeft;
        // Each arm takes the opposite leg's swing at 0.6 strength, so the right arm moves forward
        // as the right leg moves back.
        rightArm.f_104203_ = walkLeft * 0.6F;
        leftArm.f_104203_ = walkRight * 0.6F;
        rightArm.f_104205_ = -0.08F;
        leftArm.f_104205_ = 0.08F;
        // The bob shares the legs' wave and is scaled by limbSwingAmount, so it is 0 at rest and
        // grows with stride.
        body.f_104201_ = Mth.m_14154_(Mth.m_14089_(limbSwing * 0.5F)) * limbSwingAmount * 0.6F;

        // These scales are reset to 1 on every frame because the ultimate and channel cases enlarge
        // them and the ray case pulses the cannon.
        exhaustLeft.f_233554_ = 1.0F;
        exhaustRight.f_233554_ = 1.0F;
        cannon.f_233553_ = 1.0F;

        // The cases below overwrite the walk values; any part a case leaves alone keeps the values
        // set above.
        int state = entity.getAnimState();
        switch (state) {
            case AbstractNightBoss.ANIM_CAST -> {
                // Both arms are held at a fixed -1.5, dropping the walk swing for the whole cast.
                rightArm.f_104203_ = -1.5F;
                leftArm.f_104203_ = -1.5F;
                body.f_104203_ = -0.1F;
            }
            case AbstractNightBoss.ANIM_ULTIMATE, AbstractNightBoss.ANIM_CHANNEL -> {
                // grow is added to the right arm and subtracted from the left, so the raised arms
                // sway in opposite directions around -2.8 by at most 0.18.
                float grow = Mth.m_14031_(ageInTicks * 0.25F) * 0.18F;
                rightArm.f_104203_ = -2.8F + grow;
                leftArm.f_104203_ = -2.8F - grow;
                rightArm.f_104205_ = -0.5F;
                leftArm.f_104205_ = 0.5F;
                body.f_104203_ = -0.15F;
                // This replaces the walk bob with an offset between -0.7 and -0.1 that follows
                // ageInTicks whether or not the boss is walking.
                body.f_104201_ = -0.4F + Mth.m_14031_(ageInTicks * 0.3F) * 0.3F;
                exhaustLeft.f_233554_ = 1.6F;
                exhaustRight.f_233554_ = 1.6F;
            }
            case AbstractNightBoss.ANIM_RAY -> {
                // The ray case replaces the look-driven head pitch with a fixed 0.3, and the
                // cannon's scale swings between 0.92 and 1.08.
                head.f_104203_ = 0.3F;
                cannon.f_233553_ = 1.0F + Mth.m_14031_(ageInTicks * 0.8F) * 0.08F;
                rightArm.f_104203_ = -1.0F;
                leftArm.f_104203_ = -1.0F;
            }
            case AbstractNightBoss.ANIM_SLAM -> {
                // smash drives both arms and the body together: at smash 0 the arms sit at 1.4,
                // and at smash 1 they reach 1.4 - 3.0 = -1.6 while the body tilts 0.25.
                float smash = Mth.m_14031_(f_102608_ * (float) Math.PI);
                rightArm.f_104203_ = 1.4F - smash * 3.0F;
                leftArm.f_104203_ = 1.4F - smash * 3.0F;
                body.f_104203_ = 0.25F * smash;
            }
            default -> body.f_104201_ = Mth.m_14154_(Mth.m_14089_(limbSwing * 0.5F)) * limbSwingAmount * 0.6F;
        }

        // Pauldrons bob ±0.12 around their 0.5 rest height, and the π offset makes one rise while
        // the other falls; this and the lines below write their fields every frame in every state,
        // so they need no reset.
        pauldronLeft.f_104201_ = 0.5F + Mth.m_14031_(ageInTicks * 0.15F) * 0.12F;
        pauldronRight.f_104201_ = 0.5F + Mth.m_14031_(ageInTicks * 0.15F + (float) Math.PI) * 0.12F;

        // Feet rest at -0.06 and rock opposite each other by up to 0.25 times limbSwingAmount.
        rightFoot.f_104203_ = -0.06F + Mth.m_14031_(limbSwing * 0.5F) * limbSwingAmount * 0.25F;
        leftFoot.f_104203_ = -0.06F + Mth.m_14031_(limbSwing * 0.5F + (float) Math.PI) * limbSwingAmount * 0.25F;
        // The muzzle scale breathes between 0.95 and 1.05 on ageInTicks alone, whatever the state.
        muzzle.f_233555_ = 1.0F + Mth.m_14031_(ageInTicks * 0.4F) * 0.05F;
    }
}
