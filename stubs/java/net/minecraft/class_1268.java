/** Stand-in for Minecraft 1.21.1's Hand (plain: only what this mod calls). */
package net.minecraft;

public enum class_1268 {
    field_5808, // main hand
    field_5810  // off hand
}
