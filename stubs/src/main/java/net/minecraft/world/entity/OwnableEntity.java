// Stand-in for Minecraft 1.20.1 (not the game): an entity with an owner, known by UUID.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;

public interface OwnableEntity {
    @Nullable
    UUID m_21805_();

    Level m_9236_();
}
