// Stand-in for Forge 1.20.1 (not Forge): makes network channels and checks channel versions.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    /** The version a peer reports when it has no such channel. */
    public static final String ABSENT = "ABSENT";
    /** The version a vanilla peer reports. */
    public static final String ACCEPTVANILLA = "ALLOWVANILLA";

    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();
    private static Supplier<ServerPlayer> clientConnection = () -> null;

    private NetworkRegistry() {
    }

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions,
                                                 Predicate<String> serverAcceptedVersions) {
        synchronized (CHANNELS) {
            if (CHANNELS.containsKey(name)) {
                throw new IllegalArgumentException("Network channel " + name + " already registered.");
            }
            SimpleChannel channel = new SimpleChannel(name, networkProtocolVersion, clientAcceptedVersions, serverAcceptedVersions);
            CHANNELS.put(name, channel);
            return channel;
        }
    }

    /** Accepts a peer without the channel, or with exactly this version. */
    public static Predicate<String> acceptMissingOr(String version) {
        return v -> ABSENT.equals(v) || version.equals(v);
    }

    /** Every channel made so far, by name, in creation order. */
    public static Map<ResourceLocation, SimpleChannel> channels() {
        synchronized (CHANNELS) {
            return new LinkedHashMap<>(CHANNELS);
        }
    }

    /**
     * The host joins this client to its server: packets sent to the server come from the player
     * this supplier gives (the server side of the local player).
     */
    public static void connectClient(Supplier<ServerPlayer> serverPlayerOfClient) {
        clientConnection = serverPlayerOfClient;
    }

    @Nullable
    public static ServerPlayer clientSender() {
        return clientConnection.get();
    }
}
