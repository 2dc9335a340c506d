/*
 * Builds and animates a floating robed caster model. createBodyLayer defines named parts on a
 * 128x64 texture: the robe carries a skirt, a mantle and the arms, the head carries a hat brim,
 * cone and tip, and three crystals hang from the root. The constructor fetches parts by those
 * names. m_6973_ poses the model each frame: it applies the head look, resets the robe and arms,
 * bobs the whole root, applies an override chosen by getAnimState, then moves the crystals, skirt,
 * mantle and hat tip in every state.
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

public class FrostMageModel extends HierarchicalModel<AbstractNightBoss> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("eternal_night_hunting_ground_1789304064", "frost_mage"), "main");

    private final ModelPart root;
    private final ModelPart robe;
    private final ModelPart head;
    private final ModelPart hatCone;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart crystal;
    private final ModelPart robeSkirt;
    private final ModelPart mantle;
    private final ModelPart hatTip;
    private final ModelPart crystalLeft;
    private final ModelPart crystalRight;

    /**
     * Every part except hat_brim gets a field. The brim is never posed directly and moves only
     * with the head.
     */
    public FrostMageModel(ModelPart root) {
        this.root = root;
        this.robe = root.m_171324_("robe");
        this.head = root.m_171324_("head");
        this.hatCone = head.m_171324_("hat_cone");
        this.rightArm = robe.m_171324_("right_arm");
        this.leftArm = robe.m_171324_("left_arm");
        this.crystal = root.m_171324_("crystal");
        this.robeSkirt = robe.m_171324_("robe_skirt");
        this.mantle = robe.m_171324_("mantle");
        this.hatTip = head.m_171324_("hat_tip");
        this.crystalLeft = root.m_171324_("crystal_left");
        this.crystalRight = root.m_171324_("crystal_right");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition robe = root.m_171599_("robe", CubeListBuilder.m_171558_()
                        .m_171514_(0, 16).m_171481_(-5.0F, 0.0F, -4.0F, 10.0F, 24.0F, 8.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        robe.m_171599_("robe_skirt", CubeListBuilder.m_171558_()
                        .m_171514_(0, 48).m_171481_(-6.5F, 0.0F, -5.5F, 13.0F, 5.0F, 11.0F),
                PartPose.m_171419_(0.0F, 21.0F, 0.0F));

        robe.m_171599_("mantle", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-6.0F, -1.5F, -4.5F, 12.0F, 3.0F, 9.0F),
                PartPose.m_171419_(0.0F, 1.0F, 0.0F));

        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.m_171419_(0.0F, -1.0F, 0.0F));

        head.m_171599_("hat_brim", CubeListBuilder.m_171558_()
                        .m_171514_(64, 0).m_171481_(-7.0F, -1.0F, -7.0F, 14.0F, 2.0F, 14.0F),
                PartPose.m_171419_(0.0F, -8.0F, 0.0F));

        head.m_171599_("hat_cone", CubeListBuilder.m_171558_()
                        .m_171514_(36, 48).m_171481_(-3.0F, -8.0F, -3.0F, 6.0F, 8.0F, 6.0F),
                PartPose.m_171423_(0.0F, -9.0F, 0.0F, 0.0F, 0.0F, 0.08F));

        // The hat cone sits at y -9 and is 8 tall, so the tip's pivot at -17 (-9 - 8) places it on
        // top of the cone.
        head.m_171599_("hat_tip", CubeListBuilder.m_171558_()
                        .m_171514_(52, 48).m_171481_(-0.5F, -2.0F, -0.5F, 1.0F, 3.0F, 1.0F),
                PartPose.m_171423_(0.0F, -17.0F, 0.0F, 0.0F, 0.0F, 0.08F));

        robe.m_171599_("right_arm", CubeListBuilder.m_171558_()
                        .m_171514_(40, 16).m_171481_(-1.0F, -1.0F, -1.0F, 2.0F, 12.0F, 2.0F),
                PartPose.m_171419_(-5.5F, 1.0F, 0.0F));

        robe.m_171599_("left_arm", CubeListBuilder.m_171558_()
                        .m_171480_()
                        .m_171514_(40, 16).m_171481_(-1.0F, -1.0F, -1.0F, 2.0F, 12.0F, 2.0F),
                PartPose.m_171419_(5.5F, 1.0F, 0.0F));

        // The crystals hang from the root rather than the robe, so robe sway doesn't move them,
        // but the root bob does.
        root.m_171599_("crystal", CubeListBuilder.m_171558_()
                        .m_171514_(0, 52).m_171481_(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F),
                PartPose.m_171419_(0.0F, 6.0F, -5.0F));

        root.m_171599_("crystal_left", CubeListBuilder.m_171558_()
                        .m_171514_(0, 58).m_171481_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F),
                PartPose.m_171419_(4.0F, 6.0F, -5.0F));

        root.m_171599_("crystal_right", CubeListBuilder.m_171558_()
                        .m_171480_()
                        .m_171514_(0, 58).m_171481_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F),
                PartPose.m_171419_(-4.0F, 6.0F, -5.0F));

        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(AbstractNightBoss entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float rad = 0.017453292F;

        // A 0.8 factor damps the head, so a netHeadYaw of 45 gives about 0.63 radians.
        head.f_104204_ = netHeadYaw * rad * 0.8F;
        head.f_104203_ = headPitch * rad * 0.8F;

        robe.f_104204_ = 0.0F;
        robe.f_104203_ = 0.0F;
        robe.f_104205_ = 0.0F;

        // The arms are reset to their rest pose each frame before anything changes them. The
        // default case adds to these values with += and -=, so without this reset its sway would
        // build up from frame to frame.
        rightArm.f_104203_ = 0.1F;
        leftArm.f_104203_ = 0.1F;
        rightArm.f_104205_ = -0.12F;
        leftArm.f_104205_ = 0.12F;
        rightArm.f_104204_ = 0.0F;
        leftArm.f_104204_ = 0.0F;

        // The root bob ranges from -1.8 to -0.6; the teleport case overwrites it with a fixed -3.0,
        // raising the whole model higher while that state lasts.
        root.f_104201_ = -1.2F + Mth.m_14031_(ageInTicks * 0.08F) * 0.6F;
        // No state case changes this roll, and the skirt later copies it at 1.4 times, so the
        // skirt's roll stays within ±0.056.
        robe.f_104205_ = Mth.m_14031_(ageInTicks * 0.05F) * 0.04F;

        int state = entity.getAnimState();
        switch (state) {
            case AbstractNightBoss.ANIM_ATTACK -> {
                rightArm.f_104203_ = -1.2F;
                leftArm.f_104203_ = -1.2F;
                robe.f_104203_ = 0.12F;
            }
            case AbstractNightBoss.ANIM_ULTIMATE, AbstractNightBoss.ANIM_CHANNEL -> {
                float chant = Mth.m_14031_(ageInTicks * 0.3F) * 0.15F;
                rightArm.f_104203_ = -2.9F + chant;
                leftArm.f_104203_ = -2.9F - chant;
                rightArm.f_104205_ = -0.45F;
                leftArm.f_104205_ = 0.45F;
                robe.f_104203_ = -0.12F;
                head.f_104203_ = -0.3F;
            }
            case AbstractNightBoss.ANIM_RAY -> {
                rightArm.f_104203_ = -1.7F;
                leftArm.f_104203_ = -1.7F;
                rightArm.f_104204_ = -0.2F;
                leftArm.f_104204_ = 0.2F;
                robe.f_104203_ = -0.08F;
            }
            case AbstractNightBoss.ANIM_TELEPORT -> {
                root.f_104201_ = -3.0F;
                rightArm.f_104203_ = -0.6F;
                leftArm.f_104203_ = -0.6F;
                rightArm.f_104205_ = -0.9F;
                leftArm.f_104205_ = 0.9F;
            }
            default -> {
                // The two arms counter-sway by up to 0.08 around the 0.1 rest pitch set above.
                rightArm.f_104203_ += Mth.m_14031_(ageInTicks * 0.09F) * 0.08F;
                leftArm.f_104203_ -= Mth.m_14031_(ageInTicks * 0.09F) * 0.08F;
            }
        }

        // The crystal's rotations grow without wrapping. It sets its own y each frame, bobbing
        // from 5.2 to 6.8 around the rest height of 6 given in createBodyLayer.
        crystal.f_104204_ = ageInTicks * 0.15F;
        crystal.f_104203_ = ageInTicks * 0.1F;
        crystal.f_104201_ = 6.0F + Mth.m_14031_(ageInTicks * 0.12F) * 0.8F;

        // Each side crystal circles with radius 2 in x and z around its rest point, (4, -5) or
        // (-4, -5), and the right one is mirrored. Vertical phase offsets of 1 and 2 keep the
        // crystals from bobbing in step. At ageInTicks 0, the left crystal sits at (6, about 6.50,
        // -5) and the right at (-6, about 6.55, -5).
        float orbit = ageInTicks * 0.08F;
        crystalLeft.m_104227_(4.0F + Mth.m_14089_(orbit) * 2.0F, 6.0F + Mth.m_14031_(ageInTicks * 0.15F + 1.0F) * 0.6F, -5.0F + Mth.m_14031_(orbit) * 2.0F);
        crystalRight.m_104227_(-4.0F - Mth.m_14089_(orbit) * 2.0F, 6.0F + Mth.m_14031_(ageInTicks * 0.15F + 2.0F) * 0.6F, -5.0F - Mth.m_14031_(orbit) * 2.0F);
        crystalLeft.f_104204_ = -orbit * 2.0F;
        crystalRight.f_104204_ = orbit * 2.0F;

        // The skirt copies the robe's roll after the switch, at a larger amplitude, and also rocks
        // by up to 0.03 on its own.
        robeSkirt.f_104205_ = robe.f_104205_ * 1.4F;
        robeSkirt.f_104203_ = Mth.m_14031_(ageInTicks * 0.07F) * 0.03F;

        // The mantle rises and falls by 0.1 around its rest y of 1. The hat tip rolls between 0.02
        // and 0.14 around its rest tilt of 0.08.
        mantle.f_104201_ = 1.0F + Mth.m_14031_(ageInTicks * 0.1F) * 0.1F;
        hatTip.f_104205_ = 0.08F + Mth.m_14031_(ageInTicks * 0.13F) * 0.06F;
    }

}
