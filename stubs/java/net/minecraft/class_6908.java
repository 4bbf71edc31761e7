/** Stand-in for Minecraft 1.21.1's BiomeTags (plain: only the tags this mod calls). */
package net.minecraft;

public final class class_6908 {
    public static final class_6862<class_1959> field_37378 = class_6862.method_40092(class_7924.field_41236, class_2960.method_60656("has_closer_water_fog"));

    private class_6908() {}
}
