/** Stand-in for Minecraft 1.21.1's ShaderProgram (plain: reads its program JSON and shader files; keeps its uniforms and samplers). */
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5944 implements AutoCloseable {
    private final String name;
    private final class_293 format;
    private final Map<String, Object> samplers = new LinkedHashMap<>();
    private final List<String> samplerNames = new ArrayList<>();
    private final Map<String, class_278> uniforms = new HashMap<>();

    public class_5944(String name, class_293 format) {
        this.name = name;
        this.format = format;
    }

    /** Loads shaders/core/<name>.json and the shaders it names (a namespaced name reads that namespace, as Fabric API lets it); a missing file throws. */
    public class_5944(class_5912 factory, String name, class_293 format) throws IOException {
        this(name, format);
        class_2960 id = class_2960.method_60654(name);
        JsonObject json;
        try (Reader reader = resource(factory, id.method_45136("shaders/core/" + id.method_12832() + ".json")).method_43039()) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // A JSON without samplers or uniforms throws here; the game treats both arrays as
        // optional.
        for (JsonElement sampler : json.getAsJsonArray("samplers")) this.method_34580(sampler);
        for (JsonElement uniform : json.getAsJsonArray("uniforms")) this.method_34584(uniform);
        stage(factory, class_281.class_282.field_1530, json.get("vertex").getAsString(), ".vsh");
        stage(factory, class_281.class_282.field_1531, json.get("fragment").getAsString(), ".fsh");
    }

    private static void stage(class_5912 factory, class_281.class_282 type, String name, String extension) throws IOException {
        class_2960 id = class_2960.method_60654(name);
        try (InputStream in = resource(factory, id.method_45136("shaders/core/" + id.method_12832() + extension)).method_14482()) {
            class_281.method_34416(type, name, in, id.method_12836(), null);
        }
    }

    private static class_3298 resource(class_5912 factory, class_2960 id) throws FileNotFoundException {
        return factory.method_14486(id).orElseThrow(() -> new FileNotFoundException(id.toString()));
    }

    private void method_34580(JsonElement json) { this.samplerNames.add(json.getAsJsonObject().get("name").getAsString()); }

    private void method_34584(JsonElement json) {
        String uniform = json.getAsJsonObject().get("name").getAsString();
        this.uniforms.put(uniform, new class_278(uniform));
    }

    public String getName() { return this.name; }

    public void method_34583(String name, Object sampler) { this.samplers.put(name, sampler); }

    /** The texture bound to that sampler when the program draws: only the samplers it declares are bound. */
    public Object getSampler(String name) { return this.samplerNames.contains(name) ? this.samplers.get(name) : null; }

    /** A uniform the program does not declare keeps nothing (the game hands out its default uniform). */
    public class_278 method_35785(String name) { return this.uniforms.getOrDefault(name, new class_278(name)); }

    /**
     * Frees nothing; the game deletes the GL program and closes its uniforms.
     */
    @Override
    public void close() {}
}
