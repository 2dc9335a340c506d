/*
 * Empty client-to-server message: encoding writes nothing and decoding reads nothing. On receipt,
 * the server takes the sending player and hands it to the white-wood air-jump logic.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.network;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.event.WhiteWoodEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client to server: the jump key was pressed in the air. Carries no data. */
public class AirJumpPacket {

    public AirJumpPacket() {
    }

    public AirJumpPacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        // A null sender skips the jump, but the packet is still marked handled either way.
        if (player != null) {
            WhiteWoodEvents.tryAirJump(player);
        }
        ctx.get().setPacketHandled(true);
    }
}
