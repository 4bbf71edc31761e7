/** Stand-in for Minecraft 1.21.1's MatrixStack (plain: a stack of position and normal matrices). */
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        this.stack.addLast(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    public void method_46416(float x, float y, float z) { this.stack.getLast().positionMatrix.translate(x, y, z); }

    public void method_22904(double x, double y, double z) { this.method_46416((float) x, (float) y, (float) z); }

    public void method_22905(float x, float y, float z) {
        class_4665 entry = this.stack.getLast();
        entry.positionMatrix.scale(x, y, z);
        // Minecraft leaves normals alone for a uniform scale, flipping only signs; here any
        // non-zero scale divides the normal matrix, so a scale of 2 on all axes shrinks normals to
        // half length.
        if (x != 0.0F && y != 0.0F && z != 0.0F) entry.normalMatrix.scale(1.0F / x, 1.0F / y, 1.0F / z);
    }

    public void method_22907(Quaternionf rotation) {
        class_4665 entry = this.stack.getLast();
        entry.positionMatrix.rotate(rotation);
        entry.normalMatrix.rotate(rotation);
    }

    public void method_22903() {
        class_4665 entry = this.stack.getLast();
        this.stack.addLast(new class_4665(new Matrix4f(entry.positionMatrix), new Matrix3f(entry.normalMatrix)));
    }

    public void method_22909() { this.stack.removeLast(); }

    public class_4665 method_23760() { return this.stack.getLast(); }

    public boolean method_22911() { return this.stack.size() == 1; }

    public void method_34425(Matrix4f matrix) { this.stack.getLast().positionMatrix.mul(matrix); }

    public static final class class_4665 {
        final Matrix4f positionMatrix;
        final Matrix3f normalMatrix;

        class_4665(Matrix4f positionMatrix, Matrix3f normalMatrix) {
            this.positionMatrix = positionMatrix;
            this.normalMatrix = normalMatrix;
        }

        public Matrix4f method_23761() { return this.positionMatrix; }
        public Matrix3f method_23762() { return this.normalMatrix; }
    }
}
