/** Stand-in for Minecraft 1.21.1's TextureManager (plain: textures by id; an unknown id gets a texture on first use). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, class_1044> textures = new HashMap<>();

    public void method_4616(class_2960 id, class_1044 texture) { this.textures.put(id, texture); }

    public class_1044 method_4619(class_2960 id) {
        // Nothing is read from resources.
        return this.textures.computeIfAbsent(id, key -> key.method_12832().startsWith("textures/atlas/") ? new class_1059(key) : new class_1044() {});
    }
}
