// Stand-in for Minecraft 1.20.1 (not the game): the serializers for synced entity values.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.nbt.CompoundTag;

/**
 * Each serializer here is empty and only creates accessors; Minecraft's also write, read and copy
 * values for network packets.
 */
public final class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>() { }; // BYTE
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() { }; // INT
    public static final EntityDataSerializer<Long> f_238163_ = new EntityDataSerializer<>() { }; // LONG
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() { }; // FLOAT
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() { }; // STRING
    public static final EntityDataSerializer<Component> f_135031_ = new EntityDataSerializer<>() { }; // COMPONENT
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() { }; // BOOLEAN
    public static final EntityDataSerializer<BlockPos> f_135038_ = new EntityDataSerializer<>() { }; // BLOCK_POS
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<>() { }; // OPTIONAL_UUID
    public static final EntityDataSerializer<CompoundTag> f_135042_ = new EntityDataSerializer<>() { }; // COMPOUND_TAG

    private EntityDataSerializers() {
    }
}
