/** Stand-in for Minecraft 1.21.1's Fluids (this mod names none of them; readable names). */
package net.minecraft;

public class class_3612 {
    public static final class_3611 EMPTY = register("empty", new class_3611() {});
    public static final class_3609 WATER = register("water", new class_3609() { @Override public class_1792 method_15774() { return class_1802.field_8705; } });
    public static final class_3609 LAVA = register("lava", new class_3609() {});

    private static <T extends class_3611> T register(String path, T fluid) {
        return class_2378.method_10230(class_7923.field_41173, class_2960.method_60656(path), fluid);
    }
}
