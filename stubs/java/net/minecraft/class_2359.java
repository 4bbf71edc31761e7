/** Stand-in for Minecraft 1.21.1's IndexedIterable (plain: only what this mod calls). */
package net.minecraft;

public interface class_2359<T> extends Iterable<T> {
    int method_10206(T value);

    T method_10200(int index);

    int method_10204();
}
