// Stand-in for Minecraft 1.20.1 (not the game): the client: level, local player, options, font, screen, renderers.
package net.minecraft.client;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.gui.overlay.ForgeGui;

import java.util.Map;

/**
 * The host creates one ({@code new Minecraft(width, height)} makes it the current instance) and fills
 * {@link #f_91073_} and {@link #f_91074_}; {@code ForgeHooksClient.loadClient} sets up models, renderers and overlays.
 */
public class Minecraft {
    private static Minecraft instance;

    /** level */
    @Nullable
    public ClientLevel f_91073_;
    /** player */
    @Nullable
    public LocalPlayer f_91074_;
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    /** screen */
    @Nullable
    public Screen f_91080_;
    /** gui */
    public ForgeGui f_91065_;

    private final Window window;
    private final LanguageManager languageManager = new LanguageManager("en_us");
    private EntityModelSet entityModels = new EntityModelSet(LayerDefinitions.m_171110_());
    private EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(entityModels, Map.of());

    public Minecraft(int guiWidth, int guiHeight) {
        this.window = new Window(guiWidth, guiHeight);
        this.f_91065_ = new ForgeGui(this);
        instance = this;
    }

    /** getInstance: the current client, made (427 x 240 GUI) on first use. */
    public static Minecraft m_91087_() {
        // The game only returns the instance and never creates one here.
        if (instance == null) new Minecraft(427, 240);
        return instance;
    }

    /** getLanguageManager */
    public LanguageManager m_91102_() {
        return languageManager;
    }

    /** setScreen: shows the screen sized to the window (null closes it). */
    public void m_91152_(@Nullable Screen screen) {
        // The old screen gets no removed call, and null just closes; the game may open a title or
        // death screen.
        this.f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    /** getEntityRenderDispatcher */
    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public void setEntityRendering(EntityModelSet models, EntityRenderDispatcher dispatcher) {
        this.entityModels = models;
        this.entityRenderDispatcher = dispatcher;
    }

    /** Draws one GUI frame (HUD overlays, then the open screen) into a fresh image. */
    public GuiGraphics drawGui(float partialTick) {
        GuiGraphics graphics = new GuiGraphics(this, window.m_85445_(), window.m_85446_());
        f_91065_.m_280421_(graphics, partialTick);
        if (f_91080_ != null) f_91080_.m_88315_(graphics, 0, 0, partialTick);
        return graphics;
    }

    /**
     * Renders every entity of the client level, relative to the local player (or the origin),
     * full bright, into a fresh recording buffer source.
     */
    public MultiBufferSource.BufferSource renderEntities(float partialTick) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        if (f_91073_ == null) return buffers;
        Vec3 camera = f_91074_ != null ? f_91074_.m_20182_() : Vec3.f_82478_;
        PoseStack pose = new PoseStack();
        for (Entity entity : f_91073_.m_104735_()) {
            Vec3 p = entity.m_20182_();
            entityRenderDispatcher.m_114384_(entity, p.f_82479_ - camera.f_82479_, p.f_82480_ - camera.f_82480_,
                    p.f_82481_ - camera.f_82481_, entity.m_146908_(), partialTick, pose, buffers, LightTexture.f_173040_);
        }
        return buffers;
    }
}
