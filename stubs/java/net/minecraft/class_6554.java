/** Stand-in for Minecraft 1.21.1's VanillaBiomeParameters (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import java.util.function.Consumer;

public final class class_6554 {
    public void method_38193(Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> parameters) { method_38186(parameters); }

    private void method_38186(Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> parameters) {}
}
