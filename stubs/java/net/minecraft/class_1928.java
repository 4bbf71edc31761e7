/** Stand-in for Minecraft 1.21.1's GameRules (plain: only what this mod calls): rule name to value. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_1928 {
    private final Map<String, String> values = new LinkedHashMap<>();

    /**
     * An unset rule gives null here, while Minecraft's rules always hold a value.
     */
    public String get(String rule) { return values.get(rule); }

    public void set(String rule, String value) { values.put(rule, value); }

    public class_1928 method_27325() {
        class_1928 copy = new class_1928();
        copy.values.putAll(values);
        return copy;
    }

    public void method_27322(class_1928 rules, MinecraftServer server) {
        values.clear();
        values.putAll(rules.values);
    }
}
