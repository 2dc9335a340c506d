// Stand-in for Minecraft 1.20.1 (not the game): an in-process server holding its levels and player list.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/** Create with {@code new MinecraftServer()}; {@link #overworld()} is made with it. */
public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final PlayerList playerList;
    private int tickCount;

    public MinecraftServer() {
        this.playerList = new PlayerList(this);
        levels.add(new ServerLevel(this));
    }

    /** overworld() */
    public ServerLevel overworld() {
        return levels.get(0);
    }

    /** Adds one more level to this server (another dimension) and returns it. */
    public ServerLevel createLevel() {
        ServerLevel level = new ServerLevel(this);
        levels.add(level);
        return level;
    }

    /** getAllLevels() */
    public Iterable<ServerLevel> m_129785_() {
        return Collections.unmodifiableList(levels);
    }

    /** getPlayerList() */
    public PlayerList m_6846_() {
        return playerList;
    }

    /**
     * One server tick of the levels: tick count +1 and each level ticks (game time, entities).
     * Events and player ticks around it are the host's part.
     */
    public void tickLevels() {
        tickCount++;
        for (ServerLevel level : new ArrayList<>(levels)) level.tick();
    }
}
