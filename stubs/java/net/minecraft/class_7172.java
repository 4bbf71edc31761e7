/** Stand-in for Minecraft 1.21.1's SimpleOption (plain: only what this mod calls). */
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;
import org.jetbrains.annotations.Nullable;

public final class class_7172<T> {
    static final class_7173<Boolean> BOOLEAN = new class_7173<>(List.of(Boolean.TRUE, Boolean.FALSE), Codec.BOOL);
    private final class_7277<T> tooltipFactory;
    final Function<T, class_2561> textGetter;
    private final class_2561 text;
    private final Callbacks<T> callbacks;
    private final Codec<T> codec;
    private final T defaultValue;
    private final Consumer<T> changeCallback;
    T value;

    public class_7172(String key, class_7277<T> tooltipFactory, ValueTextGetter<T> valueTextGetter, Callbacks<T> callbacks, T defaultValue, Consumer<T> changeCallback) {
        this(key, tooltipFactory, valueTextGetter, callbacks, callbacks.codec(), defaultValue, changeCallback);
    }

    public class_7172(String key, class_7277<T> tooltipFactory, ValueTextGetter<T> valueTextGetter, Callbacks<T> callbacks, Codec<T> codec, T defaultValue, Consumer<T> changeCallback) {
        this.text = class_2561.method_43471(key);
        this.tooltipFactory = tooltipFactory;
        this.textGetter = value -> valueTextGetter.toString(this.text, value);
        this.callbacks = callbacks;
        this.codec = codec;
        this.defaultValue = defaultValue;
        this.changeCallback = changeCallback;
        this.value = defaultValue;
    }

    public static class_7172<Boolean> method_41751(String key, boolean defaultValue, Consumer<Boolean> changeCallback) {
        return method_41750(key, method_42399(), defaultValue, changeCallback);
    }

    public static class_7172<Boolean> method_41750(String key, class_7277<Boolean> tooltipFactory, boolean defaultValue, Consumer<Boolean> changeCallback) {
        return new class_7172<>(key, tooltipFactory, (optionText, value) -> class_315.method_41783(optionText,
                class_2561.method_43471(value ? "options.on" : "options.off")), BOOLEAN, defaultValue, changeCallback);
    }

    public static <T> class_7277<T> method_42399() { return value -> null; }

    public static <T> class_7277<T> method_42717(class_2561 text) { return value -> class_7919.method_47407(text); }

    /** Builds this option's button or slider, as an options list shows it. */
    public class_339 method_18520(class_315 options, int x, int y, int width) {
        return this.method_47603(options, x, y, width, value -> {});
    }

    public class_339 method_47603(class_315 options, int x, int y, int width, Consumer<T> changeCallback) {
        return this.callbacks.getWidgetCreator(this.tooltipFactory, options, x, y, width, changeCallback).apply(this);
    }

    public T method_41753() { return this.value; }

    public void method_41748(T value) {
        Optional<T> validated = this.callbacks.validate(value);
        if (validated.isEmpty()) return;
        if (!Objects.equals(this.value, validated.get())) {
            this.value = validated.get();
            this.changeCallback.accept(this.value);
        }
    }

    /** Stand-in helpers for the options file: the value as JSON text, and read back without callbacks. */
    String write() { return this.codec.write(this.value).result().map(Object::toString).orElse(String.valueOf(this.value)); }

    void read(String text) {
        try {
            this.codec.read(com.google.gson.JsonParser.parseString(text)).result()
                    .flatMap(this.callbacks::validate).ifPresent(v -> this.value = v);
        } catch (RuntimeException ignored) {
        }
    }


    public class_2561 getText() { return this.text; }

    @Override
    public String toString() { return this.text.getString(); }

    @FunctionalInterface
    public interface class_7277<T> {
        @Nullable class_7919 apply(T value);
    }

    @FunctionalInterface
    public interface ValueTextGetter<T> {
        class_2561 toString(class_2561 optionText, T value);
    }

    public interface Callbacks<T> {
        Function<class_7172<T>, class_339> getWidgetCreator(class_7277<T> tooltipFactory, class_315 options, int x, int y, int width, Consumer<T> changeCallback);
        Optional<T> validate(T value);
        Codec<T> codec();
    }

    /** Callbacks of an option shown as a button that cycles through its values. */
    public interface CyclingCallbacks<T> extends Callbacks<T> {
        List<T> values();

        @Override
        default Function<class_7172<T>, class_339> getWidgetCreator(class_7277<T> tooltipFactory, class_315 options, int x, int y, int width, Consumer<T> changeCallback) {
            return option -> new class_5676<>(x, y, width, 20, option.text, option.textGetter, this.values(), option.value, true,
                    tooltipFactory, (button, value) -> {
                        option.method_41748(value);
                        options.method_1640();
                        changeCallback.accept(value);
                    });
        }
    }

