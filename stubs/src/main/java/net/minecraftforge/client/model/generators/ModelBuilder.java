// Stand-in for Forge 1.20.1 (not Forge): a model being generated: parent and textures, written as model JSON.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected final ExistingFileHelper existingFileHelper;
    protected ModelFile parent;
    protected final Map<String, String> textures = new LinkedHashMap<>();

    protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
        super(outputLocation);
        this.existingFileHelper = existingFileHelper;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    @Override
    protected boolean exists() {
        return true;
    }

    /** Sets the parent model; it must exist. */
    public T parent(ModelFile parent) {
        parent.assertExistence();
        this.parent = parent;
        return self();
    }

    /** Sets a texture variable: "#other" refers to another variable, anything else is a texture location. */
    public T texture(String key, String texture) {
        if (texture.charAt(0) == '#') {
            textures.put(key, texture);
            return self();
        }
        // A texture name without a namespace gets minecraft here. Forge gives it the model's own
        // namespace.
        return texture(key, new ResourceLocation(texture));
    }

    /** Sets a texture variable to a texture, which must exist (textures/<path>.png). */
    public T texture(String key, ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, ModelProvider.TEXTURE)) {
            throw new IllegalStateException("Texture " + texture + " does not exist in any known resource pack");
        }
        textures.put(key, texture.toString());
        return self();
    }

    public ModelFile getParent() {
        return parent;
    }

    public JsonObject toJson() {
        JsonObject root = new JsonObject();
        if (parent != null) {
            root.addProperty("parent", parent.getLocation().toString());
        }
        if (!textures.isEmpty()) {
            JsonObject tex = new JsonObject();
            textures.forEach(tex::addProperty);
            root.add("textures", tex);
        }
        return root;
    }
}
