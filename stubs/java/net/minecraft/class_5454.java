/** Stand-in for Minecraft 1.21.1's TeleportTarget (plain: only what this mod calls). */
package net.minecraft;

public record class_5454(class_3218 world, class_243 pos, class_243 velocity, float yaw, float pitch) {}
