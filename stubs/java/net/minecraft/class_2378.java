/** Stand-in for Minecraft 1.21.1's Registry (plain: a map from id to value, see class_2370). */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

public interface class_2378<T> extends class_2359<T> {
    class_5321<? extends class_2378<T>> method_30517();

    class_2960 method_10221(T value);

    T method_10223(class_2960 id);

    Set<class_2960> method_10235();

    Set<Map.Entry<class_5321<T>, T>> method_29722();

    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);

    class_6880<T> method_47983(T value);

    /** Adds a value under a key and returns its entry (the stand-in's registration point). */
    class_6880.class_6883<T> add(class_5321<T> key, T value);

    default T method_29107(class_5321<T> key) { return key == null ? null : method_40264(key).map(class_6880::comp_349).orElse(null); }

    default T method_31140(class_5321<T> key) {
        T value = method_29107(key);
        if (value == null) throw new IllegalStateException("Missing key in " + method_30517() + ": " + key);
        return value;
    }

    default Codec<T> method_39673() {
        // Unknown ids decode through method_10223, so on a registry with a default they decode to
        // the default value; Minecraft's registry codec reports an error for any unregistered id.
        return class_2960.field_25139.flatXmap(id -> {
            T value = method_10223(id);
            return value != null ? DataResult.success(value) : DataResult.error(() -> "Unknown registry key in " + method_30517() + ": " + id);
        }, value -> {
            class_2960 id = method_10221(value);
            return id != null ? DataResult.success(id) : DataResult.error(() -> "Unknown registry element in " + method_30517() + ": " + value);
        });
    }

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.add(class_5321.method_29179(registry.method_30517(), id), value);
        return value;
    }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        registry.add(key, value);
        return value;
    }

    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        return registry.add(class_5321.method_29179(registry.method_30517(), id), value);
    }
}
