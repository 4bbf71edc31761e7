/** Stand-in for Minecraft 1.21.1's NbtElement (plain: only what this mod calls). */
package net.minecraft;

public interface class_2520 {
    class_2520 method_10553();
}
