// Stand-in for Minecraft 1.20.1 (not the game): a named key binding whose held state the host sets.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int defaultKey;
    private final String category;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int defaultKey, String category) {
        this.name = name;
        this.defaultKey = defaultKey;
        this.category = category;
    }

    public int defaultKey() {
        return defaultKey;
    }

    /** isDown */
    public boolean m_90857_() {
        return isDown;
    }

    /** setDown: pressing (up to down) also counts one click. */
    public void m_7249_(boolean down) {
        // The game's setDown never counts clicks.
        if (down && !isDown) clickCount++;
        this.isDown = down;
    }

}
