/** Stand-in for Minecraft 1.21.1's EnumProperty (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    private final List<T> values;

    protected class_2754(String name, Class<T> type, List<T> values) { super(name, type); this.values = List.copyOf(values); }

    public static <T extends Enum<T>> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, type, List.of(type.getEnumConstants()));
    }
    @Override public List<T> method_11898() { return values; }
}
