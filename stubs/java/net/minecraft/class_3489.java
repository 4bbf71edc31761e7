/** Stand-in for Minecraft 1.21.1's ItemTags (plain: only the tags this mod calls). */
package net.minecraft;

public final class class_3489 {
    public static final class_6862<class_1792> field_15542 = class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("wool_carpets"));

    private class_3489() {}
}
