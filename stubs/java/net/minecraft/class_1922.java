/** Stand-in for Minecraft 1.21.1's BlockView (plain: only what this mod calls). */
package net.minecraft;

public interface class_1922 {
    class_2586 method_8321(class_2338 pos);

    class_2680 method_8320(class_2338 pos);

    default class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }

    /**
     * Fixed at -64 and 384 for every world, unlike Minecraft, which takes both from the dimension
     * type.
     */
    default int method_31607() { return -64; }

    default int method_31605() { return 384; }

    default boolean method_31606(class_2338 pos) {
        return pos.method_10264() < method_31607() || pos.method_10264() >= method_31607() + method_31605();
    }
}
