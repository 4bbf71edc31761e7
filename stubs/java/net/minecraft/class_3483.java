/** Stand-in for Minecraft 1.21.1's EntityTypeTags (plain: only the tags this mod calls). */
package net.minecraft;

public final class class_3483 {
    public static final class_6862<class_1299<?>> field_29825 = class_6862.method_40092(class_7924.field_41266, class_2960.method_60656("freeze_immune_entity_types"));

    private class_3483() {}
}
