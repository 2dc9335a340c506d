// Stand-in for Forge 1.20.1 (not Forge): gives a mod being constructed its mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;

    private final String modId;
    private final IEventBus modEventBus;

    public FMLJavaModLoadingContext(String modId, IEventBus modEventBus) {
        this.modId = modId;
        this.modEventBus = modEventBus;
    }

    /** The context of the mod being loaded; the loader (host) sets it before constructing the mod. */
    public static FMLJavaModLoadingContext get() {
        if (current == null) {
            throw new IllegalStateException("No mod is being loaded: FMLJavaModLoadingContext was not set up by the loader");
        }
        return current;
    }

    /** Called by the loader (host): makes a context with a fresh mod bus current and returns it. */
    public static FMLJavaModLoadingContext begin(String modId) {
        current = new FMLJavaModLoadingContext(modId, new EventBus(modId));
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
