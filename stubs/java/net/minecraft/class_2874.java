/** Stand-in for Minecraft 1.21.1's DimensionType (plain: only what this mod calls). */
package net.minecraft;

/** comp_642 = has sky light, comp_644 = ultrawarm. */
public record class_2874(boolean comp_642, boolean comp_644) {}
