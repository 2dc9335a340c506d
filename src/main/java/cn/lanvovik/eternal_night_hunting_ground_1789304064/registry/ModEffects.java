/*
 * Registers three mob effects, angel, true_poison and triple_jump, each created by its class's
 * constructor once the registry event fires on the bus passed to register.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.registry;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.effect.AngelEffect;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.effect.TripleJumpEffect;
import cn.lanvovik.eternal_night_hunting_ground_1789304064.effect.TruePoisonEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
        DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "eternal_night_hunting_ground_1789304064");

    public static final RegistryObject<MobEffect> ANGEL = MOB_EFFECTS.register(
        "angel",
        AngelEffect::new
    );

    public static final RegistryObject<MobEffect> TRUE_POISON = MOB_EFFECTS.register(
        "true_poison",
        TruePoisonEffect::new
    );

    public static final RegistryObject<MobEffect> TRIPLE_JUMP = MOB_EFFECTS.register(
        "triple_jump",
        TripleJumpEffect::new
    );

    /**
     * Until this is called and the registry event on that bus fires, the constructor references
     * never run and get() on the three fields has nothing to return.
     */
    public static void register(IEventBus bus) {
        MOB_EFFECTS.register(bus);
    }
}
