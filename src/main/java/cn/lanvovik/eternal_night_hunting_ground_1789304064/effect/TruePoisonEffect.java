/*
 * A harmful effect that deals a fixed 1.5 damage on each effect tick, with the amplifier only
 * shortening the tick interval.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class TruePoisonEffect extends MobEffect {
    public static final int COLOR = 0x4E9331;

    public TruePoisonEffect() {
        super(MobEffectCategory.HARMFUL, COLOR);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // The amplifier is ignored here, so stronger levels hurt more often rather than harder.
        entity.m_6469_(entity.m_269291_().m_269425_(), 1.5F);
    }

    // Ticks every 25 >> amplifier ticks; every tick once the interval reaches zero
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Worked values: amplifier 0 gives 25, 1 gives 12, 2 gives 6, 4 gives 1, and 5 gives 0.
        int interval = 25 >> amplifier;
        return interval > 0 ? duration % interval == 0 : true;
    }
}
