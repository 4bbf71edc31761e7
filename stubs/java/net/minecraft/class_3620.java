/** Stand-in for Minecraft 1.21.1's MapColor (plain: only what this mod calls). */
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16004 = new class_3620(27, 0x667F33);
    public static final class_3620 field_16016 = new class_3620(5, 0xA0A0FF);
    public static final class_3620 field_16024 = new class_3620(17, 0x6699D8);

    public final int field_16021, field_16011;

    public class_3620(int id, int color) { this.field_16021 = id; this.field_16011 = color; }
}
