/** Stand-in for Minecraft 1.21.1's RegistryEntry (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.datafixers.util.Either;

import java.util.Optional;
import java.util.stream.Stream;

public interface class_6880<T> {
    T comp_349();

    Optional<class_5321<T>> method_40230();

    default boolean method_40220(class_6862<T> tag) { return method_40230().map(key -> tag.contains(key.method_29177())).orElse(false); }

    default boolean method_40225(class_5321<T> key) { return method_40230().map(key::equals).orElse(false); }

    default boolean method_40226(class_2960 id) { return method_40230().map(key -> key.method_29177().equals(id)).orElse(false); }

    default Stream<class_6862<T>> method_40228() {
        return method_40230().stream().flatMap(key -> class_6862.<T>tagsContaining(class_5321.method_29180(key.method_41185()), key.method_29177()));
    }

    default Either<class_5321<T>, T> method_40229() { return method_40230().<Either<class_5321<T>, T>>map(Either::left).orElseGet(() -> Either.right(comp_349())); }

    /** An entry that is not in any registry. */
    static <T> class_6880<T> method_40223(T value) {
        return new class_6880<>() {
            @Override public T comp_349() { return value; }
            @Override public Optional<class_5321<T>> method_40230() { return Optional.empty(); }
            @Override public String toString() { return "Direct{" + value + "}"; }
        };
    }

    class class_6883<T> implements class_6880<T> {
        private final class_2378<T> owner;
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_2378<T> owner, class_5321<T> key, T value) { this.owner = owner; this.key = key; this.value = value; }

        /**
         * Returns the held value even when it is null, where Minecraft's Reference throws
         * IllegalStateException for an unbound value.
         */
        @Override public T comp_349() { return value; }
        @Override public Optional<class_5321<T>> method_40230() { return Optional.of(key); }
        public class_5321<T> method_40237() { return key; }
        public class_2378<T> owner() { return owner; }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
