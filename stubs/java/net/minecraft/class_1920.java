/** Stand-in for Minecraft 1.21.1's BlockRenderView (plain: only what this mod calls). */
package net.minecraft;

public interface class_1920 extends class_1922 {
    int method_8314(class_1944 type, class_2338 pos);

    default int method_22335(class_2338 pos, int ambientDarkness) {
        return Math.max(method_8314(class_1944.field_9284, pos) - ambientDarkness, method_8314(class_1944.field_9282, pos));
    }

    default boolean method_8311(class_2338 pos) { return method_8314(class_1944.field_9284, pos) >= 15; }
}
