// Stand-in for Minecraft 1.20.1 (not the game): a baked model part (cubes, pose, children) drawn into a vertex consumer.
package net.minecraft.client.model.geom;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    /** x, y, z: pivot in pixels (1/16 block). */
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    /** xRot, yRot, zRot in radians. */
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    /** xScale, yScale, zScale. */
    public float f_233553_ = 1.0F;
    public float f_233554_ = 1.0F;
    public float f_233555_ = 1.0F;
    /** visible */
    public boolean f_104207_ = true;
    /** skipDraw: children are still drawn */
    public boolean f_233556_;

    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    /**
     * The initial pose is stored but never read here, unlike the game's part, which can reset
     * itself back to it.
     */
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = new ArrayList<>(cubes);
        this.children = new LinkedHashMap<>(children);
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** getAllParts: this part and every descendant. */
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public Map<String, ModelPart> children() {
        return children;
    }

    public List<Cube> cubes() {
        return cubes;
    }

    /** setPos */
    public void m_104227_(float x, float y, float z) {
        f_104200_ = x;
        f_104201_ = y;
        f_104202_ = z;
    }

    /** loadPose */
    public void m_171322_(PartPose pose) {
        f_104200_ = pose.f_171405_;
        f_104201_ = pose.f_171406_;
        f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_;
        f_104204_ = pose.f_171409_;
        f_104205_ = pose.f_171410_;
        f_233553_ = 1.0F;
        f_233554_ = 1.0F;
        f_233555_ = 1.0F;
    }

    /** setInitialPose */
    public void m_233560_(PartPose pose) {
        initialPose = pose;
    }

    /** copyFrom */
    public void m_104315_(ModelPart other) {
        f_233553_ = other.f_233553_;
        f_233554_ = other.f_233554_;
        f_233555_ = other.f_233555_;
        f_104203_ = other.f_104203_;
        f_104204_ = other.f_104204_;
        f_104205_ = other.f_104205_;
        f_104200_ = other.f_104200_;
        f_104201_ = other.f_104201_;
        f_104202_ = other.f_104202_;
    }

    /** translateAndRotate: moves the pose to this part's pivot, then rotates (Z, Y, X) and scales. */
    public void m_104299_(PoseStack pose) {
        pose.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F) {
            pose.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
        if (f_233553_ != 1.0F || f_233554_ != 1.0F || f_233555_ != 1.0F) {
            pose.m_85841_(f_233553_, f_233554_, f_233555_);
        }
    }

    /** render: this part's cubes, then its children, each under this part's transform. */
    public void m_104306_(PoseStack pose, VertexConsumer consumer, int packedLight, int packedOverlay,
                          float red, float green, float blue, float alpha) {
        if (!f_104207_) return;
        if (cubes.isEmpty() && children.isEmpty()) return;
        pose.m_85836_();
        m_104299_(pose);
        if (!f_233556_) {
            PoseStack.Pose last = pose.m_85850_();
            for (Cube cube : cubes) {
                cube.m_171332_(last, consumer, packedLight, packedOverlay, red, green, blue, alpha);
            }
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(pose, consumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        pose.m_85849_();
    }

    /** A box of six textured quads, in pixels. */
    public static class Cube {
        public final float f_104335_; // minX
        public final float f_104336_; // minY
        public final float f_104337_; // minZ
        public final float f_104338_; // maxX
        public final float f_104339_; // maxY
        public final float f_104340_; // maxZ
        private final List<Polygon> polygons = new ArrayList<>();

        public Cube(int texU, int texV, float x, float y, float z, float w, float h, float d,
                    float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight) {
            f_104335_ = x;
            f_104336_ = y;
            f_104337_ = z;
            f_104338_ = x + w;
            f_104339_ = y + h;
            f_104340_ = z + d;
            float x1 = x - growX, x2 = x + w + growX;
            float y1 = y - growY, y2 = y + h + growY;
            float z1 = z - growZ, z2 = z + d + growZ;
            if (mirror) {
                float t = x1;
                x1 = x2;
                x2 = t;
            }
            float u0 = texU, u1 = texU + d, u2 = texU + d + w, u3 = texU + d + w + w, u4 = texU + d + w + d, u5 = texU + d + w + d + w;
            float v0 = texV, v1 = texV + d, v2 = texV + d + h;
            float sx = Math.signum(x2 - x1);
            // Faces with their uv rectangle on the texture; corners listed (ub,va),(ua,va),(ua,vb),(ub,vb).
            face(new float[][]{{x2, y1, z2}, {x1, y1, z2}, {x1, y1, z1}, {x2, y1, z1}}, u1, v0, u2, v1, 0, -1, 0, mirror, texWidth, texHeight);
            face(new float[][]{{x2, y2, z1}, {x1, y2, z1}, {x1, y2, z2}, {x2, y2, z2}}, u2, v0, u3, v1, 0, 1, 0, mirror, texWidth, texHeight);
            face(new float[][]{{x2, y1, z2}, {x2, y1, z1}, {x2, y2, z1}, {x2, y2, z2}}, u0, v1, u1, v2, sx, 0, 0, mirror, texWidth, texHeight);
            face(new float[][]{{x2, y1, z1}, {x1, y1, z1}, {x1, y2, z1}, {x2, y2, z1}}, u1, v1, u2, v2, 0, 0, -1, mirror, texWidth, texHeight);
            face(new float[][]{{x1, y1, z1}, {x1, y1, z2}, {x1, y2, z2}, {x1, y2, z1}}, u2, v1, u4, v2, -sx, 0, 0, mirror, texWidth, texHeight);
            face(new float[][]{{x1, y1, z2}, {x2, y1, z2}, {x2, y2, z2}, {x1, y2, z2}}, u4, v1, u5, v2, 0, 0, 1, mirror, texWidth, texHeight);
        }

        private void face(float[][] corners, float ua, float va, float ub, float vb, float nx, float ny, float nz,
                          boolean mirror, float texWidth, float texHeight) {
            float[][] uv = {{ub, va}, {ua, va}, {ua, vb}, {ub, vb}};
            Vertex[] vs = new Vertex[4];
            for (int i = 0; i < 4; i++) {
                vs[i] = new Vertex(corners[i][0], corners[i][1], corners[i][2], uv[i][0] / texWidth, uv[i][1] / texHeight);
            }
            if (mirror) {
                Vertex[] r = new Vertex[4];
                for (int i = 0; i < 4; i++) r[i] = vs[3 - i];
                vs = r;
            }
            polygons.add(new Polygon(vs, new Vector3f(nx, ny, nz)));
        }

        public List<Polygon> polygons() {
            return polygons;
        }

        /** compile: writes the six quads, transformed by the pose, into the consumer. */
        public void m_171332_(PoseStack.Pose pose, VertexConsumer consumer, int packedLight, int packedOverlay,
                              float red, float green, float blue, float alpha) {
            Matrix4f matrix = pose.m_252922_();
            Matrix3f normalMatrix = pose.m_252943_();
            for (Polygon polygon : polygons) {
                Vector3f n = normalMatrix.transform(new Vector3f(polygon.normal));
                for (Vertex v : polygon.vertices) {
                    Vector4f p = matrix.transform(new Vector4f(v.x / 16.0F, v.y / 16.0F, v.z / 16.0F, 1.0F));
                    consumer.m_5954_(p.x(), p.y(), p.z(), red, green, blue, alpha, v.u, v.v,
                            packedOverlay, packedLight, n.x(), n.y(), n.z());
                }
            }
        }
    }

    public record Polygon(Vertex[] vertices, Vector3f normal) {}

    public record Vertex(float x, float y, float z, float u, float v) {}
}
