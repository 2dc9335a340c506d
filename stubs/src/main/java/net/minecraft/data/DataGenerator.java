// Stand-in for Minecraft 1.20.1 (not the game): holds the providers of a data run and runs them in order.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataGenerator {
    private final Path rootOutputFolder;
    private final PackOutput packOutput;
    private final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();

    public DataGenerator(Path rootOutputFolder) {
        this.rootOutputFolder = rootOutputFolder;
        this.packOutput = new PackOutput(rootOutputFolder);
    }

    public Path getOutputFolder() {
        return rootOutputFolder;
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    /** Adds the provider to the run when {@code run} is true; returns it either way. */
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            String name = provider.getName();
            // Only providers added with run true are checked for duplicate names, while the game
            // checks every added provider.
            if (providersToRun.containsKey(name)) {
                throw new IllegalStateException("Duplicate provider: " + name);
            }
            providersToRun.put(name, provider);
        }
        return provider;
    }

    /** The providers that will run, by name, in the order they were added. */
    public Map<String, DataProvider> getProvidersView() {
        return Collections.unmodifiableMap(providersToRun);
    }

    /** Runs every added provider in order, writing their files under the output folder. */
    public void run() {
        runWith(CachedOutput.NO_CACHE);
    }

    public void runWith(CachedOutput output) {
        for (DataProvider provider : List.copyOf(providersToRun.values())) {
            provider.run(output).join();
        }
    }
}
