// Stand-in for Minecraft 1.20.1 (not the game): data attached to one block position, saved and loaded as NBT.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    @Nullable
    protected Level f_58857_;
    private BlockState blockState;
    protected boolean f_58859_;
    private int changeCount;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
    }

    /** setBlockState(BlockState) */
    public void m_155250_(BlockState state) {
        this.blockState = state;
    }

    /** setLevel(Level) */
    public void m_142339_(Level level) {
        this.f_58857_ = level;
    }

    /** setChanged(): marks the data as changed since the last save. */
    public void m_6596_() {
        // This only counts changes; the game marks the chunk for saving and updates comparators.
        changeCount++;
    }

    /** setRemoved() */
    public void m_7651_() {
        this.f_58859_ = true;
    }

    /** load(CompoundTag) */
    public void m_142466_(CompoundTag tag) {
    }

    /** saveAdditional(CompoundTag) */
    protected void m_183515_(CompoundTag tag) {
    }

    /** saveWithoutMetadata(): the block entity's own data. */
    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        changeCount = 0;
        return tag;
    }

    /** saveWithFullMetadata(): own data plus id and x, y, z. */
    public final CompoundTag m_187480_() {
        CompoundTag tag = m_187482_();
        ResourceLocation id = ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type);
        // An unregistered type just leaves out "id" here; the game throws.
        if (id != null) tag.m_128359_("id", id.toString());
        tag.m_128405_("x", f_58858_.m_123341_());
        tag.m_128405_("y", f_58858_.m_123342_());
        tag.m_128405_("z", f_58858_.m_123343_());
        return tag;
    }

    /** loadStatic(BlockPos, BlockState, CompoundTag): builds the block entity named by "id" and loads it. */
    @Nullable
    public static BlockEntity m_155241_(BlockPos pos, BlockState state, CompoundTag tag) {
        ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_("id"));
        if (id == null) return null;
        BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id);
        if (type == null) return null;
        BlockEntity be = type.m_155264_(pos, state);
        if (be != null) be.m_142466_(tag);
        return be;
    }
}
