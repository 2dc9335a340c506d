/*
 * Opens a book view for the given stack after filling it with guide text. The text is written in
 * Chinese only when the selected language code is zh_cn, ignoring case, and otherwise uses the
 * other variant that GuideBookItem writes.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.client;

import cn.lanvovik.eternal_night_hunting_ground_1789304064.item.GuideBookItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.world.item.ItemStack;

/** Opens the guide book screen on the client, written in the selected language. */
public final class ClientGuideBook {
    private ClientGuideBook() {}

    public static void open(ItemStack stack) {
        String language = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean chinese = "zh_cn".equalsIgnoreCase(language);
        // The tag is written before the screen is built, so the book view reads the freshly
        // written pages.
        GuideBookItem.writeTag(stack, chinese);
        Minecraft.m_91087_().m_91152_(new BookViewScreen(new BookViewScreen.WrittenBookAccess(stack)));
    }
}
