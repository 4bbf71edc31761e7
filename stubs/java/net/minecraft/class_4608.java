/** Stand-in for Minecraft 1.21.1's OverlayTexture (plain: only what this mod calls). */
package net.minecraft;

public class class_4608 {
    public static final int field_21444 = 10 << 16;
}
