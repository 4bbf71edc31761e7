/** Stand-in for Minecraft 1.21.1's MaterialRules (plain: only what this mod calls). */
package net.minecraft;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

public class class_6686 {
    public static class_6708 method_39047(class_2680 state) { return context -> state; }

    public static class_6693 method_39048(class_6693 condition) {
        return (Vanilla) context -> { class_6692 inner = condition.apply(context); return () -> !inner.test(); };
    }

    public static class_6708 method_39049(class_6693 condition, class_6708 rule) {
        return context -> condition.apply(context).test() ? rule.tryApply(context) : null;
    }

    public static class_6708 method_39050(class_6708... rules) {
        return context -> {
            for (class_6708 rule : rules) {
                class_2680 state = rule == null ? null : rule.tryApply(context);
                if (state != null) return state;
            }
            return null;
        };
    }

    @SafeVarargs
    public static class_6693 method_39055(class_5321<class_1959>... biomes) {
        List<class_5321<class_1959>> keys = Arrays.asList(biomes);
        return (Vanilla) context -> () -> keys.contains(context.biome);
    }

    /** True at and below {@code trueAtAndBelow}, false at and above {@code falseAtAndAbove}, a position-seeded chance between. */
    public static class_6693 method_39472(String name, class_5843 trueAtAndBelow, class_5843 falseAtAndAbove) {
        return (Vanilla) context -> () -> {
            int low = trueAtAndBelow.resolve(context.bottomY), high = falseAtAndAbove.resolve(context.bottomY), y = context.field_35617;
            if (y <= low) return true;
            if (y >= high) return false;
            double chance = 1.0 - (double) (y - low) / (high - low);
            // Seeded with java.util.Random from name and position, so the pattern differs from the
            // game, which draws from the noise config's random for the name.
            return new java.util.Random(Objects.hash(name, context.field_35609, y, context.field_35610)).nextDouble() < chance;
        };
    }

    /** True at or above the preliminary surface of the column. */
    public static class_6693 method_39473() {
        return (Vanilla) context -> () -> context.field_35617 >= context.minSurfaceLevel;
    }

    /** A lazily tested condition. */
    public interface class_6692 {
        boolean test();
    }

    public interface class_6693 extends Function<class_6694, class_6692> {
        class_7243<? extends class_6693> method_39064();
    }

    /** The vanilla conditions here are never encoded. */
    private interface Vanilla extends class_6693 {
        /**
         * Null here; each condition in the game has its own codec.
         */
        @Override default class_7243<? extends class_6693> method_39064() { return null; }
    }

    /** The block being surfaced: position, biome and the column's preliminary surface (public here; package-private in the game, opened by the mod's access widener). */
    public static final class class_6694 {
        public final class_7138 field_37703;
        public int bottomY;
        public int field_35609;
        public int field_35617;
        public int field_35610;
        public int minSurfaceLevel;
        public class_5321<class_1959> biome;

        public class_6694(class_7138 noiseConfig, int bottomY) {
            this.field_37703 = noiseConfig;
            this.bottomY = bottomY;
        }

        public class_6694 at(class_5321<class_1959> biome, int x, int y, int z, int minSurfaceLevel) {
            this.biome = biome;
            this.field_35609 = x;
            this.field_35617 = y;
            this.field_35610 = z;
            this.minSurfaceLevel = minSurfaceLevel;
            return this;
        }
    }

    /** The state for the context's block, or null when the rule does not apply. */
    public interface class_6708 {
        class_2680 tryApply(class_6694 context);
    }
}
