/** Stand-in for Minecraft 1.21.1's ComponentType (plain: a named key for an item's component map). */
package net.minecraft;

public interface class_9331<T> {
    /** A component type named minecraft:{@code name}. */
    static <T> class_9331<T> of(String name) {
        class_2960 id = class_2960.method_60656(name);
        return new class_9331<>() {
            @Override public String toString() { return id.toString(); }
        };
    }
}
