// Stand-in for Forge 1.20.1 (not Forge): generates item models (assets/<ns>/models/item/...).
package net.minecraftforge.client.model.generators;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemModelProvider extends ModelProvider<ItemModelBuilder> {
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        super(output, modid, ITEM_FOLDER, ItemModelBuilder::new, existingFileHelper);
    }

    /** A flat item model: parent item/generated, layer0 = <ns>:item/<path>. */
    public ItemModelBuilder basicItem(Item item) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        // An unregistered item throws IllegalStateException here; Forge's basicItem throws
        // NullPointerException instead.
        if (key == null) {
            throw new IllegalStateException("Item is not registered: " + item);
        }
        return basicItem(key);
    }

    public ItemModelBuilder basicItem(ResourceLocation item) {
        return getBuilder(item.toString())
                .parent(new ModelFile.UncheckedModelFile("item/generated"))
                .texture("layer0", new ResourceLocation(item.getNamespace(), "item/" + item.getPath()));
    }

    @Override
    public String getName() {
        return "Item Models: " + modid;
    }
}
