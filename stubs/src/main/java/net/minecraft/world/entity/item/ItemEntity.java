// Stand-in for Minecraft 1.20.1 (not the game): an item stack lying in the level.
package net.minecraft.world.entity.item;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private static final int LIFETIME = 6000;
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;
    private int health = 5;
    @Nullable
    private UUID thrower;
    @Nullable
    private UUID target;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
        m_146922_(f_19796_.m_188501_() * 360.0F);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(level, x, y, z, stack, level.f_46441_.m_188500_() * 0.2 - 0.1, 0.2, level.f_46441_.m_188500_() * 0.2 - 0.1);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_20334_(dx, dy, dz);
        m_32045_(stack);
    }

    public ItemStack m_32055_() { return item; }

    public void m_32045_(ItemStack stack) { this.item = stack; }

    public void m_32010_(int delay) { this.pickupDelay = delay; }

    @Nullable
    public Entity m_19749_() { return null; }

    @Override
    protected void m_8097_() {}

    /** tick: falls with gravity, slows down, and goes after 6000 ticks. */
    @Override
    public void m_8119_() {
        if (item.m_41619_()) {
            m_146870_();
            return;
        }
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != 32767) --pickupDelay;
        Vec3 v = m_20184_();
        // The real item floats in water and lava instead of falling. This stub always falls.
        if (!m_20068_()) v = v.m_82520_(0.0, -0.04, 0.0);
        m_20256_(v);
        m_6478_(MoverType.SELF, v);
        // On the ground, the real item uses the friction of the block beneath it, which is higher
        // on ice. Here, it is always 0.6.
        float friction = m_20096_() ? 0.98F * 0.6F : 0.98F;
        Vec3 after = m_20184_();
        m_20334_(after.f_82479_ * friction, after.f_82480_ * 0.98, after.f_82481_ * friction);
        if (m_20096_() && after.f_82480_ < 0.0) m_20334_(m_20184_().f_82479_, m_20184_().f_82480_ * -0.5, m_20184_().f_82481_);
        if (age != -32768) ++age;
        if (!m_9236_().f_46443_ && age >= LIFETIME) m_146870_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // On the client, the real method returns true. This stub returns false.
        if (m_6673_(source) || m_9236_().f_46443_) return false;
        if (!item.m_41619_() && m_5825_()) return false;
        m_5834_();
        this.health = (int) (health - amount);
        if (health <= 0) m_146870_();
        return true;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128376_("Health", (short) health);
        tag.m_128376_("Age", (short) age);
        tag.m_128376_("PickupDelay", (short) pickupDelay);
        if (thrower != null) tag.m_128362_("Thrower", thrower);
        if (target != null) tag.m_128362_("Owner", target);
        if (!item.m_41619_()) tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.health = tag.m_128448_("Health");
        this.age = tag.m_128448_("Age");
        if (tag.m_128441_("PickupDelay")) this.pickupDelay = tag.m_128448_("PickupDelay");
        if (tag.m_128403_("Owner")) this.target = tag.m_128342_("Owner");
        if (tag.m_128403_("Thrower")) this.thrower = tag.m_128342_("Thrower");
        m_32045_(ItemStack.m_41712_(tag.m_128469_("Item")));
        if (item.m_41619_()) m_146870_();
    }
}
