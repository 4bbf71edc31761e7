/** Stand-in for Minecraft 1.21.1's VertexBuffer (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import org.joml.Matrix4f;

public class class_291 implements AutoCloseable {
    public static class_291 bound;
    /** The buffer drawn last, and the fog end in effect then (nothing is drawn for real). */
    public static class_291 lastDrawn;
    public float drawnFogEnd;
    private final class_8555 usage;
    private class_9801 uploaded;
    private int drawCount;

    public class_291(class_8555 usage) {
        this.usage = usage;
    }

    public void method_1353() { bound = this; }

    public static void method_1354() { bound = null; }

    public void method_1352(class_9801 buffer) {
        if (bound != this) throw new IllegalStateException("VertexBuffer is not bound");
        this.uploaded = buffer;
        buffer.close();
    }

    public void method_34427(Matrix4f viewMatrix, Matrix4f projectionMatrix, class_5944 program) {
        if (this.uploaded != null) { this.drawCount++; lastDrawn = this; this.drawnFogEnd = RenderSystem.getShaderFogEnd(); }
    }

    public class_9801 uploaded() { return this.uploaded; }
    public int vertexCount() { return this.uploaded == null ? 0 : this.uploaded.vertexCount(); }
    public int drawCount() { return this.drawCount; }

    @Override
    public void close() { this.uploaded = null; }

    public enum class_8555 {
        field_44793;
    }
}
