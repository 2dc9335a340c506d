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

/**
 * Ancient Tree model — a living 3D tree composed of separate named parts,
 * rendered via the ModelPart hierarchy so it responds to the boss animation states.
 *
 *   root
 *   ├── trunk          — main thick trunk cube, sways side to side
 *   │   └── face       — small plate on the front of the trunk, pulses in scale
 *   ├── canopy         — large leaf box at top; follows head rotation
 *   │   ├── canopy_top — upper leaf layer, subtle wobble
 *   │   ├── canopy_rim — wider leaf ring below the canopy
 *   │   ├── vine_left  — left hanging vine, animated
 *   │   └── vine_right — right hanging vine, animated
 *   ├── branch_right   — right arm, moved on attack states
 *   │   └── leaves     — small leaf cluster at tip
 *   ├── branch_left    — left arm, mirrors right branch
 *   │   └── leaves     — small leaf cluster at tip
 *   ├── root_right     — exposed root, slight sway
 *   └── root_left      — exposed root, slight sway
 */
public class AncientTreeModel extends HierarchicalModel<AbstractNightBoss> {

    // ── Layer location ────────────────────────────────────────────────────
    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(new ResourceLocation("eternal_night_hunting_ground_1789304064", "ancient_tree"), "main");

    // ── ModelPart handles ─────────────────────────────────────────────────
    private final ModelPart root;
    private final ModelPart trunk;
    private final ModelPart canopy;
    private final ModelPart canopyTop;
    private final ModelPart branchRight;
    private final ModelPart branchLeft;
    private final ModelPart rootRight;
    private final ModelPart rootLeft;
    private final ModelPart canopyRim;   // wider ring of leaves
    private final ModelPart vineLeft;
    private final ModelPart vineRight;
    private final ModelPart face;

    public AncientTreeModel(ModelPart root) {
        this.root        = root;
        // Each name looked up here must match a name registered in createBodyLayer under the same
        // parent, or construction of the model fails.
        this.trunk       = root.m_171324_("trunk");
        this.canopy      = root.m_171324_("canopy");
        // canopy_top, canopy_rim and the vines are children of canopy, so they inherit its
        // head-following rotation and its vertical bob.
        this.canopyTop   = canopy.m_171324_("canopy_top");
        this.branchRight = root.m_171324_("branch_right");
        this.branchLeft  = root.m_171324_("branch_left");
        this.rootRight   = root.m_171324_("root_right");
        this.rootLeft    = root.m_171324_("root_left");
        this.canopyRim   = canopy.m_171324_("canopy_rim");
        this.vineLeft    = canopy.m_171324_("vine_left");
        this.vineRight   = canopy.m_171324_("vine_right");
        // face is a child of trunk, so it sways and bobs with the trunk.
        this.face        = trunk.m_171324_("face");
    }

    // ── Define layer ──────────────────────────────────────────────────────
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Pivot offsets below are in model units; for example, the trunk pivot at Y 8 with a
        // 16-unit tall cube spans Y 8 to 24.
        PartDefinition root = mesh.m_171576_();

