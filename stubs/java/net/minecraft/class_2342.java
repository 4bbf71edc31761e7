/** Stand-in for Minecraft 1.21.1's BlockPointer (plain: only what this mod calls). */
package net.minecraft;

public record class_2342(class_3218 comp_1967, class_2338 comp_1968, class_2680 comp_1969) {
}
