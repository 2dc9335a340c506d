// Stand-in for Minecraft 1.20.1 (not the game): the book reading screen; pages come from a BookAccess.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Renders only one filled rectangle, the page indicator and the page text, with no book texture or
 * page buttons. Lines break at the page width character by character on the plain string, so words
 * split and styles are lost, where the game wraps styled text at word boundaries. A written book's
 * pages are read from its tag without the game's validity check or filtered-page handling.
 */
public class BookViewScreen extends Screen {
    public static final int PAGE_TEXT_WIDTH = 114;

    private BookAccess bookAccess;
    private int currentPage;

    public BookViewScreen(BookAccess bookAccess) {
        super(Component.m_237119_());
        this.bookAccess = bookAccess;
    }

    public BookAccess bookAccess() {
        return bookAccess;
    }

    public int currentPage() {
        return currentPage;
    }

    /** render: the page indicator and the current page's text wrapped to the page width. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int left = (f_96543_ - 192) / 2;
        graphics.m_280509_(left, 2, left + 192, 194, 0xFFF3E9CF);
        String indicator = (currentPage + 1) + " / " + Math.max(bookAccess.m_7310_(), 1);
        graphics.m_280056_(f_96547_, indicator, left + 148 - f_96547_.m_92895_(indicator), 18, 0xFF000000, false);
        List<String> lines = wrap(bookAccess.m_98310_(currentPage).getString(), PAGE_TEXT_WIDTH);
        int maxLines = 128 / f_96547_.f_92710_;
        for (int i = 0; i < Math.min(lines.size(), maxLines); i++) {
            graphics.m_280056_(f_96547_, lines.get(i), left + 36, 32 + i * f_96547_.f_92710_, 0xFF000000, false);
        }
    }

    private List<String> wrap(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < paragraph.length(); ) {
                int cp = paragraph.codePointAt(i);
                String ch = new String(Character.toChars(cp));
                if (f_96547_.m_92895_(line + ch) > width && line.length() > 0) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                line.append(ch);
                i += Character.charCount(cp);
            }
            lines.add(line.toString());
        }
        return lines;
    }

    /** Where a book's pages come from. */
    public interface BookAccess {
        /** getPageCount */
        int m_7310_();

        /** getPageRaw */
        Component m_7303_(int index);

        /** getPage: the raw page, or empty outside the book. */
        default Component m_98310_(int index) {
            return index >= 0 && index < m_7310_() ? m_7303_(index) : Component.m_237119_();
        }
    }

    /** The pages of a written book: JSON text components under the stack's "pages" tag. */
    public static class WrittenBookAccess implements BookAccess {
        private final List<String> pages;

        public WrittenBookAccess(ItemStack stack) {
            this.pages = m_98326_(stack);
        }

        /** readPages */
        private static List<String> m_98326_(ItemStack stack) {
            CompoundTag tag = stack.m_41783_();
            List<String> pages = new ArrayList<>();
            if (tag == null) return pages;
            ListTag list = tag.m_128437_("pages", 8);
            for (int i = 0; i < list.size(); i++) pages.add(list.m_128778_(i));
            return pages;
        }

        @Override
        public int m_7310_() {
            return pages.size();
        }

        @Override
        public Component m_7303_(int index) {
            String json = pages.get(index);
            try {
                Component c = Component.Serializer.m_130701_(json);
                if (c != null) return c;
            } catch (RuntimeException ignored) {
                // A page that is not valid JSON is shown as the literal text.
            }
            return Component.m_237113_(json);
        }
    }
}