        // ── Trunk — tall central column ───────────────────────────────────
        PartDefinition trunk = root.m_171599_("trunk",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 27)
                        .m_171481_(-5.0F, 0.0F, -5.0F, 10.0F, 16.0F, 10.0F),
                PartPose.m_171419_(0.0F, 8.0F, 0.0F));

        // Face overlay — small plate on front of trunk
        trunk.m_171599_("face",
                CubeListBuilder.m_171558_()
                        .m_171514_(44, 56)
                        .m_171481_(-1.5F, 4.0F, -5.2F, 3.0F, 4.0F, 1.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // ── Canopy — large flat leaf box ──────────────────────────────────
        PartDefinition canopy = root.m_171599_("canopy",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-9.0F, -9.0F, -9.0F, 18.0F, 9.0F, 18.0F),
                PartPose.m_171419_(0.0F, 7.0F, 0.0F));

        // Canopy top — smaller layer on top
        canopy.m_171599_("canopy_top",
                CubeListBuilder.m_171558_()
                        .m_171514_(40, 27)
                        .m_171481_(-5.0F, -5.0F, -5.0F, 10.0F, 6.0F, 10.0F),
                PartPose.m_171419_(0.0F, -9.0F, 0.0F));

        // Canopy rim — wider ring around the canopy
        canopy.m_171599_("canopy_rim",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-10.0F, -3.0F, -10.0F, 20.0F, 4.0F, 20.0F),
                PartPose.m_171419_(0.0F, -4.0F, 0.0F));

        // ── Hanging vines ─────────────────────────────────────────────────
        canopy.m_171599_("vine_left",
                CubeListBuilder.m_171558_()
                        .m_171514_(80, 0)
                        .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 8.0F, 1.0F),
                PartPose.m_171419_(6.0F, -2.0F, 4.0F));

        // Mirrors vine_left through the origin in X and Z, so the two vines hang on opposite
        // corners of the canopy.
        canopy.m_171599_("vine_right",
                CubeListBuilder.m_171558_()
                        .m_171514_(80, 0)
                        .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 8.0F, 1.0F),
                PartPose.m_171419_(-6.0F, -2.0F, -4.0F));

        // ── Branches — side arms ──────────────────────────────────────────
        PartDefinition branchRight = root.m_171599_("branch_right",
                CubeListBuilder.m_171558_()
                        .m_171514_(80, 24)
                        .m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F),
                // Angled away from the trunk
                PartPose.m_171423_(8.0F, 9.0F, 0.0F, 0.0F, 0.0F, -0.5F));

        // Right branch leaves
        branchRight.m_171599_("leaves",
                CubeListBuilder.m_171558_()
                        .m_171514_(40, 44)
                        .m_171481_(-3.0F, -2.0F, -3.0F, 6.0F, 6.0F, 6.0F),
                PartPose.m_171419_(0.0F, 14.0F, 0.0F));

        // The mirror flag on the same texture offset reuses the right branch's texture region,
        // flipped.
        PartDefinition branchLeft = root.m_171599_("branch_left",
                CubeListBuilder.m_171558_()
                        .m_171514_(80, 24)
                        .m_171480_()
                        .m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F),
                PartPose.m_171423_(-8.0F, 9.0F, 0.0F, 0.0F, 0.0F, 0.5F));

        // Left branch leaves (mirrored)
        branchLeft.m_171599_("leaves",
                CubeListBuilder.m_171558_()
                        .m_171514_(40, 44)
                        .m_171480_()
                        .m_171481_(-3.0F, -2.0F, -3.0F, 6.0F, 6.0F, 6.0F),
                PartPose.m_171419_(0.0F, 14.0F, 0.0F));

        // ── Exposed roots ─────────────────────────────────────────────────
        root.m_171599_("root_right",
                CubeListBuilder.m_171558_()
                        .m_171514_(84, 0)
                        .m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 4.0F, 8.0F),
                PartPose.m_171423_(3.0F, 20.0F, 0.0F, 0.0F, -0.6F, 0.0F));

        // Opposite X offset and opposite Y rotation mirror root_right, so the roots splay outward
        // symmetrically.
        root.m_171599_("root_left",
                CubeListBuilder.m_171558_()
                        .m_171514_(84, 0)
                        .m_171480_()
                        .m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 4.0F, 8.0F),
                PartPose.m_171423_(-3.0F, 20.0F, 0.0F, 0.0F, 0.6F, 0.0F));

        // Every texture offset and cube above must fit inside this 128 by 64 texture; canopy_rim
        // reuses the canopy's region at 0, 0.
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    /**
     * Animate all parts: the canopy follows the head rotation, an ambient sway
     * (stronger while moving) drives trunk, branches and roots, and the boss's
     * animation state selects a pose for branches and canopy.
     */
    @Override
    public void m_6973_(AbstractNightBoss entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {

        // Degrees-to-radians factor (pi / 180); for example, a head yaw of 30 degrees gives 0.524
        // rad, halved to 0.262.
        float rad  = 0.017453292F;

        // Canopy acts as the head
        canopy.f_104204_ = netHeadYaw * rad * 0.5F;
        // These head values are assigned before the sway is added with += below, so this order
        // must stay or the sway stacks up across frames.
        canopy.f_104203_ = headPitch * rad * 0.4F;

        // The idle part stays within ±0.05, and full movement adds up to 0.06, so sway ranges from
        // about -0.05 to 0.11.
        float sway = Mth.m_14031_(ageInTicks * 0.045F) * 0.05F + limbSwingAmount * 0.06F; // ambient sway plus movement

        // ── Ambient sway — always present ────────────────────────────────
        trunk.f_104205_      = sway;
        trunk.f_104203_      = Mth.m_14031_(ageInTicks * 0.035F) * 0.04F;
        // The base of 8.0 is the trunk pivot from createBodyLayer; the bob adds at most ±0.15
        // units.
        trunk.f_104201_      = 8.0F + Mth.m_14031_(ageInTicks * 0.05F) * 0.15F; // tiny bob

        // Adds to the yaw set from netHeadYaw above; it does not replace it.
        canopy.f_104204_    += sway * 0.5F;
        canopyTop.f_104204_  = Mth.m_14031_(ageInTicks * 0.08F) * 0.05F;

        // Branches follow the sway
        branchRight.f_104205_ = -0.5F + sway * 0.6F;
        // The ±0.5 bases are the rest angles from createBodyLayer, so at zero sway the branches
        // sit exactly in their defined pose.
        branchLeft.f_104205_  = 0.5F + sway * 0.6F;

        // Reset shared transforms that specific states may override below
        branchRight.f_104203_ = 0.0F;
        branchLeft.f_104203_  = 0.0F;
        // Part transforms persist between frames, so values that only some states change are put
        // back to rest every frame, before the switch.
        canopy.f_104201_      = 7.0F;
        canopyTop.f_233555_   = 1.0F;

        rootRight.f_104205_   = Mth.m_14031_(ageInTicks * 0.04F) * 0.05F + sway * 0.4F;
        // Opposite signs on the sine make the roots sway against each other, while the shared sway
        // term moves both the same way.
        rootLeft.f_104205_    = -Mth.m_14031_(ageInTicks * 0.04F) * 0.05F + sway * 0.4F;
        canopyRim.f_104204_   = -sway * 0.3F;

        // Hanging vines swing out of phase
        vineLeft.f_104205_    = Mth.m_14031_(ageInTicks * 0.07F) * 0.18F;
        // Phase offsets of 0.8 and 0.5 rad keep the vines from swinging in lockstep.
        vineRight.f_104205_   = -Mth.m_14031_(ageInTicks * 0.07F + 0.8F) * 0.18F;
        vineLeft.f_104203_    = Mth.m_14031_(ageInTicks * 0.05F) * 0.12F;
        vineRight.f_104203_   = -Mth.m_14031_(ageInTicks * 0.05F + 0.5F) * 0.12F;

        // Face pulses uniformly in scale
        float facePulse = 1.0F + Mth.m_14031_(ageInTicks * 0.1F) * 0.06F;
        face.f_233553_ = facePulse;
        face.f_233554_ = facePulse;
        // All three scale axes get the same value, so the face stays in proportion; the scale
        // ranges from 0.94 to 1.06.
        face.f_233555_ = facePulse;

        // ── Animation-state overrides ─────────────────────────────────────
        int animState = entity.getAnimState();

        // Only the attack, cast, ray, ultimate and channel states have their own pose; every other
        // value falls to the default idle branch motion.
        switch (animState) {

            // ── Attack swing — branches reach with the attack ────
            case AbstractNightBoss.ANIM_ATTACK:
            case AbstractNightBoss.ANIM_CAST: {
                // sin(x * pi) is 0 at x = 0 and x = 1 and peaks at 1 when x = 0.5, so the branches
                // reach out and come back over one cycle.
                float attackPhase = Mth.m_14031_(f_102608_ * 3.1415927F);
                branchRight.f_104205_ = -0.5F + sway * 0.6F - attackPhase * 0.7F;
                // Left branch counterbalances
                branchLeft.f_104205_  = 0.5F + sway * 0.6F + attackPhase * 0.7F;
                // Canopy tips with the swing
                canopy.f_104203_      = -0.2F * attackPhase;
                // With attackPhase at 1, the right branch ends at about -1.2 rad plus sway.
                break;
            }

            // ── Branches lowered and pointed forward ─────────────────
            case AbstractNightBoss.ANIM_RAY: {
                // -1.5 rad is about -86 degrees, close to horizontal.
                branchRight.f_104203_ = -1.5F;
                branchLeft.f_104203_  = -1.5F;
                branchRight.f_104205_ = -0.15F;
                branchLeft.f_104205_  =  0.15F;
                break;
            }

            // ── Canopy lifts, branches raised high ──────────────
            case AbstractNightBoss.ANIM_ULTIMATE:
            case AbstractNightBoss.ANIM_CHANNEL: {
                // A fast, small tremor of ±0.1 rad, shared by the branches and the canopy-top
                // scale.
                float shiver = Mth.m_14031_(ageInTicks * 0.6F) * 0.1F;
                // Branches spread wide
                branchRight.f_104205_ = -2.6F + shiver;
                // ±2.6 rad is about 149 degrees, raising the branches almost overhead.
                branchLeft.f_104205_  =  2.6F - shiver;
                canopy.f_104203_      = -0.25F;
                // Canopy bobs
                canopy.f_104201_      = 7.0F + Mth.m_14031_(ageInTicks * 0.4F) * 0.4F;
                // Only one scale axis of canopy_top is stretched; the other two keep whatever
                // value they already had.
                canopyTop.f_233555_   = 1.0F + shiver;
                break;
            }

            // This repeats the reset values already set above, then adds a slow counter-phase
            // drift to the branches.
            default:
                canopy.f_104201_      = 7.0F;
                canopyTop.f_233555_   = 1.0F;
                branchRight.f_104205_ += Mth.m_14031_(ageInTicks * 0.06F) * 0.05F;
                branchLeft.f_104205_  -= Mth.m_14031_(ageInTicks * 0.06F) * 0.05F;
                break;
        }
    }

}
