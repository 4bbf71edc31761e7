/** Stand-in for Minecraft 1.21.1's ShapeContext (plain: only the context of no entity). */
package net.minecraft;

public interface class_3726 {
    static class_3726 method_16194() { return new class_3726() {}; }
}
