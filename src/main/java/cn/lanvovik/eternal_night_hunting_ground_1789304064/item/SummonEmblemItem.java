/*
 * Holds a boss key and a boss entity type, exposes them through getters, and adds one fixed
 * translated line to the tooltip.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.item;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AbstractNightBoss;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * A boss emblem, tied to a boss key and the boss entity type it stands for.
 */
public class SummonEmblemItem extends Item {

    private final String bossKey;
    /**
     * Kept as a supplier that the constructor never calls, so the entity type is only looked up on
     * each getBossType call.
     */
    private final Supplier<EntityType<? extends AbstractNightBoss>> bossType;

    public SummonEmblemItem(Properties properties, String bossKey,
                            Supplier<EntityType<? extends AbstractNightBoss>> bossType) {
        super(properties);
        this.bossKey = bossKey;
        this.bossType = bossType;
    }

    public String getBossKey() {
        return bossKey;
    }

    public EntityType<? extends AbstractNightBoss> getBossType() {
        return bossType.get();
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The same line is added for every stack and tooltip flag, and the possibly null level is
        // never read.
        tooltip.add(Component.m_237115_("tooltip.eternal_night_hunting_ground_1789304064.emblem"));
    }
}
