/** Stand-in for Minecraft 1.21.1's RecipeManager (plain: only what this mod calls). */
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1863 {
    private final Map<class_2960, JsonElement> recipes = new LinkedHashMap<>();

    /** Loads the recipe JSONs found by the resource reload (kept as read; recipes are not parsed). */
    public void method_20705(Map<class_2960, JsonElement> map, class_3300 resourceManager, class_3695 profiler) {
        recipes.clear();
        recipes.putAll(map);
    }

    /** Stand-in helper: the recipe JSONs kept by the last load, by id. */
    public Map<class_2960, JsonElement> recipes() { return recipes; }
}
