// Stand-in for Minecraft 1.20.1 (not the game): a vertex consumer that keeps every vertex it is given.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    /** One vertex exactly as it was handed over. */
    public record Vertex(float x, float y, float z, float red, float green, float blue, float alpha,
                         float u, float v, int overlay, int packedLight, float normalX, float normalY, float normalZ) {}

    public final List<Vertex> vertices = new ArrayList<>();

    @Override
    public void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha,
                        float u, float v, int overlay, int packedLight, float normalX, float normalY, float normalZ) {
        // Only records; the game's builder writes bytes after begin.
        vertices.add(new Vertex(x, y, z, red, green, blue, alpha, u, v, overlay, packedLight, normalX, normalY, normalZ));
    }

    public List<Vertex> vertices() {
        return vertices;
    }
}
