/** Stand-in for Minecraft 1.21.1's ActionResult (plain: only what this mod calls). */
package net.minecraft;

public enum class_1269 {
    field_5812, // success
    field_21466, // consume
    field_5811, // pass
    field_5814; // fail

    public static class_1269 method_29236(boolean swingHand) { return swingHand ? field_5812 : field_21466; }

    public boolean method_23665() { return this == field_5812 || this == field_21466; }
}
