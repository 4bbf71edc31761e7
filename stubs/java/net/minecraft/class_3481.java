/** Stand-in for Minecraft 1.21.1's BlockTags (plain: only the tags this mod calls). */
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_15503 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("leaves"));
    public static final class_6862<class_2248> field_25739 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("mushroom_grow_block"));

    private class_3481() {}
}
