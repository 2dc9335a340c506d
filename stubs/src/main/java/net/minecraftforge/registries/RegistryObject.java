// Stand-in for Forge 1.20.1 (not Forge): a handle to a registry entry that is filled when its registry event runs.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<T> key;
    @Nullable
    private T value;

    RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<? super T>> registryKey) {
        this.name = name;
        this.key = makeKey(registryKey, name);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> ResourceKey<T> makeKey(ResourceKey registryKey, ResourceLocation name) {
        return (ResourceKey<T>) ResourceKey.m_135785_(registryKey, name);
    }

    /** The registered value; like the game, it is an error to ask before the registry event ran. */
    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + name);
        }
        return value;
    }

    void updateReference(T value) {
        this.value = value;
    }

    public ResourceLocation getId() {
        return name;
    }

    public ResourceKey<T> getKey() {
        return key;
    }

    public boolean isPresent() {
        return value != null;
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + (value == null ? ", empty]" : "]");
    }
}
