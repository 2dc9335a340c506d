/*
 * Sets up one network channel at protocol version "1" and registers its only message,
 * AirJumpPacket, which travels only from client to server; register() has to run before
 * sendToServer is used for that message.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.network;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.EternalNightHuntingGround;

import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private static final String VERSION = "1";

    /**
     * Both sides accept either the same "1" string or no channel at all, so a peer lacking this
     * channel can still connect.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        EternalNightHuntingGround.id("main"),
        () -> VERSION,
        NetworkRegistry.acceptMissingOr(VERSION),
        NetworkRegistry.acceptMissingOr(VERSION)
    );

    private ModNetwork() {
    }

    public static void register() {
        int id = 0;
        CHANNEL.messageBuilder(AirJumpPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
            .encoder(AirJumpPacket::encode)
            .decoder(AirJumpPacket::new)
            .consumerMainThread(AirJumpPacket::handle)
            .add();
    }

    public static void sendToServer(Object message) {
        CHANNEL.sendToServer(message);
    }
}
