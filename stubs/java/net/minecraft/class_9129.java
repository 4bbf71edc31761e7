/** Stand-in for Minecraft 1.21.1's RegistryByteBuf (plain: only what this mod calls). */
package net.minecraft;

public class class_9129 {
}
