/** Stand-in for Minecraft 1.21.1's BufferBuilder (plain: only what this mod calls). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_287 implements class_4588 {
    private final class_9799 allocator;
    private final class_293.class_5596 drawMode;
    private final class_293 format;
    private final List<float[]> vertices = new ArrayList<>();
    private float[] current;
    private boolean building = true;

    public class_287(class_9799 allocator, class_293.class_5596 drawMode, class_293 format) {
        this.allocator = allocator;
        this.drawMode = drawMode;
        this.format = format;
    }

    private float[] current() {
        if (this.current == null) throw new IllegalStateException("Not building a vertex");
        return this.current;
    }

    @Override
    public class_4588 method_22912(float x, float y, float z) {
        if (!this.building) throw new IllegalStateException("Not building!");
        // Unset elements get defaults here; Minecraft throws if a vertex misses an element its
        // format needs, and skips elements the format lacks.
        this.current = new float[] {x, y, z, 0, 0, 1, 1, 1, 1, 0, 1, 0};
        this.vertices.add(this.current);
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        float[] vertex = current();
        vertex[3] = u;
        vertex[4] = v;
        return this;
    }

    @Override
    public class_4588 method_22914(float x, float y, float z) {
        float[] vertex = current();
        vertex[9] = x;
        vertex[10] = y;
        vertex[11] = z;
        return this;
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        float[] vertex = current();
        vertex[5] = red;
        vertex[6] = green;
        vertex[7] = blue;
        vertex[8] = alpha;
        return this;
    }

    public class_9801 method_60794() {
        if (!this.building) throw new IllegalStateException("Not building!");
        this.building = false;
        return this.vertices.isEmpty() ? null : new class_9801(this.drawMode, this.format, this.vertices);
    }

    public class_9801 method_60800() {
        class_9801 built = this.method_60794();
        if (built == null) throw new IllegalStateException("BufferBuilder was empty");
        return built;
    }
}
