// Stand-in for Minecraft 1.20.1 (not the game): the server side level, owned by a MinecraftServer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** Players farther than this from a particle burst are not sent it (unless forced). */
    public static final double PARTICLE_RANGE = 32.0;
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** getServer() */
    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    /** players() */
    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e instanceof ServerPlayer p) out.add(p);
        return out;
    }

    /** addNewPlayer(ServerPlayer): the player joins this level and the server's player list. */
    public void m_8834_(ServerPlayer player) {
        m_7967_(player);
        server.m_6846_().addPlayer(player);
    }

    /**
     * sendParticles(type, x, y, z, count, dx, dy, dz, speed): records the burst and returns how many
     * players of this level were within range to receive it.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        particles.add(new ParticleRecord(type, x, y, z, count, dx, dy, dz, speed));
        int sent = 0;
        for (ServerPlayer p : m_6907_()) {
            // The game counts a player only if the player's block centre is strictly under 32
            // blocks away; this stub uses the exact position and includes 32.
            if (p.m_20275_(x, y, z) <= PARTICLE_RANGE * PARTICLE_RANGE) sent++;
        }
        return sent;
    }

}
