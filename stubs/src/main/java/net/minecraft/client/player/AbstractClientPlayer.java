// Stand-in for Minecraft 1.20.1 (not the game): a player as the client sees it (skin model and texture).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    /** The client level this player is in. */
    public final ClientLevel f_108545_;
    /**
     * Never set, so always wide; the game takes it from the skin.
     */
    private boolean slim;

    public AbstractClientPlayer(ClientLevel level, String name) {
        super(level, BlockPos.f_121853_, 0.0F, name);
        this.f_108545_ = level;
    }

    /** getModelName: "default" (wide arms) or "slim". */
    public String m_108564_() {
        return slim ? "slim" : "default";
    }

    /** getSkinTextureLocation: the built-in skin for the model (no skins are downloaded). */
    public ResourceLocation m_108560_() {
        return new ResourceLocation("minecraft", slim ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png");
    }
}
