/** Stand-in for Minecraft 1.21.1's NbtCompound (plain: a map from key to value). */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }

    /** Whether {@code key} holds a value of NBT type {@code type} (1 byte, 3 int, 8 string, 10 compound, 99 any number). */
    public boolean method_10573(String key, int type) {
        Object v = values.get(key);
        return switch (type) {
            case 1 -> v instanceof Byte;
            case 3 -> v instanceof Integer;
            case 4 -> v instanceof Long;
            case 5 -> v instanceof Float;
            case 6 -> v instanceof Double;
            case 8 -> v instanceof String;
            case 10 -> v instanceof class_2487;
            case 99 -> v instanceof Number;
            // Type numbers not listed here, such as 2 or 9, match any stored non-compound tag;
            // Minecraft's compound matches only a tag of exactly that type.
            default -> v instanceof class_2520 e && !(v instanceof class_2487);
        };
    }

    public void method_10556(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public boolean method_10577(String key) { return values.get(key) instanceof Number n && n.byteValue() != 0; }
    public void method_10569(String key, int value) { values.put(key, value); }
    public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public void method_10544(String key, long value) { values.put(key, value); }
    public long method_10537(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }
    public void method_10548(String key, float value) { values.put(key, value); }
    public float method_10583(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0.0F; }
    public void method_10549(String key, double value) { values.put(key, value); }
    public double method_10574(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0.0; }
    public void method_10582(String key, String value) { values.put(key, value); }
    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }
    public class_2520 method_10566(String key, class_2520 value) { Object old = values.put(key, value); return old instanceof class_2520 e ? e : null; }
    public void method_10551(String key) { values.remove(key); }
    public boolean method_33133() { return values.isEmpty(); }
    public Set<String> method_10541() { return values.keySet(); }

    @Override
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        values.forEach((k, v) -> copy.values.put(k, v instanceof class_2520 e ? e.method_10553() : v));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && values.equals(c.values); }
    @Override public int hashCode() { return values.hashCode(); }
    /**
     * This prints the Java map form, such as {a=1}, not the SNBT text that Minecraft's compound
     * gives.
     */
    @Override public String toString() { return values.toString(); }
}
