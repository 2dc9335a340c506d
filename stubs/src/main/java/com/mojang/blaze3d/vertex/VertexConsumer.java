// Stand-in for Minecraft 1.20.1 (not the game): receives the vertices of what is drawn.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /** vertex: one full vertex (position, colour, uv, overlay, light, normal). */
    void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha,
                 float u, float v, int overlay, int packedLight, float normalX, float normalY, float normalZ);
}
