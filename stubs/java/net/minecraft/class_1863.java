/** Stand-in for Minecraft 1.21.1's RecipeManager (plain: only what this mod calls). */
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_1863 {
    private static class_1863 standIn;
    private final Map<class_2960, JsonElement> recipes = new LinkedHashMap<>();

    /** Loads the recipe JSONs found by the resource reload (kept as read; recipes are not parsed). */
    public void method_20705(Map<class_2960, JsonElement> map, class_3300 resourceManager, class_3695 profiler) {
        recipes.clear();
        recipes.putAll(map);
    }

    /** Stand-in helper: the recipe JSONs kept by the last load, by id. */
    public Map<class_2960, JsonElement> recipes() { return recipes; }

    /** Stand-in: the server's recipe manager, loaded once (through method_20705) from the data/<ns>/recipe/ JSONs on the class path. */
    public static synchronized class_1863 standIn() {
        if (standIn != null) return standIn;
        Map<class_2960, JsonElement> map = new LinkedHashMap<>();
        for (String path : class_156.listResources("data/")) {
            int at = path.indexOf("/recipe/");
            if (at < 0 || !path.endsWith(".json") || path.indexOf('/', 5) != at) continue;
            try (Reader reader = new InputStreamReader(class_156.classLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
                map.put(class_2960.method_60655(path.substring(5, at), path.substring(at + 8, path.length() - 5)), JsonParser.parseReader(reader));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        standIn = new class_1863();
        standIn.method_20705(map, null, null);
        return standIn;
    }

    /** The first recipe of the type that matches the input; the stand-in reads shapeless crafting recipes only. */
    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        for (Map.Entry<class_2960, JsonElement> entry : recipes.entrySet()) {
            if (type != class_3956.field_17545 || !entry.getValue().isJsonObject()) continue;
            JsonObject json = entry.getValue().getAsJsonObject();
            if (!json.has("type") || !json.get("type").getAsString().equals("minecraft:crafting_shapeless")) continue;
            T recipe = (T) new Shapeless(json);
            if (recipe.method_8115(input, world)) return Optional.of(new class_8786<>(entry.getKey(), recipe));
        }
        return Optional.empty();
    }

    /** A shapeless crafting recipe as its JSON: each {"item": id} ingredient takes one of the input's stacks. */
    private record Shapeless(JsonObject json) implements class_3955 {
        @Override
        public boolean method_8115(class_9694 input, class_1937 world) {
            List<class_2960> left = new ArrayList<>();
            for (int i = 0; i < input.method_59983(); i++) if (!input.method_59984(i).method_7960()) left.add(class_7923.field_41178.method_10221(input.method_59984(i).method_7909()));
            for (JsonElement ingredient : json.getAsJsonArray("ingredients")) {
                // Tag ingredients never match here, unlike Minecraft, where any item in the tag
                // counts.
                if (!ingredient.isJsonObject() || !ingredient.getAsJsonObject().has("item") || !left.remove(class_2960.method_60654(ingredient.getAsJsonObject().get("item").getAsString()))) return false;
            }
            return left.isEmpty();
        }

        @Override
        public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
            JsonObject result = json.getAsJsonObject("result");
            return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(result.get("id").getAsString())), result.has("count") ? result.get("count").getAsInt() : 1);
        }
    }
}
