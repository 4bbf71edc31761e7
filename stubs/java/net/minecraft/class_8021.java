/** Stand-in for Minecraft 1.21.1's Widget (plain: position, size and children of a layout part). */
package net.minecraft;

import java.util.function.Consumer;

public interface class_8021 {
    void method_46421(int x);
    void method_46419(int y);
    int method_46426();
    int method_46427();
    int method_25368();
    int method_25364();

    default void method_48229(int x, int y) {
        this.method_46421(x);
        this.method_46419(y);
    }

    void method_48206(Consumer<class_339> consumer);
}
