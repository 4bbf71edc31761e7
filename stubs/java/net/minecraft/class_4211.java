/** Stand-in for Minecraft 1.21.1's UpdateDifficultyLockC2SPacket (plain: only what this mod calls). */
package net.minecraft;

public record class_4211(boolean difficultyLocked) implements class_2596<Object> {
}
