/** Stand-in for Minecraft 1.21.1's ChunkGeneratorSettings (plain: only what this mod calls). */
package net.minecraft;

public record class_5284(class_6686.class_6708 comp_478) {}
