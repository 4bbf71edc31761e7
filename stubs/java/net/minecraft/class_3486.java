/** Stand-in for Minecraft 1.21.1's FluidTags (plain: only the tags this mod calls). */
package net.minecraft;

public final class class_3486 {
    public static final class_6862<class_3611> field_15517 = class_6862.method_40092(class_7924.<class_3611>of("fluid"), class_2960.method_60656("water"));
    public static final class_6862<class_3611> field_15518 = class_6862.method_40092(class_7924.<class_3611>of("fluid"), class_2960.method_60656("lava"));

    private class_3486() {}
}
