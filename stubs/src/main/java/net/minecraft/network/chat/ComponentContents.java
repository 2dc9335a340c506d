// Stand-in for Minecraft 1.20.1 (not the game): what a text component says (literal text or a translation).
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public interface ComponentContents {
    ComponentContents f_237124_ = lang -> ""; // EMPTY

    /** The text this part shows in the given language (siblings not included). */
    String resolve(Language language);
}
