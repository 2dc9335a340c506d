// Stand-in for Minecraft 1.20.1 (not the game): one instance of damage (type, direct and causing entity, position).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final ResourceKey<DamageType> typeKey;
    private final DamageType type;
    @Nullable
    private final Entity causingEntity;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Vec3 damageSourcePosition;

    public DamageSource(ResourceKey<DamageType> typeKey, @Nullable Entity direct, @Nullable Entity causing, @Nullable Vec3 position) {
        this.typeKey = typeKey;
        // Throws for a key not defined in DamageTypes; the game's source holds a registry Holder
        // instead.
        this.type = DamageTypes.get(typeKey);
        this.directEntity = direct;
        this.causingEntity = causing;
        this.damageSourcePosition = position;
    }

    public DamageSource(ResourceKey<DamageType> typeKey, @Nullable Entity direct, @Nullable Entity causing) {
        this(typeKey, direct, causing, null);
    }

    public DamageSource(ResourceKey<DamageType> typeKey, @Nullable Entity entity) {
        this(typeKey, entity, entity);
    }

    public DamageSource(ResourceKey<DamageType> typeKey) {
        this(typeKey, null, null, null);
    }

    /** getDirectEntity: what touched the victim (a projectile, or the attacker itself). */
    @Nullable
    public Entity m_7640_() { return directEntity; }

    /** getEntity: who is responsible (the shooter of a projectile). */
    @Nullable
    public Entity m_7639_() { return causingEntity; }

    /** isCreativePlayer: caused by a player in creative mode. */
    public boolean m_269014_() {
        return causingEntity instanceof Player p && p.m_150110_().f_35937_;
    }

    /** is(tag). */
    public boolean m_269533_(TagKey<DamageType> tag) { return DamageTypeTags.contains(tag, typeKey); }

    /** The key of this source's type. */
    public ResourceKey<DamageType> typeKey() { return typeKey; }

    @Override
    public String toString() { return "DamageSource (" + type.msgId() + ")"; }
}
