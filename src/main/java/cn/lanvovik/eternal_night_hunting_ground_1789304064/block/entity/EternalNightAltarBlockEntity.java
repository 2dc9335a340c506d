/*
 * Stores the tick at which an altar's summon cooldown ends and writes it to and reads it from NBT
 * under COOLDOWN_KEY. The altar compares this value with the current game time, so setting it to 0
 * ends the cooldown.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.block.entity;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class EternalNightAltarBlockEntity extends BlockEntity {
    /** NBT key storing the game tick when the cooldown expires. */
    public static final String COOLDOWN_KEY = "CooldownEnd";

    private long cooldownEnd = 0;

    public EternalNightAltarBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ETERNAL_NIGHT_ALTAR.get(), pos, state);
    }

    public long getCooldownEnd() { return cooldownEnd; }
    public void setCooldownEnd(long tick) {
        this.cooldownEnd = tick;
        // Marks the block entity as changed so the new end tick is saved with the level.
        m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128356_(COOLDOWN_KEY, cooldownEnd);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Reads back the same key that the save method writes, so a cooldown survives a reload.
        cooldownEnd = tag.m_128454_(COOLDOWN_KEY);
    }
}
