/** Stand-in for Minecraft 1.21.1's IntProvider (plain: constant, uniform, biased_to_bottom and clamped, read from JSON). */
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

/**
 * Reads int providers from JSON and draws from them, but only constant, uniform, biased_to_bottom
 * and clamped exist in this stub. The game's weighted_list and clamped_normal types come back here
 * as an unknown-type error, and a clamped source must itself be one of these four.
 */
public abstract class class_6017 {
    public static final Codec<class_6017> field_33450 = Codec.of(class_6017::read, p -> DataResult.success(((Simple) p).toJson()));
    public static final Codec<class_6017> field_33451 = field_33450.validate(p -> p.method_35009() >= 1 ? DataResult.success(p)
        : DataResult.error(() -> "Value provider too low: 1 [" + p.method_35009() + "-" + p.method_35011() + "]"));

    public abstract int method_35008(class_5819 random);

    public abstract int method_35009();

    public abstract int method_35011();

    public static class_6017 constant(int value) { return new Simple("constant", value, value, null); }
    public static class_6017 uniform(int min, int max) { return new Simple("uniform", min, max, null); }

    private static DataResult<class_6017> read(JsonElement json) {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) return DataResult.success(constant(json.getAsInt()));
        if (!json.isJsonObject()) return DataResult.error(() -> "Not an int provider: " + json);
        JsonObject obj = json.getAsJsonObject();
        String type = obj.has("type") ? obj.get("type").getAsString().replace("minecraft:", "") : "";
        try {
            if (type.equals("constant")) return DataResult.success(constant(obj.get("value").getAsInt()));
            int min = obj.get("min_inclusive").getAsInt(), max = obj.get("max_inclusive").getAsInt();
            if (max < min) return DataResult.error(() -> "Max must be at least min, min_inclusive: " + min + ", max_inclusive: " + max);
            return switch (type) {
                case "uniform", "biased_to_bottom" -> DataResult.success(new Simple(type, min, max, null));
                case "clamped" -> read(obj.get("source")).map(source -> new Simple(type, min, max, source));
                default -> DataResult.error(() -> "Unknown int provider type: " + type);
            };
        } catch (RuntimeException e) {
            return DataResult.error(() -> "Bad int provider " + json + ": " + e.getMessage());
        }
    }

    private static final class Simple extends class_6017 {
        private final String type;
        private final int min, max;
        private final class_6017 source;

        Simple(String type, int min, int max, class_6017 source) { this.type = type; this.min = min; this.max = max; this.source = source; }

        @Override
        public int method_35008(class_5819 random) {
            return switch (type) {
                case "constant" -> min;
                case "uniform" -> min + random.method_43048(max - min + 1);
                case "biased_to_bottom" -> min + random.method_43048(random.method_43048(max - min + 1) + 1);
                default -> class_3532.method_15340(source.method_35008(random), min, max);
            };
        }

        @Override public int method_35009() { return source == null ? min : Math.max(min, source.method_35009()); }
        @Override public int method_35011() { return source == null ? max : Math.min(max, source.method_35011()); }

        JsonElement toJson() {
            if (type.equals("constant")) return new JsonPrimitive(min);
            JsonObject obj = new JsonObject();
            obj.addProperty("type", "minecraft:" + type);
            if (source != null) obj.add("source", ((Simple) source).toJson());
            obj.addProperty("min_inclusive", min);
            obj.addProperty("max_inclusive", max);
            return obj;
        }

        @Override public String toString() { return type.equals("constant") ? "[" + min + "]" : type + "[" + min + "-" + max + "]"; }
    }
}
