/*
 * Registers a beneficial mob effect with a fixed colour and no behaviour of its own, since nothing
 * is overridden.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class TripleJumpEffect extends MobEffect {
    public static final int COLOR = 0x37D7FF;

    public TripleJumpEffect() {
        super(MobEffectCategory.BENEFICIAL, COLOR);
    }
}
