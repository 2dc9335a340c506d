/*
 * Sword-like weapon base whose right-click runs a subclass skill, gated by this item's cooldown.
 * On use, the cooldown check comes first. On the server side the method then calls castSkill,
 * starts a cooldown of cooldownTicks and calls m_21011_ on the hand. The client side only builds
 * the result. targetsAround gives subclasses a list of nearby living entities, nearest first.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.item;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

/**
 * 右键主动技能武器：普通挥砍与剑相同，右键触发子类定义的主动技能。
 * <p>
 * 技能冷却仅依赖物品冷却系统（{@code ItemCooldowns}），冷却时长由构造参数给出。
 */
public abstract class ActiveSkillWeaponItem extends SwordItem {

    /**
     * Length of the cooldown started after each cast. It is fixed per instance by the constructor.
     */
    private final int cooldownTicks;

    public ActiveSkillWeaponItem(Tier tier, int attackDamage, float attackSpeed,
                                 int cooldownTicks, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
        this.cooldownTicks = cooldownTicks;
    }

    public int getCooldownTicks() {
        return cooldownTicks;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // This check runs before the side split, so an item still cooling down casts nothing on
        // either side.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }
        if (!level.f_46443_) {
            // 技能逻辑与冷却只在服务端执行。
            castSkill(level, player);
            // The cooldown is set only after castSkill returns, so a skill that throws starts no
            // cooldown.
            player.m_36335_().m_41524_(this, cooldownTicks);
            player.m_21011_(hand, true);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /**
     * 各子类的实际技能效果，仅在服务端调用。
     */
    protected abstract void castSkill(Level level, Player player);

    /** 以玩家为中心、给定半径内、活着的其他生物，按距离由近到远排序。 */
    protected List<LivingEntity> targetsAround(ServerLevel level, Player player, double radius) {
        // The search area is built from the player's bounds and radius. The filter drops the
        // player and any entity failing m_6084_. Sorting by player::m_20280_ puts the closest
        // first, so callers that take a prefix get the nearest targets.
        return level.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(radius)).stream()
                .filter(entity -> entity != player && entity.m_6084_())
                .sorted(Comparator.comparingDouble(player::m_20280_))
                .collect(Collectors.toList());
    }
}
