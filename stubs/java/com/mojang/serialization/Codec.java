/** Stand-in for DataFixerUpper's Codec (plain: encodes and decodes JSON, with ranges and optional defaults). */
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Every value passes through JSON here: parse, decode and encodeStart convert with the ops, unlike
 * DataFixerUpper's Codec, which works with any DynamicOps format directly.
 */
public interface Codec<A> {
    /** Decodes one value from its JSON form. */
    DataResult<A> read(JsonElement json);

    /** Encodes one value to its JSON form. */
    DataResult<JsonElement> write(A value);

    static <A> Codec<A> of(Function<JsonElement, DataResult<A>> reader, Function<A, DataResult<JsonElement>> writer) {
        return new Codec<>() {
            @Override public DataResult<A> read(JsonElement json) { return json == null ? DataResult.error(() -> "Missing value") : reader.apply(json); }
            @Override public DataResult<JsonElement> write(A value) { return writer.apply(value); }
        };
    }

    /**
     * Here the second element is the whole input, while DataFixerUpper's primitive codecs return
     * an empty remainder.
     */
    default <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) { return read(ops.toJson(input)).map(a -> Pair.of(a, input)); }
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return read(ops.toJson(input)); }
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return write(input).map(ops::fromJson); }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(obj -> obj.has(name) ? read(obj.get(name)).mapError(e -> name + ": " + e) : DataResult.error(() -> "No key " + name + " in " + obj),
            (value, obj) -> write(value).map(json -> { obj.add(name, json); return obj; }));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of(obj -> obj.has(name) && !obj.get(name).isJsonNull() ? read(obj.get(name)).map(Optional::of).mapError(e -> name + ": " + e) : DataResult.success(Optional.empty()),
            (value, obj) -> value.isEmpty() ? DataResult.success(obj) : write(value.get()).map(json -> { obj.add(name, json); return obj; }));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    /**
     * Decoding stops at the first bad element with a plain error here, while DataFixerUpper's list
     * codec goes on and returns the good elements as a partial result.
     */
    default Codec<List<A>> listOf() {
        return of(json -> {
            if (!json.isJsonArray()) return DataResult.error(() -> "Not a list: " + json);
            List<A> out = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                DataResult<A> one = read(element);
                if (one.isError()) return DataResult.error(one.error().get().messageSupplier());
                out.add(one.result().orElse(null));
            }
            return DataResult.success(out);
        }, list -> {
            JsonArray array = new JsonArray();
            for (A a : list) {
                DataResult<JsonElement> one = write(a);
                if (one.isError()) return one;
                array.add(one.result().get());
            }
            return DataResult.success(array);
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(json -> read(json).map(to), s -> write(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return of(json -> read(json).flatMap(a -> to.apply(a).map(s -> (S) s)), s -> write(from.apply(s)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return of(json -> read(json).flatMap(a -> to.apply(a).map(s -> (S) s)), s -> from.apply(s).flatMap(a -> write((A) a)));
    }

    default Codec<A> validate(Function<A, DataResult<A>> check) {
        return of(json -> read(json).flatMap(check), a -> check.apply(a).flatMap(this::write));
    }

    /** A codec for a family of types: the object's {@code typeKey} entry names the type, whose map codec reads the rest. */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return of(json -> {
            if (!json.isJsonObject()) return DataResult.error(() -> "Not an object: " + json);
            JsonObject obj = json.getAsJsonObject();
            if (!obj.has(typeKey)) return DataResult.error(() -> "No key " + typeKey + " in " + obj);
            return read(obj.get(typeKey)).flatMap(a -> ((MapCodec<E>) codec.apply(a)).read(obj));
        }, e -> {
            A a = type.apply(e);
            return write(a).flatMap(key -> {
                JsonObject obj = new JsonObject();
                obj.add(typeKey, key);
                return ((MapCodec<E>) codec.apply(a)).write(e, obj).map(o -> (JsonElement) o);
            });
        });
    }

    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return dispatch("type", type, codec);
    }

    static <A> Codec<A> unit(A value) { return of(json -> DataResult.success(value), a -> DataResult.success(new JsonObject())); }

    /**
     * The supplier is called on every read and write here, while DataFixerUpper's lazyInitialized
     * calls it once and keeps the codec.
     */
    static <A> Codec<A> lazyInitialized(Supplier<Codec<A>> codec) { return of(json -> codec.get().read(json), a -> codec.get().write(a)); }

    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return of(json -> {
            DataResult<F> f = first.read(json);
            return f.isSuccess() ? f.map(Either::<F, S>left) : second.read(json).map(Either::<F, S>right);
        }, e -> e.map(first::write, second::write));
    }

    /**
     * As in listOf, the first bad key or value ends decoding here with no partial result, unlike
     * DataFixerUpper.
     */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return of(json -> {
            if (!json.isJsonObject()) return DataResult.error(() -> "Not a map: " + json);
            Map<K, V> out = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                DataResult<K> k = keys.read(new JsonPrimitive(entry.getKey()));
                DataResult<V> v = values.read(entry.getValue());
                if (k.isError()) return DataResult.error(k.error().get().messageSupplier());
                if (v.isError()) return DataResult.error(v.error().get().messageSupplier());
                out.put(k.result().get(), v.result().get());
            }
            return DataResult.success(out);
        }, map -> {
            JsonObject obj = new JsonObject();
            for (Map.Entry<K, V> entry : map.entrySet()) {
                DataResult<JsonElement> k = keys.write(entry.getKey());
                DataResult<JsonElement> v = values.write(entry.getValue());
                if (k.isError()) return k;
                if (v.isError()) return v;
                obj.add(k.result().get().getAsString(), v.result().get());
            }
            return DataResult.success(obj);
        });
    }

    private static DataResult<Number> number(JsonElement json) {
        if (json instanceof JsonPrimitive p && p.isNumber()) return DataResult.success(p.getAsNumber());
        if (json instanceof JsonPrimitive p && p.isBoolean()) return DataResult.success(p.getAsBoolean() ? 1 : 0);
        return DataResult.error(() -> "Not a number: " + json);
    }

    Codec<Boolean> BOOL = of(json -> json instanceof JsonPrimitive p && p.isBoolean() ? DataResult.success(p.getAsBoolean()) : number(json).map(n -> n.intValue() != 0), b -> DataResult.success(new JsonPrimitive(b)));
    Codec<Integer> INT = of(json -> number(json).map(Number::intValue), n -> DataResult.success(new JsonPrimitive(n)));
    Codec<Long> LONG = of(json -> number(json).map(Number::longValue), n -> DataResult.success(new JsonPrimitive(n)));
    Codec<Float> FLOAT = of(json -> number(json).map(Number::floatValue), n -> DataResult.success(new JsonPrimitive(n)));
    Codec<Double> DOUBLE = of(json -> number(json).map(Number::doubleValue), n -> DataResult.success(new JsonPrimitive(n)));
    Codec<String> STRING = of(json -> json instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + json),
        s -> s == null ? DataResult.success(JsonNull.INSTANCE) : DataResult.success(new JsonPrimitive(s)));

    private static <N extends Number & Comparable<N>> Function<N, DataResult<N>> checkRange(N min, N max) {
        return value -> value.compareTo(min) >= 0 && value.compareTo(max) <= 0 ? DataResult.success(value)
            : DataResult.error(() -> "Value " + value + " outside of range [" + min + ":" + max + "]");
    }

    static Codec<Integer> intRange(int min, int max) { return INT.validate(checkRange(min, max)); }
    static Codec<Float> floatRange(float min, float max) { return FLOAT.validate(checkRange(min, max)); }
    static Codec<Double> doubleRange(double min, double max) { return DOUBLE.validate(checkRange(min, max)); }
}
