/** Stand-in for Minecraft 1.21.1's ChunkSectionPos (plain: only what this mod calls). */
package net.minecraft;

public class class_4076 {
    public static int method_18675(int coord) { return coord >> 4; }
    public static int method_42615(double coord) { return (int) Math.floor(coord) >> 4; }
}
