/** Stand-in for Minecraft 1.21.1's ShaderStage (plain: only what this mod calls). */
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_281 {
    /** Compiled source text per shader id (stand-in: nothing is sent to a GPU). */
    public static final Map<Integer, String> COMPILED = new HashMap<>();
    private static int nextId = 1;

    public static int method_34416(class_282 type, String name, InputStream stream, String domain, class_5913 loader) throws IOException {
        String source = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        String text = loader != null ? String.join("\n", loader.method_34229(source)) : source;
        int id = nextId++;
        COMPILED.put(id, text);
        return id;
    }

    public enum class_282 {
        field_1530,
        field_1531;
    }
}
