// Stand-in for Minecraft 1.20.1 (not the game): an entity type (factory, category, size, flags).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Builds entity types through a builder whose defaults and five built-in types use the game's
 * sizes, ranges and intervals, but this code registers none of them, and the build step skips the
 * game's data-fixer check.
 */
public class EntityType<T extends Entity> {
    /** LIGHTNING_BOLT */
    public static final EntityType<LightningBolt> f_20465_ = Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC)
            .m_20698_().m_20699_(0.0F, 0.0F).m_20702_(16).m_20717_(Integer.MAX_VALUE).m_20712_("lightning_bolt");
    /** ITEM */
    public static final EntityType<ItemEntity> f_20461_ = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC)
            .m_20699_(0.25F, 0.25F).m_20702_(6).m_20717_(20).m_20712_("item");
    /** ARROW */
    public static final EntityType<net.minecraft.world.entity.projectile.Arrow> f_20548_ = Builder.<net.minecraft.world.entity.projectile.Arrow>m_20704_(
            net.minecraft.world.entity.projectile.Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(20).m_20712_("arrow");
    /** SMALL_FIREBALL */
    public static final EntityType<net.minecraft.world.entity.projectile.SmallFireball> f_20527_ = Builder.<net.minecraft.world.entity.projectile.SmallFireball>m_20704_(
            net.minecraft.world.entity.projectile.SmallFireball::new, MobCategory.MISC).m_20699_(0.3125F, 0.3125F).m_20702_(4).m_20717_(10).m_20712_("small_fireball");
    /** PLAYER: players are made by the server, never by this factory. */
    public static final EntityType<Player> f_20532_ = Builder.<Player>m_20710_(MobCategory.MISC)
            .m_20698_().m_20716_().m_20699_(0.6F, 1.8F).m_20702_(32).m_20717_(2).m_20712_("player");

    /**
     * Category, save, summon and tracking settings are kept, but nothing here reads them, while
     * the game's class has a getter for each.
     */
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final boolean serialize;
    private final boolean summon;
    private final boolean fireImmune;
    private final int clientTrackingRange;
    private final int updateInterval;
    private final EntityDimensions dimensions;
    private final String builderId;
    private String descriptionId;

    public EntityType(EntityFactory<T> factory, MobCategory category, boolean serialize, boolean summon, boolean fireImmune,
                      EntityDimensions dimensions, int clientTrackingRange, int updateInterval, String builderId) {
        this.factory = factory;
        this.category = category;
        this.serialize = serialize;
        this.summon = summon;
        this.fireImmune = fireImmune;
        this.dimensions = dimensions;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
        this.builderId = builderId;
    }

    /** create: a new entity of this type in the level, not yet added to it. */
    @Nullable
    public T m_20615_(Level level) {
        // No feature-flag check is made, so creation goes straight to the factory; the game
        // returns null when the type's required features are off in the level.
        return factory.m_20721_(this, level);
    }

    /** The registry id: from the entity type registry, else minecraft:builderId. */
    @Nullable
    public ResourceLocation registryId() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return key;
    }

    public String m_20675_() {
        if (descriptionId == null) {
            ResourceLocation key = registryId();
            descriptionId = key != null ? "entity." + key.m_135827_() + "." + key.m_135815_().replace('/', '.')
                    : "entity.minecraft." + builderId;
        }
        return descriptionId;
    }

    public Component m_20676_() { return Component.m_237115_(m_20675_()); }
    public boolean m_20672_() { return fireImmune; }
    public EntityDimensions m_20680_() { return dimensions; }

    /** The id given to Builder.build. */
    public String builderId() { return builderId; }

    @Override
    public String toString() { return m_20675_(); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean serialize = true;
        private boolean summon = true;
        private boolean fireImmune;
        private int clientTrackingRange = 5;
        private int updateInterval = 3;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** createNothing */
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
            return new Builder<>((type, level) -> null, category);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        /** noSummon */
        public Builder<T> m_20716_() { this.summon = false; return this; }

        /** noSave */
        public Builder<T> m_20698_() { this.serialize = false; return this; }

        /** fireImmune */
        public Builder<T> m_20719_() { this.fireImmune = true; return this; }

        /** clientTrackingRange */
        public Builder<T> m_20702_(int range) { this.clientTrackingRange = range; return this; }

        /** updateInterval */
        public Builder<T> m_20717_(int interval) { this.updateInterval = interval; return this; }

        /** build */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, category, serialize, summon, fireImmune, dimensions, clientTrackingRange, updateInterval, id);
        }
    }
}
