// Stand-in for Minecraft 1.20.1 (not the game): the two kinds of pack and their root folders.
package net.minecraft.server.packs;

public enum PackType {
    CLIENT_RESOURCES("assets"),
    SERVER_DATA("data");

    private final String directory;

    PackType(String directory) {
        this.directory = directory;
    }

    /** getDirectory. */
    public String m_10305_() {
        return directory;
    }
}
