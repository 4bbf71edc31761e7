/** Stand-in for Minecraft 1.21.1's ClickEvent (plain: only what this mod calls). */
package net.minecraft;

public class class_2558 {
    private final String value;

    public class_2558(String value) { this.value = value; }

    public String getValue() { return value; }
}
