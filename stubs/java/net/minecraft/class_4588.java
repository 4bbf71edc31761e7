/** Stand-in for Minecraft 1.21.1's VertexConsumer (plain: only what this mod calls). */
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4588 {
    class_4588 method_22912(float x, float y, float z);

    class_4588 method_22913(float u, float v);

    class_4588 method_22914(float x, float y, float z);

    class_4588 method_22915(float red, float green, float blue, float alpha);

    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f pos = matrix.transformPosition(x, y, z, new Vector3f());
        return this.method_22912(pos.x(), pos.y(), pos.z());
    }
}
