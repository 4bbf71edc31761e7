/** Stand-in for Minecraft 1.21.1's Formatting (plain: only the constants this mod calls). */
package net.minecraft;

/**
 * Only eight of Minecraft's formatting codes exist here.
 */
public enum class_124 {
    field_1065('6', false), // gold
    field_1080('7', false), // gray
    field_1063('8', false), // dark gray
    field_1060('a', false), // green
    field_1061('c', false), // red
    field_1068('f', false), // white
    field_1067('l', true),  // bold
    field_1073('n', true);  // underline

    private final char code;
    private final boolean modifier;

    class_124(char code, boolean modifier) { this.code = code; this.modifier = modifier; }

    public char code() { return code; }
    public boolean isModifier() { return modifier; }
    @Override public String toString() { return "\u00a7" + code; }
}
