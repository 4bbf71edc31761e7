/** Stand-in for Minecraft 1.21.1's RegistryKeys (plain: only the keys this mod calls). */
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = of("block");
    public static final class_5321<class_2378<class_1792>> field_41197 = of("item");
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = of("entity_type");
    public static final class_5321<class_2378<class_2582>> field_41252 = of("banner_pattern");
    public static final class_5321<class_2378<class_1959>> field_41236 = of("worldgen/biome");
    public static final class_5321<class_2378<class_1937>> field_41223 = of("dimension");
    public static final class_5321<class_2378<class_5216.class_5487>> field_41244 = of("worldgen/noise");

    private class_7924() {}

    /** The key of the registry named minecraft:{@code name}. */
    public static <T> class_5321<class_2378<T>> of(String name) { return class_5321.method_29180(class_2960.method_60656(name)); }
}
