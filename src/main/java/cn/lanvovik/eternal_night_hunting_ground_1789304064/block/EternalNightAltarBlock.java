/*
 * Handles a player using this altar block, with the held item deciding the outcome. An Eternal
 * Ingot clears a running cooldown. A SummonEmblemItem spawns that emblem's boss above the altar,
 * calls its beginSummon, starts a cooldown and broadcasts the arrival. Any other item only shows a
 * hint. The cooldown is stored in the altar's block entity as an absolute game tick, and is active
 * while the current game time is below it.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.block;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.block.entity.EternalNightAltarBlockEntity;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.entity.AbstractNightBoss;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.item.SummonEmblemItem;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Summoning altar. Activate with SummonEmblems to spawn bosses; Eternal Ingots clear the cooldown. */
public class EternalNightAltarBlock extends Block implements EntityBlock {

    /** Cooldown after a boss summon: 300 seconds = 6000 ticks. */
    public static final long SUMMON_COOLDOWN_TICKS = 300L * 20L;

    public EternalNightAltarBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    /**
     * Each altar gets its own block entity, which is where the cooldown end tick lives between
     * uses.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new EternalNightAltarBlockEntity(pos, state);
    }

    /**
     * The client-side copy returns early without touching state, so cooldowns, spawning and item
     * use happen only on the server.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        
        // Check if player is holding an Eternal Ingot to clear cooldown
        if (held.m_150930_(ModItems.ETERNAL_INGOT.get())) {
            if (level.f_46443_) {
                return InteractionResult.SUCCESS;
            }
            long now = level.m_46467_();
            BlockEntity be = level.m_7702_(pos);
            // The ingot is used up only while a cooldown is running. If cooldownEnd is at or below
            // now, nothing is shrunk and the fall-through result below is returned.
            if (be instanceof EternalNightAltarBlockEntity altar && now < altar.getCooldownEnd()) {
                // Clear cooldown
                altar.setCooldownEnd(0);
                // Consume the ingot
                if (!player.m_150110_().f_35937_) {
                    held.m_41774_(1);
                }
                // Feedback
                player.m_5661_(
                    Component.m_237115_("message.eternal_night_hunting_ground_1789304064.altar.cooldown_cleared"), true
                );
                return InteractionResult.CONSUME;
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        
        // This covers any other item, including an empty hand. The hint is sent only from the
        // server so the player sees it once.
        if (!(held.m_41720_() instanceof SummonEmblemItem emblem)) {
            if (!level.f_46443_) {
                player.m_5661_(
                    Component.m_237115_("message.eternal_night_hunting_ground_1789304064.altar.need_emblem"), true
                );
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        long now = level.m_46467_();
        BlockEntity be = level.m_7702_(pos);

        // Check cooldown
        if (be instanceof EternalNightAltarBlockEntity altar && now < altar.getCooldownEnd()) {
            // Integer division truncates. For example, end 6100 and now 5000 gives 1100 / 20 = 55
            // seconds, and the last 19 ticks show 0.
            long secs = (altar.getCooldownEnd() - now) / 20L;
            player.m_5661_(
                Component.m_237110_("message.eternal_night_hunting_ground_1789304064.altar.cooldown", secs), true
            );
            return InteractionResult.CONSUME;
        }

        // Summon the boss
        EntityType<? extends AbstractNightBoss> type = emblem.getBossType();
        AbstractNightBoss boss = type.m_20615_(level);
        // On a null boss the method stops before the cooldown or the emblem is touched.
        if (boss == null) return InteractionResult.FAIL;

        // Centres the boss on the block's x and z, two blocks above its base, facing the player's
        // yaw with zero pitch.
        boss.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 2.0, pos.m_123343_() + 0.5,
                    player.m_146908_(), 0f);
        // The boss is added to the level before beginSummon is called on it.
        level.m_7967_(boss);
        boss.beginSummon();

        // Set cooldown
        if (level.m_7702_(pos) instanceof EternalNightAltarBlockEntity altarBe) {
            // For example, a summon at tick 5000 blocks the altar until tick 11000, since
            // SUMMON_COOLDOWN_TICKS is 6000.
            altarBe.setCooldownEnd(now + SUMMON_COOLDOWN_TICKS);
        }

        // Consume emblem
        if (!player.m_150110_().f_35937_) held.m_41774_(1);

        // Broadcast
        if (level.m_7654_() != null) {
            level.m_7654_().m_6846_().m_240416_(
                Component.m_237110_("message.eternal_night_hunting_ground_1789304064.boss.arrive",
                    boss.getDisplayNameComponent(), player.m_7755_()), false
            );
        }

        return InteractionResult.CONSUME;
    }
}
