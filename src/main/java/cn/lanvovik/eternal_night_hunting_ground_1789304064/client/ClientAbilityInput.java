package cn.lanvovik.eternal_night_hunting_ground_1789304064.client;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.network.AirJumpPacket;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.network.ModNetwork;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client side of the triple jump. Vanilla does not react to a jump press while airborne,
 * so the jump-key edge is detected here and, when the player is in the air (not on ground,
 * in water or on a climbable block) with the triple-jump effect, an air-jump request is sent
 * to the server.
 */
@Mod.EventBusSubscriber(modid = "eternal_night_hunting_ground_1789304064", value = Dist.CLIENT)
public class ClientAbilityInput {

    /**
     * Jump-key state from the last tick; reset when there is no player so a held key doesn't
     * register as a new press.
     */
    private static boolean previousJump;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) {
            previousJump = false;
            return;
        }

        // Only the press edge counts, so holding jump sends one request, not one per tick.
        boolean jumpHeld = mc.f_91066_.f_92089_.m_90857_();
        boolean jumpPressed = jumpHeld && !previousJump;
        previousJump = jumpHeld;

        if (!jumpPressed) return;
        // Grounded, swimming or climbing players already get the normal vanilla jump.
        if (player.m_20096_() || player.m_20069_() || player.m_6147_()) return;
        if (!player.m_21023_(ModEffects.TRIPLE_JUMP.get())) return;

        // The client only asks for the jump; any jump limit is left to the server handler.
        ModNetwork.sendToServer(new AirJumpPacket());
    }
}
