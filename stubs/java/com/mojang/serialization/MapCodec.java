/** Stand-in for DataFixerUpper's MapCodec (plain: reads and writes the entries of a JSON object). */
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Reads and writes entries of a Gson JsonObject directly, unlike DFU's MapCodec, which works
 * through DynamicOps and MapLike for any format.
 */
public abstract class MapCodec<A> {
    /** Decodes the value from the entries of {@code obj}. */
    public abstract DataResult<A> read(JsonObject obj);

    /** Adds the value's entries to {@code obj}. */
    public abstract DataResult<JsonObject> write(A value, JsonObject obj);

    public static <A> MapCodec<A> of(Function<JsonObject, DataResult<A>> reader, BiFunction<A, JsonObject, DataResult<JsonObject>> writer) {
        return new MapCodec<>() {
            @Override public DataResult<A> read(JsonObject obj) { return reader.apply(obj); }
            @Override public DataResult<JsonObject> write(A value, JsonObject obj) { return writer.apply(value, obj); }
        };
    }

    public static <A> MapCodec<A> unit(A value) { return unit(() -> value); }
    public static <A> MapCodec<A> unit(Supplier<A> value) { return of(obj -> DataResult.success(value.get()), (a, obj) -> DataResult.success(obj)); }

    public Codec<A> codec() {
        return Codec.of(json -> json.isJsonObject() ? read(json.getAsJsonObject()) : DataResult.error(() -> "Not an object: " + json),
            value -> write(value, new JsonObject()).map(obj -> (JsonElement) obj));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(obj -> read(obj).map(to), (s, obj) -> write(from.apply(s), obj));
    }

    @SuppressWarnings("unchecked")
    public <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return of(obj -> read(obj).flatMap(a -> to.apply(a).map(s -> (S) s)), (s, obj) -> from.apply(s).flatMap(a -> write((A) a, obj)));
    }

    public MapCodec<A> validate(Function<A, DataResult<A>> check) {
        return of(obj -> read(obj).flatMap(check), (a, obj) -> check.apply(a).flatMap(v -> write(v, obj)));
    }
}
