/** Stand-in for Minecraft 1.21.1's Property (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) { this.name = name; this.type = type; }

    public String method_11899() { return name; }
    public Class<T> method_11902() { return type; }
    /** All values, the first being the default of a fresh state manager. */
    public abstract List<T> method_11898();
    public String method_11901(T value) { return String.valueOf(value).toLowerCase(java.util.Locale.ROOT); }
    @Override public String toString() { return name; }
}
