/** Stand-in for Minecraft 1.21.1's Positioner (plain: the alignment a layout applies to an element). */
package net.minecraft;

public class class_7847 {
    /** 0 = left/top, 0.5 = centre, 1 = right/bottom. */
    public float relativeX;
    public float relativeY;

    public class_7847 method_46467() {
        this.relativeX = 0.5F;
        return this;
    }

    public class_7847 method_46474() {
        this.relativeY = 0.5F;
        return this;
    }

    public class_7847 copy() {
        class_7847 copy = new class_7847();
        copy.relativeX = this.relativeX;
        copy.relativeY = this.relativeY;
        return copy;
    }
}
