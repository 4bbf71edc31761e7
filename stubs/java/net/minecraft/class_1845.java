/** Stand-in for Minecraft 1.21.1's BrewingRecipeRegistry (plain: only what this mod calls). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;

public class class_1845 {
    public static final class_2960 AWKWARD = class_2960.method_60655("minecraft", "awkward");

    /** One potion recipe: the input potion's id, the ingredient, the resulting potion. */
    public record Mix(class_2960 input, class_1792 ingredient, class_6880<class_1842> output) {}

    private final List<Mix> mixes;

    public class_1845(List<Mix> mixes) { this.mixes = List.copyOf(mixes); }

    /** Builds the registry as the game does: the Fabric BUILD event fills the builder. */
    public static class_1845 create() {
        class_9665 builder = new class_9665();
        FabricBrewingRecipeRegistryBuilder.BUILD.invoker().build(builder);
        return new class_1845(builder.mixes);
    }

    /** The potion that brewing {@code ingredient} into the potion {@code input} gives, or null. */
    public class_6880<class_1842> craft(class_2960 input, class_1792 ingredient) {
        for (Mix mix : mixes) if (mix.input().equals(input) && mix.ingredient() == ingredient) return mix.output();
        return null;
    }

    public List<Mix> mixes() { return mixes; }

    public static class class_9665 {
        final List<Mix> mixes = new ArrayList<>();

        public void method_59704(class_1792 ingredient, class_6880<class_1842> potion) {
            mixes.add(new Mix(AWKWARD, ingredient, potion));
        }

        public void method_59705(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) {
            mixes.add(new Mix(class_7923.field_41179.method_10221(input.comp_349()), ingredient, output));
        }
    }
}
