/** Stand-in for Minecraft 1.21.1's CyclingButtonWidget (plain: pressing steps to the next value and reports it). */
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends class_4264 {
    private final class_2561 optionText;
    private final Function<T, class_2561> valueToText;
    private final List<T> values;
    private final class_7172.class_7277<T> tooltipFactory;
    private final class_5678<T> callback;
    private int index;
    private T value;

    class_5676(int x, int y, int width, int height, class_2561 optionText, Function<T, class_2561> valueToText, List<T> values,
               T value, class_7172.class_7277<T> tooltipFactory, class_5678<T> callback) {
        super(x, y, width, height, optionText);
        this.optionText = optionText;
        this.valueToText = valueToText;
        this.values = values;
        this.tooltipFactory = tooltipFactory;
        this.callback = callback;
        this.method_32605(value);
    }

    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueToText) { return new class_5677<>(valueToText); }

    public static class_5677<Boolean> method_32613(boolean initial) {
        return new class_5677<Boolean>(value -> class_2561.method_43471(value ? "options.on" : "options.off"))
                .method_32624(Boolean.TRUE, Boolean.FALSE).method_32619(initial);
    }

    @Override
    public void method_25306() {
        // This always steps forward, unlike the game's button, which steps back while Shift is
        // held.
        this.index = Math.floorMod(this.index + 1, this.values.size());
        T next = this.values.get(this.index);
        this.internalSetValue(next);
        this.callback.onValueChange(this, next);
    }

    public void method_32605(T value) {
        int i = this.values.indexOf(value);
        if (i != -1) this.index = i;
        this.internalSetValue(value);
    }

    private void internalSetValue(T value) {
        this.value = value;
        class_2561 valueText = this.valueToText.apply(value);
        this.method_25355(class_315.method_41783(this.optionText, valueText));
        this.method_47400(this.tooltipFactory.apply(value));
    }

    public T method_32603() { return this.value; }

    public interface class_5680<T> {
        List<T> method_32626();

        static <T> class_5680<T> method_32627(Collection<T> values) {
            List<T> current = List.copyOf(values);
            return () -> current;
        }
    }

    @FunctionalInterface
    public interface class_5678<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    public static class class_5677<T> {
        private final Function<T, class_2561> valueToText;
        private List<T> values = List.of();
        private T initialValue;
        private boolean initialSet;
        private class_7172.class_7277<T> tooltipFactory = value -> null;

        public class_5677(Function<T, class_2561> valueToText) { this.valueToText = valueToText; }

        @SafeVarargs
        public final class_5677<T> method_32624(T... values) {
            this.values = Arrays.asList(values.clone());
            return this;
        }

        public class_5677<T> method_42729(class_5680<T> values) {
            this.values = values.method_32626();
            return this;
        }

        public class_5677<T> method_32619(T value) {
            this.initialValue = value;
            this.initialSet = true;
            return this;
        }

        public class_5677<T> method_32618(class_7172.class_7277<T> tooltipFactory) {
            this.tooltipFactory = tooltipFactory;
            return this;
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText, class_5678<T> callback) {
            // If no values were given, this stub throws IndexOutOfBoundsException from the empty
            // list, unlike the game's builder, which throws IllegalStateException. A null initial
            // value is used as given here, whereas the game falls back to the first value.
            T value = this.initialSet ? this.initialValue : this.values.get(0);
            return new class_5676<>(x, y, width, height, optionText, this.valueToText, this.values, value,
                    this.tooltipFactory, callback);
        }
    }
}
