// Stand-in for Minecraft 1.20.1 (not the game): a rideable, tameable horse-like animal.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal implements OwnableEntity {
    private boolean tamed;
    private boolean saddled;
    @Nullable
    private UUID ownerUUID;
    private int standCounter;
    protected int f_30523_;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
    }

    /** createBaseHorseAttributes */
    public static AttributeSupplier.Builder m_30627_() {
        return Mob.m_21552_()
                .m_22266_(Attributes.f_22288_)
                .m_22268_(Attributes.f_22276_, 53.0)
                .m_22268_(Attributes.f_22279_, 0.225);
    }

    // ---------------------------------------------------------------- taming and owner

    public boolean m_30614_() { return tamed; }

    public void m_30651_(boolean tamed) { this.tamed = tamed; }

    @Nullable
    @Override
    public UUID m_21805_() { return ownerUUID; }

    public void m_30586_(@Nullable UUID owner) { this.ownerUUID = owner; }

    // ---------------------------------------------------------------- saddle and armour

    /** equipSaddle */
    public void m_5853_(@Nullable SoundSource source) { this.saddled = true; }

    /** isSaddled */
    public boolean m_6254_() { return saddled; }

    /** isArmor */
    public boolean m_6010_(ItemStack stack) { return false; }

    /** canPerformRearing: whether the horse rears up when hurt. */
    public boolean m_7482_() { return true; }

    /** openCustomInventoryScreen: the stand-in has no inventory screens. */
    public void m_213583_(Player player) {}

    // ---------------------------------------------------------------- riding

    /** doPlayerRide */
    protected void m_6835_(Player player) {
        if (!m_9236_().f_46443_) {
            player.m_146922_(m_146908_());
            player.m_146926_(m_146909_());
            player.m_20329_(this);
        }
    }

    @Nullable
    @Override
    public LivingEntity m_6688_() {
        Entity first = m_146895_();
        return m_6254_() && first instanceof Player p ? p : null;
    }

    /** mobInteract: a tamed adult with no rider is mounted by the player. */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!m_20160_() && !m_6162_()) {
            if (m_30614_() && player.m_6144_()) {
                m_213583_(player);
                return InteractionResult.m_19078_(m_9236_().f_46443_);
            }
            // The real horse first lets a held item act on it and puts on armour it accepts. Here,
            // the player mounts whatever is in hand.
            m_6835_(player);
            return InteractionResult.m_19078_(m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    // ---------------------------------------------------------------- hurt and tick

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        // The real horse rears on about one hit in three, at random. Here, every hit on a living
        // horse without riders makes it rear.
        if (hurt && m_7482_() && !m_20160_() && m_6084_()) standCounter = 20;
        return hurt;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (standCounter > 0) standCounter--;
    }

    // ---------------------------------------------------------------- save and load

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Tame", tamed);
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
        // The real horse saves its saddle as an item under SaddleItem, so a saddle saved by one is
        // not loaded by the other.
        tag.m_128379_("Saddle", saddled);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.tamed = tag.m_128471_("Tame");
        this.ownerUUID = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        this.saddled = tag.m_128471_("Saddle");
    }
}
