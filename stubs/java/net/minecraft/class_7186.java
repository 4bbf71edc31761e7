/** Stand-in for Minecraft 1.21.1's Keyframe (plain: only what this mod calls). */
package net.minecraft;

import org.joml.Vector3f;

public record class_7186(float comp_600, Vector3f comp_601, class_7179.class_7180 comp_602) {
}
