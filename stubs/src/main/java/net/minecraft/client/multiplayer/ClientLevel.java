// Stand-in for Minecraft 1.20.1 (not the game): the client's copy of a level, filled by the caller.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Create with {@code new ClientLevel()}; nothing mirrors the server into it. */
public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    /** addEntity(Entity): the entity joins this client level (posts EntityJoinLevelEvent). */
    public boolean addEntity(Entity entity) {
        return m_7967_(entity);
    }

    /** entitiesForRendering() */
    public Iterable<Entity> m_104735_() {
        List<Entity> all = getAllEntities();
        all.removeIf(Entity::m_213877_);
        return all;
    }
}
