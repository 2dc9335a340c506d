/*
 * Shakes the camera for a short time after a boss entity appears and drives the boss health bar's
 * tick. Joining a boss sets a 40-tick counter, which counts down at the end of each client tick.
 * While the counter is positive, each camera-angle event adds random roll, pitch and yaw offsets
 * scaled by the fraction of the counter left.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.client;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AbstractNightBoss;

import java.util.Random;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side ambience for boss fights:
 * - A brief screen shake when a NightBoss joins the client level.
 * - Drives the {@link BossHealthHud} animation tick.
 */
@Mod.EventBusSubscriber(modid = "eternal_night_hunting_ground_1789304064", value = Dist.CLIENT)
public class ClientBossEffects {

    private static final int SHAKE_TICKS = 40;
    private static final Random RANDOM = new Random();

    private static int shakeTicks = 0;

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        // Only entities joining the client's level count.
        if (!event.getLevel().m_5776_()) return;
        if (event.getEntity() instanceof AbstractNightBoss) {
            // A second boss joining resets the shake to its full length rather than adding to it.
            shakeTicks = SHAKE_TICKS;
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (shakeTicks > 0) shakeTicks--;
        // The HUD update runs every client tick, whether or not a shake is active.
        BossHealthHud.clientTick();
    }

    @SubscribeEvent
    public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        if (shakeTicks <= 0) return;
        // Strength falls off linearly, for example 40 ticks left gives 1.0 and 20 gives 0.5. At
        // full strength the roll moves by up to ±2°, pitch by ±1.25° and yaw by ±0.75°.
        float strength = Math.min(1f, shakeTicks / (float) SHAKE_TICKS);
        event.setRoll(event.getRoll() + (RANDOM.nextFloat() - 0.5F) * 4.0F * strength);
        event.setPitch(event.getPitch() + (RANDOM.nextFloat() - 0.5F) * 2.5F * strength);
        event.setYaw(event.getYaw() + (RANDOM.nextFloat() - 0.5F) * 1.5F * strength);
    }
}
