/** Stand-in for Minecraft 1.21.1's ChunkBuilderMode (plain: only what this mod calls). */
package net.minecraft;

public enum class_6597 {
    field_34787,
    field_34788,
    field_34789;
}
