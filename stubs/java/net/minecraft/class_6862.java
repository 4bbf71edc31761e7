/** Stand-in for Minecraft 1.21.1's TagKey (plain: a tag's members are read from data/<ns>/tags/<registry>/<path>.json on the class path). */
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Unlike the game, which binds tag members when data packs load, this stub reads tag JSON straight
 * from every matching file on the class path, in class loader order. It caches each tag's resolved
 * ids in MEMBERS for the life of the process.
 */
public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    private static final Map<class_6862<?>, Set<class_2960>> MEMBERS = Collections.synchronizedMap(new HashMap<>());

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_6862<>(registry, id); }

    @Override public String toString() { return "TagKey[" + comp_326.method_29177() + " / " + comp_327 + "]"; }

    /** Whether the tag, with the tags it names ("#ns:path"), holds {@code id}. */
    public boolean contains(class_2960 id) { return id != null && members().contains(id); }

    public Set<class_2960> members() {
        Set<class_2960> cached = MEMBERS.get(this);
        if (cached == null) {
            cached = Collections.unmodifiableSet(resolve(new HashSet<>()));
            MEMBERS.put(this, cached);
        }
        return cached;
    }

    private String directory() { return "data/" + comp_327.method_12836() + "/tags/" + comp_326.method_29177().method_12832() + "/"; }

    private Set<class_2960> resolve(Set<class_6862<?>> visiting) {
        Set<class_2960> out = new LinkedHashSet<>();
        // A tag already visited adds nothing, so a cycle resolves quietly here where the game
        // reports an error.
        if (!visiting.add(this)) return out;
        try {
            Enumeration<URL> files = class_156.classLoader().getResources(directory() + comp_327.method_12832() + ".json");
            while (files.hasMoreElements()) {
                JsonObject json;
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    json = JsonParser.parseReader(reader).getAsJsonObject();
                }
                if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
                if (!json.has("values")) continue;
                for (JsonElement value : json.getAsJsonArray("values")) {
                    // An object entry contributes only its id; its required flag is ignored,
                    // unlike in the game.
                    String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                    if (entry.startsWith("#")) {
                        out.addAll(new class_6862<T>(comp_326, class_2960.method_60654(entry.substring(1))).resolve(visiting));
                    } else {
                        out.add(class_2960.method_60654(entry));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    /** Every tag of a registry found on the class path that holds {@code id}. */
    public static <T> Stream<class_6862<T>> tagsContaining(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        String dir = "/tags/" + registry.method_29177().method_12832() + "/";
        Set<class_6862<T>> tags = new LinkedHashSet<>();
        for (String path : class_156.listResources("data/")) {
            int at = path.indexOf(dir);
            if (at < 0 || !path.endsWith(".json") || path.indexOf('/', 5) != at) continue;
            tags.add(method_40092(registry, class_2960.method_60655(path.substring(5, at), path.substring(at + dir.length(), path.length() - 5))));
        }
        return tags.stream().filter(tag -> tag.contains(id));
    }
}
