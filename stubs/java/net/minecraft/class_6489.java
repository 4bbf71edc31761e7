/** Stand-in for Minecraft 1.21.1's GameVersion (plain: only what this mod calls). */
package net.minecraft;

public interface class_6489 {
    String method_48019();

    class_6595 method_37912();
}
