// Stand-in for Forge 1.20.1 (not Forge): a channel of indexed messages, each with encoder, decoder and handler.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;

/**
 * Holds indexed message registrations and runs them inside this process: nothing crosses a
 * connection, so a sent message is encoded, then decoded and handled at once on the sending
 * thread.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Supplier<String> version;
    /**
     * These two predicates are stored but never consulted in this stub, whereas Forge checks them
     * when a connection is negotiated and turns away a peer whose channel version they reject.
     */
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, Registration<?>> byIndex = new LinkedHashMap<>();
    private final Map<Class<?>, Registration<?>> byClass = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version,
                         Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.version = version;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public ResourceLocation getName() {
        return name;
    }

    public String getVersion() {
        return version.get();
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, index, Optional.of(direction));
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index) {
        return new MessageBuilder<>(this, type, index, Optional.empty());
    }

    /** The registered message classes by index, in registration order. */
    public synchronized Map<Integer, Class<?>> messages() {
        Map<Integer, Class<?>> out = new LinkedHashMap<>();
        byIndex.forEach((i, r) -> out.put(i, r.type));
        return out;
    }

    private synchronized <M> void add(Registration<M> r) {
        if (byIndex.containsKey(r.index)) {
            throw new IllegalArgumentException("Channel " + name + ": duplicate message index " + r.index);
        }
        if (byClass.containsKey(r.type)) {
            throw new IllegalArgumentException("Channel " + name + ": message type " + r.type.getName() + " added twice");
        }
        byIndex.put(r.index, r);
        byClass.put(r.type, r);
    }

    /** Writes the message's index and body, the way it would go over the connection. */
    public <M> FriendlyByteBuf encodeMessage(M message) {
        Registration<M> r = registrationFor(message);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(r.index);
        r.encoder.accept(message, buf);
        return buf;
    }

    /**
     * Sends to the integrated server: the message is encoded, read back by its index and decoder,
     * and handed to its handler with the server player of this client as sender.
     */
    public <M> void sendToServer(M message) {
        FriendlyByteBuf buf = encodeMessage(message);
        // Forge sends the packet to the server, and the handler runs there later; here the handler
        // runs before sendToServer returns, with the player from NetworkRegistry.connectClient as
        // sender, or null until the host has called it.
        receive(buf, NetworkDirection.PLAY_TO_SERVER, NetworkRegistry.clientSender());
    }

    private void receive(FriendlyByteBuf buf, NetworkDirection direction, net.minecraft.server.level.ServerPlayer sender) {
        int index = buf.m_130242_();
        Registration<?> r;
        synchronized (this) {
            r = byIndex.get(index);
        }
        if (r == null) {
            throw new IllegalStateException("Channel " + name + ": received unknown message index " + index);
        }
        if (r.direction.isPresent() && r.direction.get() != direction) {
            throw new IllegalStateException("Channel " + name + ": message " + r.type.getSimpleName()
                + " received in direction " + direction + " but registered for " + r.direction.get());
        }
        handle(r, buf, new NetworkEvent.Context(direction, sender));
    }

    private <M> void handle(Registration<M> r, FriendlyByteBuf buf, NetworkEvent.Context ctx) {
        M decoded = r.decoder.apply(buf);
        r.consumer.accept(decoded, () -> ctx);
    }

    @SuppressWarnings("unchecked")
    private synchronized <M> Registration<M> registrationFor(M message) {
        Registration<?> r = byClass.get(message.getClass());
        if (r == null) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName()
                + ": not registered on channel " + name);
        }
        return (Registration<M>) r;
    }

    private static final class Registration<M> {
        final Class<M> type;
        final int index;
        final Optional<NetworkDirection> direction;
        final BiConsumer<M, FriendlyByteBuf> encoder;
        final Function<FriendlyByteBuf, M> decoder;
        final BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        Registration(MessageBuilder<M> b) {
            this.type = b.type;
            this.index = b.index;
            this.direction = b.direction;
            this.encoder = b.encoder;
            this.decoder = b.decoder;
            this.consumer = b.consumer;
        }
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int index;
        private final Optional<NetworkDirection> direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int index, Optional<NetworkDirection> direction) {
            this.channel = channel;
            this.type = type;
            this.index = index;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** The handler runs as main-thread work; the packet is marked handled afterwards. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.consumer = (msg, ctx) -> {
                ctx.get().enqueueWork(() -> handler.accept(msg, ctx));
                ctx.get().setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            if (encoder == null || decoder == null || consumer == null) {
                throw new IllegalStateException("Message " + type.getName() + " needs encoder, decoder and consumer before add()");
            }
            channel.add(new Registration<>(this));
        }
    }
}
