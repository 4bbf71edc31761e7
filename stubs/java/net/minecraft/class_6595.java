/** Stand-in for Minecraft 1.21.1's SaveVersion (plain: only what this mod calls). */
package net.minecraft;

public class class_6595 {
    private final int id;

    public class_6595(int id) { this.id = id; }

    public int method_38494() { return id; }
}