    public record class_7173<T>(List<T> values, Codec<T> codec) implements CyclingCallbacks<T> {
        @Override
        public Optional<T> validate(T value) { return this.values.contains(value) ? Optional.of(value) : Optional.empty(); }
    }

    /** Callbacks of an option shown as a slider. */
    public interface class_7176<N> extends Callbacks<N> {
        double toSliderProgress(N value);
        N toValue(double sliderProgress);

        @Override
        default Function<class_7172<N>, class_339> getWidgetCreator(class_7277<N> tooltipFactory, class_315 options, int x, int y, int width, Consumer<N> changeCallback) {
            return option -> new OptionSlider<>(options, x, y, width, 20, option, this, tooltipFactory, changeCallback);
        }
    }

    public interface class_7275 extends class_7176<Integer> {
        int minInclusive();
        int maxInclusive();

        @Override
        default double toSliderProgress(Integer value) {
            return maxInclusive() == minInclusive() ? 0.0 : (value - minInclusive()) / (double) (maxInclusive() - minInclusive());
        }

        @Override
        default Integer toValue(double sliderProgress) {
            return (int) Math.round(minInclusive() + sliderProgress * (maxInclusive() - minInclusive()));
        }

        @Override
        default Codec<Integer> codec() { return Codec.INT; }

        default <R> class_7176<R> method_42414(IntFunction<R> sliderToValue, ToIntFunction<R> valueToSlider) {
            class_7275 ints = this;
            return new class_7176<R>() {
                public Optional<R> validate(R value) { return ints.validate(valueToSlider.applyAsInt(value)).map(sliderToValue::apply); }
                public double toSliderProgress(R value) { return ints.toSliderProgress(valueToSlider.applyAsInt(value)); }
                public R toValue(double progress) { return sliderToValue.apply(ints.toValue(progress)); }
                public Codec<R> codec() { return ints.codec().xmap(sliderToValue::apply, valueToSlider::applyAsInt); }
            };
        }
    }

    public record class_7174(int minInclusive, int maxInclusive) implements class_7275 {
        @Override
        public Optional<Integer> validate(Integer value) {
            return value.compareTo(this.minInclusive) >= 0 && value.compareTo(this.maxInclusive) <= 0 ? Optional.of(value) : Optional.empty();
        }

        @Override
        public Codec<Integer> codec() { return Codec.intRange(this.minInclusive, this.maxInclusive + 1); }
    }

    /** A slider between 0 and 1. */
    public enum UnitSliderCallbacks implements class_7176<Double> {
        INSTANCE;

        public Optional<Double> validate(Double value) { return value >= 0.0 && value <= 1.0 ? Optional.of(value) : Optional.empty(); }
        public double toSliderProgress(Double value) { return value; }
        public Double toValue(double sliderProgress) { return sliderProgress; }
        public Codec<Double> codec() { return Codec.DOUBLE; }
    }

    /** The slider an option list shows for a slider option. */
    public static final class OptionSlider<N> extends class_357 {
        private final class_315 options;
        private final class_7172<N> option;
        private final class_7176<N> callbacks;
        private final class_7277<N> tooltipFactory;
        private final Consumer<N> changeCallback;

        OptionSlider(class_315 options, int x, int y, int width, int height, class_7172<N> option, class_7176<N> callbacks,
                     class_7277<N> tooltipFactory, Consumer<N> changeCallback) {
            super(x, y, width, height, class_2561.method_43473(), callbacks.toSliderProgress(option.method_41753()));
            this.options = options;
            this.option = option;
            this.callbacks = callbacks;
            this.tooltipFactory = tooltipFactory;
            this.changeCallback = changeCallback;
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            this.method_25355(this.option.textGetter.apply(this.option.method_41753()));
            this.method_47400(this.tooltipFactory.apply(this.callbacks.toValue(this.field_22753)));
        }

        @Override
        protected void method_25344() {
            this.option.method_41748(this.callbacks.toValue(this.field_22753));
            this.options.method_1640();
            this.changeCallback.accept(this.option.method_41753());
        }

        /** Applies the slider's value if the option does not hold it yet. */
        public void applyPendingValue() {
            if (!Objects.equals(this.option.method_41753(), this.callbacks.toValue(this.field_22753))) this.method_25344();
        }

        /** Re-reads the option's current value. */
        public void resync() {
            this.field_22753 = this.callbacks.toSliderProgress(this.option.method_41753());
            this.method_25346();
        }
    }
}
