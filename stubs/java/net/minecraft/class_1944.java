/** Stand-in for Minecraft 1.21.1's LightType (plain: only what this mod calls). */
package net.minecraft;

public enum class_1944 { field_9284, field_9282 }
