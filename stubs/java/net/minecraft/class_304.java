/** Stand-in for Minecraft 1.21.1's KeyBinding (plain: only what this mod calls). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 implements Comparable<class_304> {
    private static final Map<String, class_304> field_1657 = new HashMap<>();
    private static final Map<class_3675.class_306, class_304> field_1658 = new HashMap<>();
    private static final Map<String, Integer> field_1656 = new HashMap<>(Map.of(
            "key.categories.movement", 1, "key.categories.gameplay", 2, "key.categories.inventory", 3,
            "key.categories.creative", 4, "key.categories.multiplayer", 5, "key.categories.ui", 6,
            "key.categories.misc", 7));
    private final String field_1660;
    private final class_3675.class_306 field_1654;
    private final String field_1659;
    private class_3675.class_306 field_1655;
    private boolean field_1653;
    private int field_1661;

    public class_304(String translationKey, int code, String category) {
        this(translationKey, class_3675.class_307.field_1668, code, category);
    }

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.field_1660 = translationKey;
        this.field_1655 = type.method_1447(code);
        this.field_1654 = this.field_1655;
        this.field_1659 = category;
        field_1657.put(translationKey, this);
        field_1658.put(this.field_1655, this);
    }

    public static void method_1420(class_3675.class_306 key) {
        class_304 binding = field_1658.get(key);
        if (binding != null) ++binding.field_1661;
    }

    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        class_304 binding = field_1658.get(key);
        if (binding != null) binding.method_23481(pressed);
    }

    public static void method_1437() {
        for (class_304 binding : field_1657.values()) binding.method_1425();
    }

    public static void method_1426() {
        field_1658.clear();
        for (class_304 binding : field_1657.values()) field_1658.put(binding.field_1655, binding);
    }

    public boolean method_1434() { return this.field_1653; }

    public boolean method_1436() {
        if (this.field_1661 == 0) return false;
        --this.field_1661;
        return true;
    }

    private void method_1425() {
        this.field_1661 = 0;
        this.method_23481(false);
    }

    public void method_23481(boolean pressed) { this.field_1653 = pressed; }

    public String method_1431() { return this.field_1660; }
    public String method_1423() { return this.field_1659; }
    public class_3675.class_306 method_1429() { return this.field_1654; }
    public String method_1428() { return this.field_1655.method_1441(); }
    public boolean method_1415() { return this.field_1655.equals(class_3675.field_16237); }
    public void method_1422(class_3675.class_306 key) { this.field_1655 = key; }

    public boolean method_1417(int keyCode, int scanCode) {
        return keyCode == class_3675.field_16237.method_1444()
                ? this.field_1655.method_1442() == class_3675.class_307.field_1671 && this.field_1655.method_1444() == scanCode
                : this.field_1655.method_1442() == class_3675.class_307.field_1668 && this.field_1655.method_1444() == keyCode;
    }

    public boolean method_1433(int button) {
        return this.field_1655.method_1442() == class_3675.class_307.field_1672 && this.field_1655.method_1444() == button;
    }

    @Override
    public int compareTo(class_304 other) {
        // Within a category sorts by raw translation key; Minecraft sorts by the translated name.
        return this.field_1659.equals(other.field_1659)
                ? this.field_1660.compareTo(other.field_1660)
                : field_1656.get(this.field_1659).compareTo(field_1656.get(other.field_1659));
    }
}
