/** Stand-in for Minecraft 1.21.1's DamageType (plain: only what this mod calls). */
package net.minecraft;

public record class_8110(String msgId) {
}
