// Stand-in for Minecraft 1.20.1 (not the game): a signed book whose title, author, generation and pages live in the stack's tag.
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class WrittenBookItem extends Item {
    public static final String TAG_TITLE = "title";
    public static final String TAG_AUTHOR = "author";
    public static final String TAG_GENERATION = "generation";
    public static final String TAG_PAGES = "pages";

    public WrittenBookItem(Item.Properties properties) {
        super(properties);
    }

    /** The number of pages. */
    public static int getPageCount(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? 0 : tag.m_128437_(TAG_PAGES, 8).size();
    }

    /** getName: the book's title when it has one. */
    @Override
    public Component m_7626_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            String title = tag.m_128461_(TAG_TITLE);
            if (!title.isEmpty()) {
                return Component.m_237113_(title);
            }
        }
        return super.m_7626_(stack);
    }

    /** appendHoverText: "by author" and the generation line. */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) {
            return;
        }
        String author = tag.m_128461_(TAG_AUTHOR);
        if (!author.isEmpty()) {
            // Both lines lack the game's grey styling.
            tooltip.add(Component.m_237110_("book.byAuthor", author));
        }
        tooltip.add(Component.m_237115_("book.generation." + tag.m_128451_(TAG_GENERATION)));
    }

    /** isFoil: written books always glint. */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
