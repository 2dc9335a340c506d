// Stand-in for Forge 1.20.1 (not Forge): network events; Context is what a packet handler is given.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {

    /** The packet's context: direction, the sending player (on the server) and the handled flag. */
    public static class Context {
        private final NetworkDirection direction;
        @Nullable
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, @Nullable ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        /** The player who sent a packet to the server; null for packets received on the client. */
        @Nullable
        public ServerPlayer getSender() {
            return sender;
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        /** The receiving side's main thread is this thread here, so the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            CompletableFuture<Void> future = new CompletableFuture<>();
            try {
                runnable.run();
                future.complete(null);
            } catch (RuntimeException | Error e) {
                future.completeExceptionally(e);
                throw e;
            }
            return future;
        }
    }
}
