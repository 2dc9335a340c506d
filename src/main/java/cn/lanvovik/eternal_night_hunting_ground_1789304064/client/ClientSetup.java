/*
 * Wires the mod's client rendering into Forge's mod event bus, on the physical client only. Each
 * model class's LAYER is registered with its createBodyLayer factory, and the renderer factories
 * registered later bake those same layers from their context, so a model added to
 * registerRenderers needs a matching entry in registerLayerDefinitions. Every player skin renderer
 * also gets an AngelLayer, and a boss health overlay is added to the GUI.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.client;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.client.model.AncientBeastModel;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.client.model.AncientTreeModel;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.client.model.AngelHaloModel;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.client.model.AngelWingsModel;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.client.model.ApocalypseModel;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.client.model.FrostMageModel;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.client.model.MechanicalBeastModel;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.client.model.ThunderSkeletonModel;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEntities;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "eternal_night_hunting_ground_1789304064", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    /**
     * Each entry pairs a layer location with the static factory that builds its mesh; the method
     * references are handed over, and the game calls them when it bakes models.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ThunderSkeletonModel.LAYER, ThunderSkeletonModel::createBodyLayer);
        event.registerLayerDefinition(FrostMageModel.LAYER, FrostMageModel::createBodyLayer);
        event.registerLayerDefinition(MechanicalBeastModel.LAYER, MechanicalBeastModel::createBodyLayer);
        event.registerLayerDefinition(AncientTreeModel.LAYER, AncientTreeModel::createBodyLayer);
        event.registerLayerDefinition(ApocalypseModel.LAYER, ApocalypseModel::createBodyLayer);
        event.registerLayerDefinition(AncientBeastModel.LAYER, AncientBeastModel::createBodyLayer);
        event.registerLayerDefinition(AngelWingsModel.LAYER, AngelWingsModel::createBodyLayer);
        event.registerLayerDefinition(AngelHaloModel.LAYER, AngelHaloModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // Each player skin variant has its own renderer, so the layer is attached once per skin; a
        // skin with no renderer is skipped rather than causing a failure.
        for (String skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            if (renderer != null) {
                renderer.m_115326_(new AngelLayer(renderer, event.getEntityModels()));
            }
        }
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Five bosses share NightBossRenderer, each baking its model from the layer registered
        // above and passing a per-boss float and a texture; for example texture("apocalypse")
        // resolves to textures/entity/apocalypse.png in this mod's namespace.
        event.registerEntityRenderer(ModEntities.APOCALYPSE.get(), ctx -> new NightBossRenderer<>(ctx,
                new ApocalypseModel(ctx.m_174023_(ApocalypseModel.LAYER)), 2.0f, texture("apocalypse")));
        event.registerEntityRenderer(ModEntities.THUNDER_SKELETON.get(), ctx -> new NightBossRenderer<>(ctx,
                new ThunderSkeletonModel(ctx.m_174023_(ThunderSkeletonModel.LAYER)), 0.9f, texture("thunder_skeleton")));
        event.registerEntityRenderer(ModEntities.FROST_MAGE.get(), ctx -> new NightBossRenderer<>(ctx,
                new FrostMageModel(ctx.m_174023_(FrostMageModel.LAYER)), 0.9f, texture("frost_mage")));
        event.registerEntityRenderer(ModEntities.MECHANICAL_BEAST.get(), ctx -> new NightBossRenderer<>(ctx,
                new MechanicalBeastModel(ctx.m_174023_(MechanicalBeastModel.LAYER)), 1.6f, texture("mechanical_beast")));
        event.registerEntityRenderer(ModEntities.ANCIENT_TREE.get(), ctx -> new NightBossRenderer<>(ctx,
                new AncientTreeModel(ctx.m_174023_(AncientTreeModel.LAYER)), 1.5f, texture("ancient_tree")));
        // The ancient beast and lava envoy use dedicated renderer classes whose constructors take
        // only the context.
        event.registerEntityRenderer(ModEntities.ANCIENT_BEAST.get(), AncientBeastRenderer::new);

        event.registerEntityRenderer(ModEntities.LAVA_ENVOY.get(), LavaEnvoyRenderer::new);

        // Projectiles are drawn as item sprites; the last three pass an explicit scale, and meteor
        // and fireball spell also ask for full-bright drawing, so world lighting does not darken
        // them.
        event.registerEntityRenderer(ModEntities.ICE_BALL.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.POISON_DART.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.LIGHTNING_ARROW.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.SNOWBALL_HAIL.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.LAVA_SKATEBOARD.get(), ctx -> new ThrownItemRenderer<>(ctx, 1.0f, false));
        event.registerEntityRenderer(ModEntities.METEOR.get(), ctx -> new ThrownItemRenderer<>(ctx, 1.5f, true));
        event.registerEntityRenderer(ModEntities.FIREBALL_SPELL.get(), ctx -> new ThrownItemRenderer<>(ctx, 1.2f, true));
    }

    /**
     * Builds the texture location from a boss key; for example "frost_mage" becomes path
     * textures/entity/frost_mage.png under the eternal_night_hunting_ground_1789304064 namespace,
     * so the key must be a valid resource path.
     */
    private static ResourceLocation texture(String bossKey) {
        return new ResourceLocation("eternal_night_hunting_ground_1789304064", "textures/entity/" + bossKey + ".png");
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // Registered above all other overlays under the id night_boss_hud, so the boss health HUD
        // is drawn on top of the rest of the GUI.
        event.registerAboveAll("night_boss_hud", new BossHealthHud());
    }
}
