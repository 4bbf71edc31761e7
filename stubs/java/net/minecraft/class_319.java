/** Stand-in for Minecraft 1.21.1's VideoMode (plain: only what this mod calls). */
package net.minecraft;

public final class class_319 {
    private final int width;
    private final int height;
    private final int redBits;
    private final int greenBits;
    private final int blueBits;
    private final int refreshRate;

    public class_319(int width, int height, int redBits, int greenBits, int blueBits, int refreshRate) {
        this.width = width;
        this.height = height;
        this.redBits = redBits;
        this.greenBits = greenBits;
        this.blueBits = blueBits;
        this.refreshRate = refreshRate;
    }

    public int method_1668() { return width; }
    public int method_1669() { return height; }
    public int method_1666() { return redBits; }
    public int method_1667() { return greenBits; }
    public int method_1672() { return blueBits; }
    public int method_1671() { return refreshRate; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_319 m && m.width == width && m.height == height && m.redBits == redBits
                && m.greenBits == greenBits && m.blueBits == blueBits && m.refreshRate == refreshRate;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(width, height, redBits, greenBits, blueBits, refreshRate); }

    @Override
    public String toString() { return String.format(java.util.Locale.ROOT, "%sx%s@%s (%sbit)", width, height, refreshRate, redBits + greenBits + blueBits); }
}
