/** Stand-in for Minecraft 1.21.1's DamageTypeTags (plain: only the tags this mod calls). */
package net.minecraft;

public final class class_8103 {
    public static final class_6862<class_8110> field_42242 = class_6862.method_40092(class_7924.<class_8110>of("damage_type"), class_2960.method_60656("bypasses_invulnerability"));

    private class_8103() {}
}
