// Stand-in for Minecraft 1.20.1 (not the game): a sword; attack damage is its own value plus the tier bonus.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    private final float attackDamage;
    private final float attackSpeed;

    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = (float) attackDamageModifier + tier.m_6631_();
        this.attackSpeed = attackSpeedModifier;
    }

}
