// Stand-in for Minecraft 1.20.1 (not the game): damage type tags, with their members fixed here.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * Tag members are fixed in code and limited to the types in DamageTypes; in the game they load
 * from data packs, so tags such as is_fire or bypasses_armor hold more types there.
 */
public final class DamageTypeTags {
    private static final Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> MEMBERS = new HashMap<>();

    public static final TagKey<DamageType> f_268738_ = tag("bypasses_invulnerability", // BYPASSES_INVULNERABILITY
            DamageTypes.f_268724_, DamageTypes.f_286979_);
    public static final TagKey<DamageType> f_268490_ = tag("bypasses_armor", // BYPASSES_ARMOR
            DamageTypes.f_268515_, DamageTypes.f_268530_, DamageTypes.f_268448_, DamageTypes.f_268468_,
            DamageTypes.f_268671_, DamageTypes.f_268724_, DamageTypes.f_286979_);
    public static final TagKey<DamageType> f_268524_ = tag("is_projectile", // IS_PROJECTILE
            DamageTypes.f_268739_, DamageTypes.f_268679_);
    public static final TagKey<DamageType> f_268415_ = tag("is_explosion", // IS_EXPLOSION
            DamageTypes.f_268565_);
    public static final TagKey<DamageType> f_268745_ = tag("is_fire", // IS_FIRE
            DamageTypes.f_268631_, DamageTypes.f_268468_);
    public static final TagKey<DamageType> f_276146_ = tag("is_lightning", // IS_LIGHTNING
            DamageTypes.f_268450_);
    public static final TagKey<DamageType> f_268549_ = tag("is_fall", // IS_FALL
            DamageTypes.f_268671_);

    private DamageTypeTags() {
    }

    @SafeVarargs
    private static TagKey<DamageType> tag(String name, ResourceKey<DamageType>... members) {
        TagKey<DamageType> key = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(name));
        MEMBERS.put(key, Set.of(members));
        return key;
    }

    /** Whether a damage type is in a tag. */
    public static boolean contains(TagKey<DamageType> tag, ResourceKey<DamageType> type) {
        Set<ResourceKey<DamageType>> m = MEMBERS.get(tag);
        return m != null && m.contains(type);
    }
}
