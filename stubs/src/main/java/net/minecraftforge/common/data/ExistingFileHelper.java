// Stand-in for Forge 1.20.1 (not Forge): answers whether a resource (texture, model, ...) exists, so data providers can refuse references to missing files.
package net.minecraftforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

/**
 * A resource exists when it was generated in this run, when it is in one of the given resource
 * folders (each laid out like src/main/resources: assets/..., data/...), when it is on the
 * classpath, or when it is one of the vanilla template models (standing in for the game's
 * client jar, which is not here).
 */
public class ExistingFileHelper {
    /** Vanilla models that providers use as parents. */
    private static final Set<String> VANILLA_MODELS = Set.of(
            "assets/minecraft/models/block/block.json",
            "assets/minecraft/models/block/cube.json",
            "assets/minecraft/models/block/cube_all.json",
            "assets/minecraft/models/block/cube_bottom_top.json",
            "assets/minecraft/models/block/cube_column.json",
            "assets/minecraft/models/block/cube_top.json",
            "assets/minecraft/models/block/orientable.json",
            "assets/minecraft/models/block/cross.json",
            "assets/minecraft/models/item/generated.json",
            "assets/minecraft/models/item/handheld.json",
            "assets/minecraft/models/item/handheld_rod.json",
            "assets/minecraft/models/item/template_spawn_egg.json");

    private final List<Path> resourceFolders;
    private final boolean enable;
    private final Map<PackType, Set<ResourceLocation>> generated = new EnumMap<>(PackType.class);

    /**
     * @param existingPacks resource folders to search besides the classpath
     * @param enable        when false every resource counts as existing (the check is off)
     */
    public ExistingFileHelper(Collection<Path> existingPacks, boolean enable) {
        this.resourceFolders = new ArrayList<>(existingPacks);
        this.enable = enable;
    }

    /** exists(location, type): the location is expanded with the type's prefix folder and suffix. */
    public boolean exists(ResourceLocation loc, IResourceType type) {
        return exists(getLocation(loc, type.getSuffix(), type.getPrefix()), type.getPackType());
    }

    public boolean exists(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        return exists(getLocation(loc, pathSuffix, pathPrefix), packType);
    }

    /** exists(location, packType): the location is the full path within the namespace, e.g. textures/item/x.png. */
    public boolean exists(ResourceLocation loc, PackType packType) {
        if (!enable) {
            return true;
        }
        if (generated.getOrDefault(packType, Set.of()).contains(loc)) {
            return true;
        }
        String path = packType.m_10305_() + "/" + loc.getNamespace() + "/" + loc.getPath();
        for (Path folder : resourceFolders) {
            if (Files.isRegularFile(folder.resolve(path))) {
                return true;
            }
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = ExistingFileHelper.class.getClassLoader();
        }
        if (loader != null && loader.getResource(path) != null) {
            return true;
        }
        return VANILLA_MODELS.contains(path);
    }

    /** Records a resource this run generates, so later references to it count as existing. */
    public void trackGenerated(ResourceLocation loc, IResourceType type) {
        generated.computeIfAbsent(type.getPackType(), t -> new HashSet<>())
                .add(getLocation(loc, type.getSuffix(), type.getPrefix()));
    }

    public void trackGenerated(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        trackGenerated(loc, new ResourceType(packType, pathSuffix, pathPrefix));
    }

    private static ResourceLocation getLocation(ResourceLocation base, String suffix, String prefix) {
        return new ResourceLocation(base.getNamespace(), prefix + "/" + base.getPath() + suffix);
    }

    public interface IResourceType {
        PackType getPackType();

        String getSuffix();

        String getPrefix();
    }

    /** A kind of resource: its pack, its folder prefix (e.g. "textures") and its suffix (e.g. ".png"). */
    public static class ResourceType implements IResourceType {
        private final PackType packType;
        private final String suffix;
        private final String prefix;

        public ResourceType(PackType packType, String suffix, String prefix) {
            this.packType = packType;
            this.suffix = suffix;
            this.prefix = prefix;
        }

        @Override
        public PackType getPackType() {
            return packType;
        }

        @Override
        public String getSuffix() {
            return suffix;
        }

        @Override
        public String getPrefix() {
            return prefix;
        }
    }
}
