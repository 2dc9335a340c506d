// Stand-in for Minecraft 1.20.1 (not the game): a tool tier (durability, damage bonus).
package net.minecraft.world.item;

public interface Tier {
    /** getUses */
    int m_6609_();

    /** getAttackDamageBonus */
    float m_6631_();
}
