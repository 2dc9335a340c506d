/*
 * Client-side tests. connect boots the host, adds a server player, gives the client a new level
 * with the GUI shown, and returns the connected local player. The static sp and mc fields then let
 * the helpers add floating entities to the client level, read the camera angles produced by a
 * Forge event, and collect the texts drawn in one GUI pass. The tests cover the guide book screen
 * in two languages, the boss bar's colours and timing, camera shake, renderer, model and texture
 * wiring, model UV layout, animated poses, projectile rendering, and angel wings and halo.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.client.model.*;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AbstractNightBoss;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEffects;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEntities;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;
import standin.Host;

class ClientTest {
    /**
     * Both fields are overwritten by every connect call, so each test calls connect before using
     * them.
     */
    static ServerPlayer sp;
    static Minecraft mc;

    static LocalPlayer connect() {
        Host.boot();
        sp = Host.addPlayer(Host.server().createLevel(), "p", 0, 64, 0);
        mc = Host.client();
        mc.f_91073_ = new ClientLevel();
        // This flag is cleared here; the hidden-bar test sets it to true, after which the GUI
        // draws no fills.
        mc.f_91066_.f_92062_ = false;
        return Host.connectClient(sp);
    }

    static <T extends Entity> T add(EntityType<T> type, double x) {
        T e = type.m_20615_(mc.f_91073_);
        e.m_20242_(true);
        // Entities float at y 64 on the x axis, so their distance from the player at the origin is
        // x.
        e.m_6034_(x, 64, 0);
        mc.f_91073_.addEntity(e);
        return e;
    }

    static ViewportEvent.ComputeCameraAngles angles() {
        // Posts the camera-setup event with every angle at zero, so any angle that is not zero
        // afterwards comes from a listener.
        return ForgeHooksClient.onCameraSetup(MinecraftForge.EVENT_BUS::post, 0, 0, 0, 0);
    }

    static boolean shaking() {
        ViewportEvent.ComputeCameraAngles e = angles();
        return e.getRoll() != 0 || e.getPitch() != 0 || e.getYaw() != 0;
    }

    static List<String> texts() {
        return mc.drawGui(0).texts.stream().map(GuiGraphics.DrawnText::text).toList();
    }

    @Test
    void guideBookOpensInTheClientLanguageAndCountsTheUseOnTheServer() {
        LocalPlayer local = connect();
        ItemStack book = new ItemStack(ModItems.GUIDE_BOOK.get());
        local.m_21008_(InteractionHand.MAIN_HAND, book);
        // Each row holds a language code, the expected book title and the expected start of page
        // one.
        for (String[] lang : new String[][] {{"zh_cn", "永夜猎场手册", "欢迎来到"}, {"en_us", "Eternal Night Handbook", "Welcome to"}}) {
            mc.m_91102_().m_264110_(lang[0]);
            book.m_41682_(mc.f_91073_, local, InteractionHand.MAIN_HAND);
            BookViewScreen screen = assertInstanceOf(BookViewScreen.class, mc.f_91080_);
            // Both languages give 10 pages, and the page counter reads 1 / 10.
            assertEquals(10, screen.bookAccess().m_7310_());
            assertEquals(lang[1], book.m_41783_().m_128461_("title"));
            assertTrue(screen.bookAccess().m_98310_(0).getString().startsWith(lang[2]));
            assertTrue(texts().contains("1 / 10"));
        }
        mc.m_91152_(null);
        ItemStack serverBook = new ItemStack(ModItems.GUIDE_BOOK.get());
        sp.m_21008_(InteractionHand.MAIN_HAND, serverBook);
        // Using the book on the server opens no client screen but counts the use in the player's
        // stats once.
        serverBook.m_41682_(sp.m_9236_(), sp, InteractionHand.MAIN_HAND);
        assertEquals(1, sp.getStat(Stats.f_12982_.m_12902_(ModItems.GUIDE_BOOK.get())));
        assertNull(mc.f_91080_);
    }

    @Test
    void bossBarFollowsHitsAtItsCadenceAndTheGhostDrains() {
        connect();
        AbstractNightBoss boss = add(ModEntities.FROST_MAGE.get(), 10);
        Host.clientTick();
        GuiGraphics g = mc.drawGui(0);
        // At full health the label reads 100% in the boss colour with alpha forced opaque, next to
        // the boss's name.
        assertTrue(g.texts.stream().anyMatch(t -> t.text().equals("100%") && t.color() == (0xFF000000 | boss.getBarColor())));
        assertTrue(g.texts.stream().anyMatch(t -> t.text().equals(boss.getDisplayNameComponent().getString())));
        // 427-wide GUI: bar 359 px from x 34 at y 34; half health ends at x 214.
        int x = 215, y = 34;
        // x 215 is one pixel past the half-health end, so it is filled while health is full.
        assertEquals(0xFF8CFFFF, g.image().getRGB(x, y), "bar in the boss's cyan, lightened");
        boss.m_21153_(boss.m_21233_() / 2);
        // After 11 ticks the label still reads 100% and the 12th tick refreshes it, so the bar
        // catches up on its own cadence rather than at once.
        Host.clientTick(11);
        assertTrue(texts().contains("100%"));
        Host.clientTick();
        assertTrue(texts().contains("50%"));
        // The lost half turns into a grey ghost trail. It is still there 18 ticks later and drains
        // on the next tick, leaving the dark empty track.
        assertEquals(0xFFD6D6D6, mc.drawGui(0).image().getRGB(x, y), "ghost trail over the track");
        Host.clientTick(18);
        assertEquals(0xFFD6D6D6, mc.drawGui(0).image().getRGB(x, y));
        Host.clientTick();
        assertEquals(0xFF333333, mc.drawGui(0).image().getRGB(x, y), "ghost drained to the empty track");
    }

    @Test
    void bossBarDrawsNothingWhenHiddenOrNoBossInRange() {
        connect();
        AbstractNightBoss boss = add(ModEntities.THUNDER_SKELETON.get(), 150);
        Host.clientTick();
        // A boss 150 blocks away still shows its bar.
        assertTrue(texts().contains("100%"));
        mc.f_91066_.f_92062_ = true;
        assertEquals(0, mc.drawGui(0).fills);
        mc.f_91066_.f_92062_ = false;
        boss.m_6034_(250, 64, 0);
        Host.clientTick();
        // At 250 blocks the boss is out of range, so nothing is filled.
        assertEquals(0, mc.drawGui(0).fills);
    }

    @Test
    void cameraShakesFortyClientTicksAfterABossJoinsTheClientLevel() {
        connect();
        // 40 ticks first, so no earlier shake is still running.
        Host.clientTick(40);
        assertFalse(shaking());
        add(ModEntities.APOCALYPSE.get(), 30);
        assertTrue(shaking());
        // The shake starts as soon as the boss joins the client level. It is still on after 39
        // ticks and off after the 40th.
        Host.clientTick(39);
        assertTrue(shaking());
        Host.clientTick();
        assertFalse(shaking());
        // A boss added only to the server level never joins this client level, so it starts no
        // shake.
        sp.m_9236_().m_7967_(ModEntities.APOCALYPSE.get().m_20615_(sp.m_9236_()));
        assertFalse(shaking());
    }

    @Test
    void entitiesRenderThroughTheirRenderersModelsAndTextures() {
        LocalPlayer local = connect();
        // The lava envoy uses the vanilla humanoid model; every other type has a model of its own.
        Map<EntityType<?>, Class<?>> models = Map.of(
                ModEntities.APOCALYPSE.get(), ApocalypseModel.class, ModEntities.THUNDER_SKELETON.get(), ThunderSkeletonModel.class,
                ModEntities.FROST_MAGE.get(), FrostMageModel.class, ModEntities.MECHANICAL_BEAST.get(), MechanicalBeastModel.class,
                ModEntities.ANCIENT_TREE.get(), AncientTreeModel.class, ModEntities.ANCIENT_BEAST.get(), AncientBeastModel.class,
                ModEntities.LAVA_ENVOY.get(), net.minecraft.client.model.HumanoidModel.class);
        // The local player is removed so each pass renders only the one entity, which is why
        // exactly one buffer is expected.
        mc.f_91073_.removeEntity(local);
        for (Map.Entry<EntityType<?>, Class<?>> m : models.entrySet()) {
            Entity e = add(m.getKey(), 5);
            var renderer = (LivingEntityRenderer<?, ?>) mc.m_91290_().m_114382_(e);
            assertSame(m.getValue(), renderer.m_7200_().getClass());
            var buffers = mc.renderEntities(0).buffers();
            assertEquals(1, buffers.size());
            RenderType type = buffers.keySet().iterator().next();
            // The texture comes from the registry path, as textures/entity/<path>.png in the mod
            // namespace.
            assertEquals(EternalNightHuntingGround.id("textures/entity/" + m.getKey().registryId().m_135815_() + ".png"), type.texture());
            assertFalse(buffers.get(type).vertices.isEmpty());
            mc.f_91073_.removeEntity(e);
        }
    }

    @Test
    void modelFacesStayOnTheirTextureSheetAndTreePartsKeepTheirOwnRegions() {
        // Every face of every cube in these layers must lie within the 0 to 1 range of its texture
        // sheet.
        for (LayerDefinition layer : List.of(ApocalypseModel.createBodyLayer(), ThunderSkeletonModel.createBodyLayer(),
                FrostMageModel.createBodyLayer(), MechanicalBeastModel.createBodyLayer(), AncientTreeModel.createBodyLayer(),
                AncientBeastModel.createBodyLayer(), AngelWingsModel.createBodyLayer(), AngelHaloModel.createBodyLayer()))
            for (List<float[]> cubeFaces : faces(layer).values())
                for (float[] f : cubeFaces) assertTrue(f[0] >= 0 && f[1] >= 0 && f[2] <= 1 && f[3] <= 1, Arrays.toString(f));
        // Only cubes starting at the same texture offset (mirrored pairs, the rim on the canopy) share texels.
        Map<List<Float>, List<float[]>> tree = faces(AncientTreeModel.createBodyLayer());
        // Two rectangles overlap only if their ranges overlap strictly on both axes, so faces that
        // merely share an edge pass.
        for (var a : tree.entrySet())
            for (var b : tree.entrySet())
                if (!a.getKey().equals(b.getKey()))
                    for (float[] f : a.getValue())
                        for (float[] g : b.getValue())
                            assertFalse(f[0] < g[2] && g[0] < f[2] && f[1] < g[3] && g[1] < f[3], a.getKey() + " / " + b.getKey());
    }

    /** Face rectangles (u0, v0, u1, v1 on the sheet, 0 to 1), grouped by their cube's texture offset. */
    static Map<List<Float>, List<float[]>> faces(LayerDefinition layer) {
        Map<List<Float>, List<float[]>> byOffset = new HashMap<>();
        layer.m_171564_().m_171331_().flatMap(part -> part.cubes().stream()).forEach(cube -> {
            List<float[]> rects = cube.polygons().stream().map(p -> {
                // The box starts inverted, so the first vertex sets all four bounds.
                float[] r = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
                for (ModelPart.Vertex v : p.vertices())
                    r = new float[]{Math.min(r[0], v.u()), Math.min(r[1], v.v()), Math.max(r[2], v.u()), Math.max(r[3], v.v())};
                return r;
            }).toList();
            // The key is the smallest u and smallest v over the cube's faces. Cubes with equal
            // keys share a list and are never checked against each other.
            List<Float> offset = List.of((float) rects.stream().mapToDouble(r -> r[0]).min().orElseThrow(),
                    (float) rects.stream().mapToDouble(r -> r[1]).min().orElseThrow());
            byOffset.computeIfAbsent(offset, k -> new ArrayList<>()).addAll(rects);
        });
        return byOffset;
    }

    @Test
    void bossPartsMoveWithTheAnimationState() {
        LocalPlayer local = connect();
        mc.f_91073_.removeEntity(local);
        AbstractNightBoss boss = add(ModEntities.FROST_MAGE.get(), 5);
        // Reaches the right arm inside the robe part of the frost mage model.
        ModelPart arm = ((HierarchicalModel<?>) ((LivingEntityRenderer<?, ?>) mc.m_91290_().m_114382_(boss)).m_7200_())
                .m_142109_().m_171324_("robe").m_171324_("right_arm");
        var idle = mc.renderEntities(0).buffers();
        // The arm is read after a render pass because the model poses its parts while rendering.
        float idleRot = arm.f_104203_;
        boss.playAnimation(AbstractNightBoss.ANIM_ATTACK, 20);
        var attack = mc.renderEntities(0).buffers();
        // The arm's rotation goes from 0.1 when idle to -1.2 during the attack, and the drawn
        // vertices change too.
        assertEquals(0.1F, idleRot);
        assertEquals(-1.2F, arm.f_104203_);
        assertFalse(idle.values().iterator().next().vertices.equals(attack.values().iterator().next().vertices));
    }

    @Test
    void projectilesRenderAsThrownItems() {
        LocalPlayer local = connect();
        mc.f_91073_.removeEntity(local);
        // Each projectile draws one quad of four vertices with a texture under textures/item/.
        for (var t : List.of(ModEntities.ICE_BALL, ModEntities.POISON_DART, ModEntities.LIGHTNING_ARROW, ModEntities.SNOWBALL_HAIL,
                ModEntities.LAVA_SKATEBOARD, ModEntities.METEOR, ModEntities.FIREBALL_SPELL)) {
            Entity ball = add(t.get(), 3);
            assertInstanceOf(ThrownItemRenderer.class, mc.m_91290_().m_114382_(ball));
            var buffers = mc.renderEntities(0).buffers();
            RenderType type = buffers.keySet().iterator().next();
            assertTrue(type.texture().m_135815_().startsWith("textures/item/"), type.toString());
            assertEquals(4, buffers.get(type).vertices.size());
            mc.f_91073_.removeEntity(ball);
        }
    }

    @Test
    void angelPlayersGetWingsAndHalo() {
        LocalPlayer local = connect();
        RenderType angel = RenderType.m_234338_(EternalNightHuntingGround.id("textures/entity/angel_wings.png"));
        // Without the effect, the angel render type is not used.
        assertFalse(mc.renderEntities(0).buffers().containsKey(angel));
        local.m_7292_(new MobEffectInstance(ModEffects.ANGEL.get(), 200));
        var buffers = mc.renderEntities(0).buffers();
        // Wing vertices have alpha 0.9 and halo vertices 1.0, both in the same angel render type.
        // The pass holds two buffers in total: the angel one and one other.
        assertEquals(java.util.Set.of(0.9F, 1.0F), buffers.get(angel).vertices.stream()
                .map(v -> v.alpha()).collect(java.util.stream.Collectors.toSet()), "see-through wings, opaque halo");
        assertEquals(2, buffers.size());
    }
}
