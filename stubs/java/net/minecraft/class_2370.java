/** Stand-in for Minecraft 1.21.1's SimpleRegistry (plain: insertion-ordered maps; optionally defaulted). */
package net.minecraft;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2370<T> implements class_7922<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final class_2960 defaultId;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new HashMap<>();
    private final List<T> byRawId = new ArrayList<>();
    private final Map<T, Integer> rawIds = new HashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) { this(key, null); }

    /** A registry whose lookups fall back to the value registered under {@code defaultId} (null: no default). */
    public class_2370(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    /**
     * A value that is already registered returns its existing entry, and an id that is already
     * taken keeps its first entry, with no error; Minecraft's registry throws on a duplicate key
     * or a duplicate value.
     */
    @Override
    public synchronized class_6880.class_6883<T> add(class_5321<T> key, T value) {
        class_6880.class_6883<T> existing = byValue.get(value);
        if (existing != null) return existing;
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(this, key, value);
        byId.putIfAbsent(key.method_29177(), entry);
        byValue.put(value, entry);
        rawIds.put(value, byRawId.size());
        byRawId.add(value);
        return entry;
    }

    @Override public class_5321<? extends class_2378<T>> method_30517() { return key; }
    @Override public class_2960 method_10137() { return defaultId; }

    @Override
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> entry = byValue.get(value);
        return entry != null ? entry.method_40237().method_29177() : defaultId;
    }

    @Override
    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> entry = id == null ? null : byId.get(id);
        if (entry == null && defaultId != null) entry = byId.get(defaultId);
        return entry != null ? entry.comp_349() : null;
    }

    @Override public Set<class_2960> method_10235() { return new LinkedHashSet<>(byId.keySet()); }

    @Override
    public Set<Map.Entry<class_5321<T>, T>> method_29722() {
        Set<Map.Entry<class_5321<T>, T>> out = new LinkedHashSet<>();
        byId.values().forEach(e -> out.add(new AbstractMap.SimpleImmutableEntry<>(e.method_40237(), e.comp_349())));
        return out;
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        return Optional.ofNullable(byId.get(key.method_29177())).filter(e -> e.method_40237().equals(key));
    }

    @Override
    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> entry = byValue.get(value);
        return entry != null ? entry : class_6880.method_40223(value);
    }

    /**
     * This gives -1 here, and null from method_10200, even when a default is set; Minecraft's
     * defaulted registry falls back to the default value's raw id and to the default value.
     */
    @Override public int method_10206(T value) { return rawIds.getOrDefault(value, -1); }
    @Override public T method_10200(int index) { return index >= 0 && index < byRawId.size() ? byRawId.get(index) : null; }
    @Override public int method_10204() { return byRawId.size(); }
    @Override public Iterator<T> iterator() { return List.copyOf(byRawId).iterator(); }
    @Override public String toString() { return "Registry[" + key.method_29177() + "]"; }
}
