/** Stand-in for Minecraft 1.21.1's GlUniform (plain: keeps the values set on it). */
package net.minecraft;

import org.joml.Matrix4f;

public class class_278 {
    private final String name;
    public final float[] values = new float[4];
    public final Matrix4f matrix = new Matrix4f();

    public class_278(String name) { this.name = name; }

    public String getName() { return name; }
    public void method_1250(Matrix4f m) { matrix.set(m); }
    /**
     * Only stores the value; Minecraft's uniform also marks itself for upload.
     */
    public void method_1251(float v) { values[0] = v; }
    public void method_1255(float a, float b) { values[0] = a; values[1] = b; }
    public void method_1254(float a, float b, float c, float d) { values[0] = a; values[1] = b; values[2] = c; values[3] = d; }
}
