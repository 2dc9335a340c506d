// Stand-in for Forge 1.20.1 (not Forge): the logical side (client or server) an event happens on.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT,
    SERVER;
}
