// Stand-in for Minecraft 1.20.1 (not the game): one generator of data or asset files in a data run.
package net.minecraft.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public interface DataProvider {
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    /** Generates this provider's files into the output. */
    CompletableFuture<?> run(CachedOutput output);

    String getName();

    /** Writes one JSON document (pretty printed, UTF-8) to the given path. */
    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        try {
            // Keys keep insertion order here, while the game's saveStable sorts them.
            output.writeIfNeeded(path, (GSON.toJson(json) + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("Couldn't save " + path, e);
        }
        return CompletableFuture.completedFuture(null);
    }
}
