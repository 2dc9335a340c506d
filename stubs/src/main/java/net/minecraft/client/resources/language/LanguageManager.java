// Stand-in for Minecraft 1.20.1 (not the game): which language the client has selected (code such as en_us).
package net.minecraft.client.resources.language;

public class LanguageManager {
    private String selected;

    public LanguageManager(String selected) {
        this.selected = selected;
    }

    /** getSelected */
    public String m_264236_() {
        return selected;
    }

    /** setSelected */
    public void m_264110_(String code) {
        this.selected = code;
    }
}
