/** Stand-in for Minecraft 1.21.1's InputUtil (plain: only what this mod calls). */
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_3675 {
    /** Stand-in: the keys held down, kept by Keyboard.onKey instead of asking GLFW. */
    private static final Set<Integer> HELD = new HashSet<>();
    public static final class_306 field_16237 = class_307.field_1668.method_1447(-1);

    public static class_306 method_1449(int keyCode, int scanCode) {
        return keyCode == -1 ? class_307.field_1671.method_1447(scanCode) : class_307.field_1668.method_1447(keyCode);
    }

    public static class_306 method_1440(String translationKey) {
        for (class_307 type : class_307.values()) {
            for (class_306 key : type.keys.values()) if (key.translationKey.equals(translationKey)) return key;
        }
        String prefix = "key.keyboard.keycode.";
        if (translationKey.startsWith(prefix)) return class_307.field_1668.method_1447(Integer.parseInt(translationKey.substring(prefix.length())));
        if (translationKey.startsWith("key.mouse.")) return class_307.field_1672.method_1447(Integer.parseInt(translationKey.substring(10)) - 1);
        // A name that matches nothing gives the unknown key here, while the game throws
        // IllegalArgumentException.
        return field_16237;
    }

    /**
     * Ignores the window handle and reads the keys recorded by setKeyHeld instead of asking GLFW.
     */
    public static boolean method_15987(long handle, int code) { return HELD.contains(code); }

    /** Stand-in: records a key going down or up (what GLFW would report). */
    public static void setKeyHeld(int code, boolean held) {
        if (held) HELD.add(code); else HELD.remove(code);
    }

    public enum class_307 {
        field_1668("key.keyboard"), field_1671("scancode"), field_1672("key.mouse");

        private final String prefix;
        private final Map<Integer, class_306> keys = new HashMap<>();

        class_307(String prefix) { this.prefix = prefix; }

        public class_306 method_1447(int code) {
            // Keys get numeric names here, not the game's names such as key.keyboard.a or
            // key.mouse.left.
            return keys.computeIfAbsent(code, c -> new class_306(
                    this == field_1672 ? prefix + "." + (c + 1) : prefix + ".keycode." + c, this, c));
        }
    }

    public static final class class_306 {
        private final String translationKey;
        private final class_307 type;
        private final int code;

        class_306(String translationKey, class_307 type, int code) {
            this.translationKey = translationKey;
            this.type = type;
            this.code = code;
        }

        public class_307 method_1442() { return type; }
        public int method_1444() { return code; }
        public String method_1441() { return translationKey; }
        @Override public String toString() { return translationKey; }
    }
}
