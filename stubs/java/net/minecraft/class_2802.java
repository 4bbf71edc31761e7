/** Stand-in for Minecraft 1.21.1's ChunkManager (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_2802 {
    public abstract class_3568 method_12130();
}
