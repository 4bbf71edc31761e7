/** Stand-in for Minecraft 1.21.1's ParticleTypes (plain: only what this mod calls). */
package net.minecraft;

public class class_2398 {
    public static final class_2396<class_2388> field_11217 = register("block", new class_2396<class_2388>(false) {});
    public static final class_2400 field_11211 = register("happy_villager", new class_2400(false));

    private static <T extends class_2396<?>> T register(String path, T type) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656(path), type);
    }
}
