// Stand-in for Minecraft 1.20.1 (not the game): the serializers for synced entity values.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.nbt.CompoundTag;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = EntityDataSerializer.m_238095_(
            (b, v) -> b.writeByte(v), FriendlyByteBuf::readByte); // BYTE
    public static final EntityDataSerializer<Integer> f_135028_ = EntityDataSerializer.m_238095_(
            FriendlyByteBuf::m_130130_, FriendlyByteBuf::m_130242_); // INT
    public static final EntityDataSerializer<Long> f_238163_ = EntityDataSerializer.m_238095_(
            FriendlyByteBuf::m_130103_, FriendlyByteBuf::m_130258_); // LONG
    public static final EntityDataSerializer<Float> f_135029_ = EntityDataSerializer.m_238095_(
            FriendlyByteBuf::writeFloat, FriendlyByteBuf::readFloat); // FLOAT
    public static final EntityDataSerializer<String> f_135030_ = EntityDataSerializer.m_238095_(
            FriendlyByteBuf::m_130070_, FriendlyByteBuf::m_130277_); // STRING
    public static final EntityDataSerializer<Component> f_135031_ = EntityDataSerializer.m_238095_(
            FriendlyByteBuf::m_130083_, FriendlyByteBuf::m_130238_); // COMPONENT
    public static final EntityDataSerializer<Boolean> f_135035_ = EntityDataSerializer.m_238095_(
            FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean); // BOOLEAN
    public static final EntityDataSerializer<BlockPos> f_135038_ = EntityDataSerializer.m_238095_(
            FriendlyByteBuf::m_130064_, FriendlyByteBuf::m_130135_); // BLOCK_POS
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = EntityDataSerializer.m_238095_(
            (b, v) -> {
                b.writeBoolean(v.isPresent());
                v.ifPresent(b::m_130077_);
            },
            b -> b.readBoolean() ? Optional.of(b.m_130259_()) : Optional.empty()); // OPTIONAL_UUID
    public static final EntityDataSerializer<CompoundTag> f_135042_ = EntityDataSerializer.of(
            (b, v) -> { throw new UnsupportedOperationException("NBT is not sent over the stand-in wire"); },
            b -> { throw new UnsupportedOperationException("NBT is not sent over the stand-in wire"); },
            CompoundTag::m_6426_); // COMPOUND_TAG

    private EntityDataSerializers() {
    }
}
