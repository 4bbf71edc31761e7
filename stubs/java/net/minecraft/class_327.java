/** Stand-in for Minecraft 1.21.1's TextRenderer (plain: a fixed 6-pixel advance per character, 9 pixels high). */
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) { return text == null ? 0 : text.length() * 6; }

    /** Stand-in helper: the width of a text as read. */
    public int getWidth(class_2561 text) { return this.method_1727(text.getString()); }

    public String method_27523(String text, int maxWidth) {
        int chars = Math.max(0, Math.min(text.length(), maxWidth / 6));
        return text.substring(0, chars);
    }
}
