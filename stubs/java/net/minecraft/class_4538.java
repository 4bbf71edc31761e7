/** Stand-in for Minecraft 1.21.1's WorldView (plain: only what this mod calls). */
package net.minecraft;

public interface class_4538 extends class_1920 {
    class_6880<class_1959> method_23753(class_2338 pos);

    class_4543 method_22385();

    class_2874 method_8597();

    int method_8624(class_2902.class_2903 heightmap, int x, int z);

    boolean method_8608();

    class_2784 method_8621();
}
