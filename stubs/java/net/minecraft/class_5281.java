/** Stand-in for Minecraft 1.21.1's StructureWorldAccess (plain: only what this mod calls). */
package net.minecraft;

public interface class_5281 extends class_5425 {}
