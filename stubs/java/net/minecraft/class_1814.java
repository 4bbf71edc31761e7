/** Stand-in for Minecraft 1.21.1's Rarity (plain: only what this mod calls). */
package net.minecraft;

public enum class_1814 {
    field_8906, // common
    field_8907, // uncommon
    field_8903, // rare
    field_8904  // epic
}
