// Stand-in for Minecraft 1.20.1 (not the game): a creative inventory tab with title, icon and a generator for its items.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final CreativeModeTab.DisplayItemsGenerator displayItemsGenerator;
    private ItemStack iconItemStack;
    private List<ItemStack> displayItems = List.of();

    CreativeModeTab(CreativeModeTab.Builder builder) {
        this.displayName = builder.displayName;
        this.iconGenerator = builder.iconGenerator;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    /** Forge: a fresh tab builder. */
    public static CreativeModeTab.Builder builder() {
        return new CreativeModeTab.Builder();
    }

    /** getDisplayName */
    public Component m_40786_() {
        return displayName;
    }

    /** getIconItem: the icon supplier is run once, on first use. */
    public ItemStack m_40787_() {
        if (iconItemStack == null) {
            iconItemStack = iconGenerator.get();
        }
        return iconItemStack;
    }

    /**
     * buildContents: runs the display items generator and keeps what it puts out, in order.
     * Like the game, an item given twice or a stack count other than 1 is refused.
     */
    public void m_269498_(CreativeModeTab.ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        displayItemsGenerator.m_257865_(parameters, (stack, visibility) -> {
            if (stack.m_41613_() != 1) {
                throw new IllegalArgumentException("Stack size must be exactly 1");
            }
            for (ItemStack existing : items) {
                if (ItemStack.m_150942_(existing, stack)) {
                    throw new IllegalStateException("Accidentally adding the same item stack twice "
                            + stack + " to a Creative Mode Tab: " + displayName.getString());
                }
            }
            // Search-only stacks are dropped. The game also builds a search-tab list, and this
            // stub has none.
            if (visibility != TabVisibility.SEARCH_TAB_ONLY) {
                items.add(stack);
            }
        });
        this.displayItems = Collections.unmodifiableList(items);
    }

    /** getDisplayItems: what the last build put in the tab. */
    public Collection<ItemStack> m_261235_() {
        return displayItems;
    }

    public static class Builder {
        private Component displayName = Component.m_237119_();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private CreativeModeTab.DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };

        /** icon */
        public CreativeModeTab.Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        /** title */
        public CreativeModeTab.Builder m_257941_(Component title) {
            this.displayName = title;
            return this;
        }

        /** displayItems */
        public CreativeModeTab.Builder m_257501_(CreativeModeTab.DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        /** accept */
        void m_257865_(CreativeModeTab.ItemDisplayParameters parameters, CreativeModeTab.Output output);
    }

    /** What the tab is built for: whether the viewer has operator permissions. */
    public record ItemDisplayParameters(boolean hasPermissions) {
    }

    @FunctionalInterface
    public interface Output {
        /** accept(ItemStack, TabVisibility) */
        void m_246267_(ItemStack stack, CreativeModeTab.TabVisibility visibility);

        /** accept(ItemStack) */
        default void m_246342_(ItemStack stack) {
            m_246267_(stack, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        /** accept(ItemLike) */
        default void m_246326_(ItemLike item) {
            m_246342_(new ItemStack(item));
        }
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY
    }
}
