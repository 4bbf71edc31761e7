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
    static final class_7173<Boolean> field_38278 = new class_7173<>(List.of(Boolean.TRUE, Boolean.FALSE), Codec.BOOL);
    static final class_7303<Boolean> field_41333 = (optionText, value) -> class_2561.method_43471(value ? "options.on" : "options.off");
    private final class_7277<T> tooltipFactory;
    final Function<T, class_2561> textGetter;
    private final class_2561 text;
    private final class_7178<T> callbacks;
    private final Codec<T> codec;
    private final T defaultValue;
    private final Consumer<T> changeCallback;
    T value;

    public class_7172(String key, class_7277<T> tooltipFactory, class_7303<T> valueTextGetter, class_7178<T> callbacks, T defaultValue, Consumer<T> changeCallback) {
        this(key, tooltipFactory, valueTextGetter, callbacks, callbacks.comp_675(), defaultValue, changeCallback);
    }

    public class_7172(String key, class_7277<T> tooltipFactory, class_7303<T> valueTextGetter, class_7178<T> callbacks, Codec<T> codec, T defaultValue, Consumer<T> changeCallback) {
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
        return new class_7172<>(key, tooltipFactory, field_41333, field_38278, defaultValue, changeCallback);
    }

    public static <T> class_7277<T> method_42399() { return value -> null; }

    public static <T> class_7277<T> method_42717(class_2561 text) { return value -> class_7919.method_47407(text); }

    /** Builds this option's button or slider, as an options list shows it. */
    public class_339 method_18520(class_315 options, int x, int y, int width) {
        return this.method_47603(options, x, y, width, value -> {});
    }

    public class_339 method_47603(class_315 options, int x, int y, int width, Consumer<T> changeCallback) {
        return this.callbacks.method_41756(this.tooltipFactory, options, x, y, width, changeCallback).apply(this);
    }

    public T method_41753() { return this.value; }

    public void method_41748(T value) {
        Optional<T> validated = this.callbacks.method_41758(value);
        // An invalid value is dropped and the current one kept, unlike Minecraft, which logs an
        // error and sets the default value instead.
        if (validated.isEmpty()) return;
        // The change callback runs on every change here, even before the client is running, when
        // Minecraft only stores the value.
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
                    .flatMap(this.callbacks::method_41758).ifPresent(v -> this.value = v);
        } catch (RuntimeException ignored) {
        }
    }


    @Override
    public String toString() { return this.text.getString(); }

    @FunctionalInterface
    public interface class_7277<T> {
        @Nullable class_7919 apply(T value);
    }

    @FunctionalInterface
    public interface class_7303<T> {
        class_2561 toString(class_2561 optionText, T value);
    }

    public interface class_7178<T> {
        Function<class_7172<T>, class_339> method_41756(class_7277<T> tooltipFactory, class_315 options, int x, int y, int width, Consumer<T> changeCallback);
        Optional<T> method_41758(T value);
        Codec<T> comp_675();
    }

    /** Callbacks of an option shown as a button that cycles through its values. */
    public interface class_7305<T> extends class_7178<T> {
        class_5676.class_5680<T> method_42721();

        @Override
        default Function<class_7172<T>, class_339> method_41756(class_7277<T> tooltipFactory, class_315 options, int x, int y, int width, Consumer<T> changeCallback) {
            return option -> class_5676.method_32606(option.textGetter).method_42729(this.method_42721()).method_32618(tooltipFactory)
                    .method_32619(option.value).method_32617(x, y, width, 20, option.text, (button, value) -> {
                        option.method_41748(value);
                        options.method_1640();
                        changeCallback.accept(value);
                    });
        }
    }

    public record class_7173<T>(List<T> comp_592, Codec<T> comp_675) implements class_7305<T> {
        @Override
        public Optional<T> method_41758(T value) { return this.comp_592.contains(value) ? Optional.of(value) : Optional.empty(); }

        @Override
        public class_5676.class_5680<T> method_42721() { return class_5676.class_5680.method_32627(this.comp_592); }
    }

    /** Callbacks of an option shown as a slider. */
    public interface class_7176<N> extends class_7178<N> {
        double method_41765(N value);
        N method_41763(double sliderProgress);

        @Override
        default Function<class_7172<N>, class_339> method_41756(class_7277<N> tooltipFactory, class_315 options, int x, int y, int width, Consumer<N> changeCallback) {
            return option -> new class_7175<>(options, x, y, width, 20, option, this, tooltipFactory, changeCallback);
        }
    }

    public interface class_7275 extends class_7176<Integer> {
        int comp_593();
        int comp_594();

        default double method_42415(Integer value) {
            return comp_594() == comp_593() ? 0.0 : (value - comp_593()) / (double) (comp_594() - comp_593());
        }

        @Override
        default double method_41765(Integer value) { return this.method_42415(value); }

        default Integer method_42412(double sliderProgress) {
            // Progress maps to the nearest integer, where Minecraft floors it: with bounds 0 and
            // 10, progress 0.46 gives 5 here but 4 in the game.
            return (int) Math.round(comp_593() + sliderProgress * (comp_594() - comp_593()));
        }

        @Override
        default Integer method_41763(double sliderProgress) { return this.method_42412(sliderProgress); }

        @Override
        default Codec<Integer> comp_675() { return Codec.INT; }

        default <R> class_7176<R> method_42414(IntFunction<R> sliderToValue, ToIntFunction<R> valueToSlider) {
            class_7275 ints = this;
            return new class_7176<R>() {
                public Optional<R> method_41758(R value) { return ints.method_41758(valueToSlider.applyAsInt(value)).map(sliderToValue::apply); }
                public double method_41765(R value) { return ints.method_41765(valueToSlider.applyAsInt(value)); }
                public R method_41763(double progress) { return sliderToValue.apply(ints.method_41763(progress)); }
                public Codec<R> comp_675() { return ints.comp_675().xmap(sliderToValue::apply, valueToSlider::applyAsInt); }
            };
        }
    }

    public record class_7174(int comp_593, int comp_594) implements class_7275 {
        public Optional<Integer> method_41761(Integer value) {
            return value.compareTo(this.comp_593) >= 0 && value.compareTo(this.comp_594) <= 0 ? Optional.of(value) : Optional.empty();
        }

        @Override
        public Optional<Integer> method_41758(Integer value) { return this.method_41761(value); }

        @Override
        public Codec<Integer> comp_675() { return Codec.intRange(this.comp_593, this.comp_594 + 1); }
    }

    /** A slider between 0 and 1. */
    public enum class_7177 implements class_7176<Double> {
        field_37875;

        public Optional<Double> method_41770(Double value) { return value >= 0.0 && value <= 1.0 ? Optional.of(value) : Optional.empty(); }
        public double method_41771(Double value) { return value; }
        public Double method_41768(double sliderProgress) { return sliderProgress; }
        @Override public Optional<Double> method_41758(Double value) { return this.method_41770(value); }
        @Override public double method_41765(Double value) { return this.method_41771(value); }
        @Override public Double method_41763(double sliderProgress) { return this.method_41768(sliderProgress); }
        /**
         * Decodes any double, where Minecraft's codec accepts only 0 to 1 and also reads true and
         * false as 1 and 0.
         */
        public Codec<Double> comp_675() { return Codec.DOUBLE; }
    }

    /** The slider an option list shows for a slider option. */
    public static final class class_7175<N> extends class_357 {
        private final class_315 options;
        private final class_7172<N> field_37872;
        private final class_7176<N> field_37873;
        private final class_7277<N> field_37874;
        private final Consumer<N> field_41334;

        class_7175(class_315 options, int x, int y, int width, int height, class_7172<N> option, class_7176<N> callbacks,
                   class_7277<N> tooltipFactory, Consumer<N> changeCallback) {
            super(x, y, width, height, class_2561.method_43473(), callbacks.method_41765(option.method_41753()));
            this.options = options;
            this.field_37872 = option;
            this.field_37873 = callbacks;
            this.field_37874 = tooltipFactory;
            this.field_41334 = changeCallback;
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            this.method_25355(this.field_37872.textGetter.apply(this.field_37872.method_41753()));
            this.method_47400(this.field_37874.apply(this.field_37873.method_41763(this.field_22753)));
        }

        @Override
        protected void method_25344() {
            this.field_37872.method_41748(this.field_37873.method_41763(this.field_22753));
            this.options.method_1640();
            this.field_41334.accept(this.field_37872.method_41753());
        }

        /** Applies the slider's value if the option does not hold it yet. */
        public void method_59868() {
            if (!Objects.equals(this.field_37872.method_41753(), this.field_37873.method_41763(this.field_22753))) this.method_25344();
        }
    }
}
