// Stand-in for Minecraft 1.20.1 (not the game): factory for the common damage sources.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

/**
 * Each call builds a new DamageSource, where the game hands back one shared instance for
 * entity-free types such as generic, magic, onFire or wither.
 */
public class DamageSources {
    /**
     * Takes no registry access, unlike the game's constructor, which reads damage types from the
     * level's registries.
     */
    public DamageSources() {
    }

    /** source(type) / source(type, entity) / source(type, direct, causing). */
    public DamageSource m_269079_(ResourceKey<DamageType> key) { return new DamageSource(key); }
    public DamageSource m_268998_(ResourceKey<DamageType> key, @Nullable Entity entity) { return new DamageSource(key, entity); }
    public DamageSource m_269298_(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(key, direct, causing);
    }

    /** generic. */
    public DamageSource m_269341_() { return m_269079_(DamageTypes.f_268722_); }
    /** magic. */
    public DamageSource m_269425_() { return m_269079_(DamageTypes.f_268515_); }
    /** mobAttack(attacker). */
    public DamageSource m_269333_(LivingEntity attacker) { return m_268998_(DamageTypes.f_268464_, attacker); }
    /** playerAttack(player). */
    public DamageSource m_269075_(Player player) { return m_268998_(DamageTypes.f_268566_, player); }
    /** arrow(arrow, shooter). */
    public DamageSource m_269418_(AbstractArrow arrow, @Nullable Entity shooter) { return m_269298_(DamageTypes.f_268739_, arrow, shooter); }
    /** thrown(projectile, thrower). */
    public DamageSource m_269390_(Entity projectile, @Nullable Entity thrower) { return m_269298_(DamageTypes.f_268679_, projectile, thrower); }
    /** explosion(direct, causing). */
    public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) { return m_269298_(DamageTypes.f_268565_, direct, causing); }
    /** onFire. */
    public DamageSource m_269387_() { return m_269079_(DamageTypes.f_268468_); }
    /** lightningBolt. */
    public DamageSource m_269548_() { return m_269079_(DamageTypes.f_268450_); }
    /** wither. */
    public DamageSource m_269251_() { return m_269079_(DamageTypes.f_268448_); }
    /** genericKill. */
    public DamageSource m_287172_() { return m_269079_(DamageTypes.f_286979_); }
}
