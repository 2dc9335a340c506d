// Stand-in for Minecraft 1.20.1 (not the game): a player on the server side of the game.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** server */
    public final MinecraftServer f_8924_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        this(server, level, name, new BlockPos(0, 0, 0));
    }

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name, BlockPos pos) {
        super(level, pos, 0.0F, name);
        this.f_8924_ = server;
    }

    /** serverLevel() */
    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    /** sendSystemMessage(Component, overlay): overlay messages go to the action bar. */
    public void m_240418_(Component message, boolean overlay) {
        m_5661_(message, overlay);
    }
}
