/** Stand-in for Minecraft 1.21.1's RegistryKey (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class class_5321<T> {
    /**
     * Keys are held strongly and never dropped, unlike the game, which interns them weakly.
     */
    private static final Map<String, class_5321<?>> INSTANCES = new ConcurrentHashMap<>();
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) { this.registry = registry; this.value = value; }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> of(class_2960 registry, class_2960 value) {
        return (class_5321<T>) INSTANCES.computeIfAbsent(registry + " / " + value, k -> new class_5321<>(registry, value));
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { return of(registry.value, value); }
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) { return of(class_2960.method_60656("root"), registry); }
    public static <T> Codec<class_5321<T>> method_39154(class_5321<? extends class_2378<T>> registry) { return class_2960.field_25139.xmap(id -> method_29179(registry, id), class_5321::method_29177); }

    public class_2960 method_29177() { return value; }
    /** The id of the registry this key belongs to. */
    public class_2960 method_41185() { return registry; }
    public boolean method_31163(class_5321<? extends class_2378<?>> registry) { return this.registry.equals(registry.method_29177()); }

    @Override public boolean equals(Object o) { return o instanceof class_5321<?> k && registry.equals(k.registry) && value.equals(k.value); }
    @Override public int hashCode() { return 31 * registry.hashCode() + value.hashCode(); }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
