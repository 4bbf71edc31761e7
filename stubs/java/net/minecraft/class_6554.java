/** Stand-in for Minecraft 1.21.1's VanillaBiomeParameters (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import java.util.function.Consumer;

public final class class_6554 {
    public void method_38185(Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> parameters) { method_38199(parameters); }

    /**
     * Adds no entries, unlike the game, which lists every overworld biome with its noise ranges.
     */
    private void method_38199(Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> parameters) {}
}
