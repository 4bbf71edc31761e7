/** Stand-in for Minecraft 1.21.1's NativeImage (plain: only what this mod calls). */
package net.minecraft;

/** Pixels kept in memory as ABGR ints, as the game packs them. */
public class class_1011 implements AutoCloseable {
    private final int width;
    private final int height;
    private int[] pixels;

    /**
     * useStb is ignored; pixels are a Java array, not native memory.
     */
    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public int method_4307() { return this.width; }
    public int method_4323() { return this.height; }

    private int index(int x, int y) {
        if (this.pixels == null) throw new IllegalStateException("Image is not allocated.");
        if (x < 0 || y < 0 || x >= this.width || y >= this.height)
            throw new IllegalArgumentException("(" + x + ", " + y + ") outside of image bounds (" + this.width + ", " + this.height + ")");
        return y * this.width + x;
    }

    public int method_4315(int x, int y) { return this.pixels[index(x, y)]; }

    public void method_4305(int x, int y, int color) { this.pixels[index(x, y)] = color; }

    @Override
    public void close() { this.pixels = null; }
}
