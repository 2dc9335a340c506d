/*
 * Builds and poses a lean boss figure with two horns on the head, and with shoulder plates, a
 * core, a chest plate, a rear spike and two clawed arms on the body, plus two legs.
 * createBodyLayer defines the part tree under string names, which the constructor reads back into
 * fields. Each frame m_6973_ applies the look angles and walk cycle and zeroes the other angles
 * and offsets a state case might change. It then lets getAnimState pick a pose that overrides some
 * of these values, and finally runs the core, plate, spike and claw motions that play in every
 * state.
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

public class ThunderSkeletonModel extends HierarchicalModel<AbstractNightBoss> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            new ResourceLocation("eternal_night_hunting_ground_1789304064", "thunder_skeleton"), "main");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart hornLeft;
    private final ModelPart hornRight;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    private final ModelPart shoulderLeft;
    private final ModelPart shoulderRight;
    private final ModelPart core;
    private final ModelPart chestPlate;
    private final ModelPart backSpike;
    private final ModelPart rightClaw;
    private final ModelPart leftClaw;

    /**
     * Each name and parent here has to match createBodyLayer; both claws are named "claw" and
     * differ only by the arm they are read from, so the arms are read first.
     */
    public ThunderSkeletonModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.head = root.m_171324_("head");
        this.hornLeft = this.head.m_171324_("horn_left");
        this.hornRight = this.head.m_171324_("horn_right");
        this.rightArm = this.body.m_171324_("right_arm");
        this.leftArm = this.body.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
        this.shoulderLeft = this.body.m_171324_("shoulder_left");
        this.shoulderRight = this.body.m_171324_("shoulder_right");
        this.core = this.body.m_171324_("core");
        this.chestPlate = this.body.m_171324_("chest_plate");
        this.backSpike = this.body.m_171324_("back_spike");
        this.rightClaw = this.rightArm.m_171324_("claw");
        this.leftClaw = this.leftArm.m_171324_("claw");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(16, 16).m_171481_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The part added just above is read back with m_171597_("body"), and that result is the
        // parent for the shoulders, core, chest plate, back spike and both arms.
        PartDefinition body = root.m_171597_("body");
        body.m_171599_("shoulder_left", CubeListBuilder.m_171558_()
                .m_171514_(0, 34).m_171481_(-2.0F, -3.0F, -3.0F, 4.0F, 4.0F, 6.0F),
                PartPose.m_171419_(5.5F, 0.0F, 0.0F));
        body.m_171599_("shoulder_right", CubeListBuilder.m_171558_()
                .m_171514_(0, 34).m_171480_().m_171481_(-2.0F, -3.0F, -3.0F, 4.0F, 4.0F, 6.0F),
                PartPose.m_171419_(-5.5F, 0.0F, 0.0F));
        // Core, chest plate and back spike all pivot at the body origin and are placed by their
        // box offsets: the core and plate on the front face, and the spike from z 2.1, just past
        // the body's rear face at z 2.
        body.m_171599_("core", CubeListBuilder.m_171558_()
                .m_171514_(0, 44).m_171481_(-2.0F, 4.0F, -3.0F, 4.0F, 4.0F, 2.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        body.m_171599_("chest_plate", CubeListBuilder.m_171558_()
                .m_171514_(0, 52).m_171481_(-3.5F, 2.0F, -2.6F, 7.0F, 6.0F, 1.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        body.m_171599_("back_spike", CubeListBuilder.m_171558_()
                .m_171514_(24, 52).m_171481_(-1.0F, 2.0F, 2.1F, 2.0F, 9.0F, 1.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The horns pivot at the head's top corners (x ±4, y -7) and lean by equal and opposite
        // fixed rolls of 0.45; the left box grows toward +x from its pivot and the right toward
        // -x.
        head.m_171599_("horn_left", CubeListBuilder.m_171558_()
                .m_171514_(32, 0).m_171481_(0.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F),
                PartPose.m_171423_(4.0F, -7.0F, 0.0F, 0.0F, 0.0F, -0.45F));
        head.m_171599_("horn_right", CubeListBuilder.m_171558_()
                .m_171514_(32, 0).m_171480_().m_171481_(-2.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F),
                PartPose.m_171423_(-4.0F, -7.0F, 0.0F, 0.0F, 0.0F, 0.45F));

        // The arms hang from the body, so the spin and the body bob also move them.
        PartDefinition rightArm = body.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(40, 16).m_171481_(-1.5F, -1.0F, -1.5F, 3.0F, 13.0F, 3.0F),
                PartPose.m_171419_(-5.0F, 1.0F, 0.0F));
        // The claw pivots 13 down the arm, and the arm box runs from y -1 to 12, so the claw hangs
        // just below the arm's end.
        rightArm.m_171599_("claw", CubeListBuilder.m_171558_()
                .m_171514_(48, 0).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 3.0F, 4.0F),
                PartPose.m_171419_(0.0F, 13.0F, 0.0F));

        PartDefinition leftArm = body.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(40, 16).m_171480_().m_171481_(-1.5F, -1.0F, -1.5F, 3.0F, 13.0F, 3.0F),
                PartPose.m_171419_(5.0F, 1.0F, 0.0F));
        leftArm.m_171599_("claw", CubeListBuilder.m_171558_()
                .m_171514_(48, 0).m_171480_().m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 3.0F, 4.0F),
                PartPose.m_171419_(0.0F, 13.0F, 0.0F));

        // Legs pivot at y 12, the bottom of the 12-high body box, 2 either side of centre.
        root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(0, 16).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 12.0F, 3.0F),
                PartPose.m_171419_(-2.0F, 12.0F, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(0, 16).m_171480_().m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 12.0F, 3.0F),
                PartPose.m_171419_(2.0F, 12.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(AbstractNightBoss entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        float rad = ((float) Math.PI / 180F);

        // The head takes the full look angle with no damping: a netHeadYaw of 30 becomes about
        // 0.52.
        head.f_104204_ = netHeadYaw * rad;
        head.f_104203_ = headPitch * rad;
        // The roll is reset here because the attack case tilts the head and otherwise the tilt
        // would stay on.
        head.f_104205_ = 0.0F;
        body.f_104203_ = 0.0F;
        body.f_104204_ = 0.0F;
        body.f_104201_ = 0.0F;
        body.f_104205_ = 0.0F;

        // The 0.6662 rate and 1.4 strength set the stride, and the π phase makes walkLeft the
        // negation of walkRight; each arm gets its own side's value and each leg the other, so
        // arms swing against legs, and all four rest at 0 when limbSwingAmount is 0.
        float walkRight = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        float walkLeft = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
        rightArm.f_104203_ = walkRight;
        leftArm.f_104203_ = walkLeft;
        // The arm yaw and roll are cleared because the ultimate, spin, ray, teleport and channel
        // cases set them.
        rightArm.f_104204_ = 0.0F;
        leftArm.f_104204_ = 0.0F;
        rightArm.f_104205_ = 0.0F;
        leftArm.f_104205_ = 0.0F;
        rightLeg.f_104203_ = walkLeft;
        leftLeg.f_104203_ = walkRight;
        rightLeg.f_104204_ = 0.0F;
        leftLeg.f_104204_ = 0.0F;

        int state = entity.getAnimState();
        switch (state) {
            case AbstractNightBoss.ANIM_ATTACK -> {
                // punch drives three parts at once: at punch 1 the right arm moves from -1.7 to
                // -1.1 and the left from -1.0 to -0.7, and the body twists by 0.25.
                float punch = Mth.m_14031_(f_102608_ * (float) Math.PI);
                rightArm.f_104203_ = -1.7F + punch * 0.6F;
                leftArm.f_104203_ = -1.0F + punch * 0.3F;
                body.f_104204_ = 0.25F * punch;
                head.f_104205_ = 0.1F;
            }
            case AbstractNightBoss.ANIM_ULTIMATE, AbstractNightBoss.ANIM_CHANNEL -> {
                // roar sways the raised arms in opposite directions by up to 0.2; this case also
                // replaces the look-driven head pitch and moves the body offset between -0.8 and
                // -0.2.
                float roar = Mth.m_14031_(ageInTicks * 0.4F) * 0.2F;
                rightArm.f_104203_ = -2.7F + roar;
                leftArm.f_104203_ = -2.7F - roar;
                rightArm.f_104205_ = -0.35F;
                leftArm.f_104205_ = 0.35F;
                body.f_104203_ = -0.15F;
                head.f_104203_ = -0.35F;
                body.f_104201_ = -0.5F + Mth.m_14031_(ageInTicks * 0.3F) * 0.3F;
            }
            case AbstractNightBoss.ANIM_LEAP -> {
                // The leap case sets fixed values for both arms and legs, dropping the walk swing;
                // the next frame rewrites the legs before the switch, so the tuck does not carry
                // over.
                rightArm.f_104203_ = -2.2F;
                leftArm.f_104203_ = -2.2F;
                rightLeg.f_104203_ = -0.9F;
                leftLeg.f_104203_ = -0.9F;
                body.f_104203_ = 0.25F;
            }
            case AbstractNightBoss.ANIM_SPIN -> {
                rightArm.f_104203_ = -1.6F;
                leftArm.f_104203_ = -1.6F;
                rightArm.f_104205_ = -1.2F;
                leftArm.f_104205_ = 1.2F;
                // The yaw grows with ageInTicks and is never wrapped: at 0.9 per tick, 20 ticks
                // give 18 radians, close to three full turns.
                body.f_104204_ = ageInTicks * 0.9F;
            }
            case AbstractNightBoss.ANIM_RAY -> {
                rightArm.f_104203_ = -1.55F;
                leftArm.f_104203_ = -1.55F;
                // The arms get opposite yaws of 0.15 while both reach forward at -1.55.
                rightArm.f_104204_ = -0.15F;
                leftArm.f_104204_ = 0.15F;
                body.f_104203_ = -0.1F;
            }
            case AbstractNightBoss.ANIM_TELEPORT -> {
                rightArm.f_104203_ = -0.4F;
                leftArm.f_104203_ = -0.4F;
                // Opposite rolls of 0.7 swing the arms out to either side, and their pitch is held
                // at -0.4.
                rightArm.f_104205_ = -0.7F;
                leftArm.f_104205_ = 0.7F;
            }
            // Only the default state gets this slow ±0.06 idle bob; the cases above either set
            // their own offset or keep the 0 written before the switch.
            default -> body.f_104201_ = Mth.m_14031_(ageInTicks * 0.09F) * 0.06F;
        }

        // The core scales evenly on all three axes by one pulse, from 0.88 to 1.12; this and the
        // lines below write their fields every frame in every state, so they need no reset.
        float pulse = 1.0F + Mth.m_14031_(ageInTicks * 0.25F) * 0.12F;
        core.f_233553_ = pulse;
        core.f_233554_ = pulse;
        core.f_233555_ = pulse;
        // The chest plate breathes on one scale field by ±0.04, more slowly than the core.
        chestPlate.f_233554_ = 1.0F + Mth.m_14031_(ageInTicks * 0.12F) * 0.04F;
        // The back spike rests at -0.18 and sways ±0.05.
        backSpike.f_104203_ = -0.18F + Mth.m_14031_(ageInTicks * 0.16F) * 0.05F;
        // The claws roll by equal and opposite amounts of up to 0.14, so they open and close as a
        // mirrored pair.
        rightClaw.f_104205_ = Mth.m_14031_(ageInTicks * 0.22F) * 0.14F;
        leftClaw.f_104205_ = -Mth.m_14031_(ageInTicks * 0.22F) * 0.14F;
    }
}
