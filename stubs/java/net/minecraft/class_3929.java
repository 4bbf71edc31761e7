/** Stand-in for Minecraft 1.21.1's HandledScreens (plain: the screen factory registered for each screen handler type). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437 & class_3936<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        // A second registration replaces the first; the game throws IllegalStateException.
        PROVIDERS.put(type, provider);
    }

    /** Stand-in helper: the factory registered for a handler type, or null. */
    @Nullable
    public static class_3930<?, ?> getProvider(class_3917<?> type) { return PROVIDERS.get(type); }

    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437 & class_3936<T>> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
