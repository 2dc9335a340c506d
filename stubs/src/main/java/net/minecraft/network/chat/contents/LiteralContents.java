// Stand-in for Minecraft 1.20.1 (not the game): fixed text of a component.
package net.minecraft.network.chat.contents;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.ComponentContents;

public record LiteralContents(String text) implements ComponentContents {
    @Override
    public String resolve(Language language) {
        return text;
    }
}
