/** Stand-in for Minecraft 1.21.1's CraftingRecipe (plain: only what this mod calls). */
package net.minecraft;

public interface class_3955 extends class_1860<class_9694> {
}
