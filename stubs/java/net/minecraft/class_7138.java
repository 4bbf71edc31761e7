/** Stand-in for Minecraft 1.21.1's NoiseConfig (plain: only what this mod calls). */
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_7138 {
    private final long seed;
    private final Map<class_5321<class_5216.class_5487>, class_5216> samplers = new HashMap<>();
    private final class_6544.class_6552 multiNoiseSampler = new class_6544.class_6552();

    public class_7138(long seed) { this.seed = seed; }

    /** The sampler of a noise, its parameters read from data/<ns>/worldgen/noise/<path>.json on the class path. */
    public class_5216 method_41558(class_5321<class_5216.class_5487> key) {
        return samplers.computeIfAbsent(key, k -> {
            class_2960 id = k.method_29177();
            class_5216.class_5487 params = readParameters("data/" + id.method_12836() + "/worldgen/noise/" + id.method_12832() + ".json");
            // The seed is the world seed XORed with the id's string hash, not Minecraft's random
            // split by noise id, so the samples differ from the game's.
            return new class_5216(seed ^ id.toString().hashCode(), params);
        });
    }

    private static class_5216.class_5487 readParameters(String path) {
        try (InputStream in = class_7138.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("No noise parameters at " + path);
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray amplitudes = json.getAsJsonArray("amplitudes");
            double[] values = new double[amplitudes.size()];
            for (int i = 0; i < values.length; i++) values[i] = amplitudes.get(i).getAsDouble();
            return new class_5216.class_5487(json.get("firstOctave").getAsInt(), values);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Built with no arguments, not from the world's noise router as in Minecraft.
     */
    public class_6544.class_6552 method_42371() { return multiNoiseSampler; }
}
