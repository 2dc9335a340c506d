// Stand-in for Minecraft 1.20.1 (not the game): where data providers hand the bytes of each file they generate.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface CachedOutput {
    /** Writes plainly to disk, creating the parent folders. */
    CachedOutput NO_CACHE = (path, data) -> {
        Path parent = path.getParent();
        if (parent != null) {
            Files.createDirectories(parent);
        }
        Files.write(path, data);
    };

    /**
     * Takes no hash argument, unlike the game's writeIfNeeded.
     */
    void writeIfNeeded(Path path, byte[] data) throws IOException;
}
