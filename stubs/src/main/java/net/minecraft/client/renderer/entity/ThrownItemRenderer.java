// Stand-in for Minecraft 1.20.1 (not the game): draws a thrown entity's item as one flat square sprite.
package net.minecraft.client.renderer.entity;

import org.joml.Matrix4f;
import org.joml.Vector4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ThrownItemRenderer<T extends Entity> extends EntityRenderer<T> {
    /** The block/item texture atlas. */
    public static final ResourceLocation ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");

    private final float scale;
    private final boolean fullBright;

    public ThrownItemRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
        super(context);
        this.scale = scale;
        this.fullBright = fullBright;
    }

    public ThrownItemRenderer(EntityRendererProvider.Context context) {
        this(context, 1.0F, false);
    }

    public float scale() {
        return scale;
    }

    public boolean fullBright() {
        return fullBright;
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return ATLAS;
    }

    /** render: a square of side 0.5 x scale centred on the entity, textured with the item's sprite. */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int packedLight) {
        if (entity instanceof ItemSupplier supplier) {
            ItemStack stack = supplier.m_7846_();
            if (!stack.m_41619_()) {
                // The game's flag raises only block light to 15 and keeps sky light; this packs
                // both at 15.
                int light = fullBright ? LightTexture.f_173040_ : packedLight;
                pose.m_85836_();
                pose.m_85841_(scale, scale, scale);
                // The game renders the item's model facing the camera and skips the first two
                // ticks near it; this draws one unturned flat quad.
                VertexConsumer consumer = buffers.m_6299_(RenderType.m_110452_(spriteOf(stack)));
                Matrix4f m = pose.m_85850_().m_252922_();
                float[][] corners = {{-0.25F, 0.0F, 0, 1}, {0.25F, 0.0F, 1, 1}, {0.25F, 0.5F, 1, 0}, {-0.25F, 0.5F, 0, 0}};
                for (float[] c : corners) {
                    Vector4f p = m.transform(new Vector4f(c[0], c[1], 0.0F, 1.0F));
                    consumer.m_5954_(p.x(), p.y(), p.z(), 1.0F, 1.0F, 1.0F, 1.0F, c[2], c[3],
                            OverlayTexture.f_118083_, light, 0.0F, 0.0F, 1.0F);
                }
                pose.m_85849_();
            }
        }
        super.m_7392_(entity, entityYaw, partialTick, pose, buffers, packedLight);
    }

    /** The item's own sprite: namespace:textures/item/path.png. */
    private static ResourceLocation spriteOf(ItemStack stack) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null) return ATLAS;
        return new ResourceLocation(id.m_135827_(), "textures/item/" + id.m_135815_() + ".png");
    }
}
