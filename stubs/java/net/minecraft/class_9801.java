/** Stand-in for Minecraft 1.21.1's BuiltBuffer (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;

/** Keeps the vertices a BufferBuilder recorded: each is {x, y, z, u, v, r, g, b, a, nx, ny, nz}. */
public class class_9801 implements AutoCloseable {
    private final class_293.class_5596 drawMode;
    private final class_293 format;
    private final List<float[]> vertices;
    private boolean closed;

    public class_9801(class_293.class_5596 drawMode, class_293 format, List<float[]> vertices) {
        this.drawMode = drawMode;
        this.format = format;
        this.vertices = List.copyOf(vertices);
    }

    public class_293.class_5596 drawMode() { return this.drawMode; }
    public class_293 format() { return this.format; }
    public List<float[]> vertices() { return this.vertices; }
    public int vertexCount() { return this.vertices.size(); }
    public boolean isClosed() { return this.closed; }

    @Override
    public void close() { this.closed = true; }
}
