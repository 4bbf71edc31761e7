/** Stand-in for Minecraft 1.21.1's CameraSubmersionType (plain: only what this mod calls). */
package net.minecraft;

public enum class_5636 { field_27885, field_27886, field_27887, field_27888 }
