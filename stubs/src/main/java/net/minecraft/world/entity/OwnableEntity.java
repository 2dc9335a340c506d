// Stand-in for Minecraft 1.20.1 (not the game): an entity with an owner, known by UUID.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;

public interface OwnableEntity {
    @Nullable
    UUID m_21805_();

    Level m_9236_();

    /** getOwner: the owner as a living entity of this level, found by UUID. */
    @Nullable
    default LivingEntity m_269323_() {
        UUID id = m_21805_();
        if (id == null) return null;
        for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, everywhere())) {
            if (id.equals(e.m_20148_())) return e;
        }
        return null;
    }

    private static net.minecraft.world.phys.AABB everywhere() {
        return new net.minecraft.world.phys.AABB(-3.0E7, -2048, -3.0E7, 3.0E7, 4096, 3.0E7);
    }
}
