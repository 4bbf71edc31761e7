/*
 * Filters the raw recipe JSON map at the start of the recipe manager's apply, so the rest of apply
 * only sees the filtered map. A recipe is dropped when its result id is in this mod's namespace
 * and its path maps to a disabled Update. When every Update is enabled, the input map is returned
 * as it is.
 */
package com.telmelin.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.config.Update;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1863;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1863.class)
public abstract class RecipeManagerUpdatesMixin {

    @ModifyVariable(method = "apply(Ljava/util/Map;Lnet/minecraft/server/packs/resources/ResourceManager;Lnet/minecraft/util/profiling/ProfilerFiller;)V",
                    at = @At("HEAD"), argsOnly = true)
    private Map<class_2960, JsonElement> telmelin$withoutDisabledUpdates(Map<class_2960, JsonElement> recipes) {
        // ANDs together the enabled flags of all Update values. If there are no values, this stays
        // true and nothing is filtered.
        boolean allOn = true;
        for (Update update : Update.values()) {
            allOn &= update.enabled();
        }
        if (allOn) {
            return recipes;
        }

        // Drop recipes whose result belongs to a disabled update.
        Map<class_2960, JsonElement> out = new LinkedHashMap<>(recipes.size());
        // Entries are copied into a new LinkedHashMap in the input's order. The map passed in is
        // not changed.
        recipes.forEach((id, json) -> {
            if (!telmelin$disabledResult(json)) {
                out.put(id, json);
            }
        });
        return out;
    }

    @Unique
    private static boolean telmelin$disabledResult(JsonElement json) {
        // Arrays and primitives at the top level are always kept.
        if (!json.isJsonObject()) {
            return false;
        }
        JsonElement result = ((JsonObject) json).get("result");
        // Two result shapes are read: a plain string id, or an object with an "id" member. Any
        // other shape leaves id null, and the recipe is kept.
        String id = null;
        if (result != null && result.isJsonPrimitive()) {
            id = result.getAsString();
        } else if (result != null && result.isJsonObject() && ((JsonObject) result).has("id")) {
            id = ((JsonObject) result).get("id").getAsString();
        }

        class_2960 location = id == null ? null : class_2960.method_12829(id);
        if (location != null && VanillaBackportExtras.isOwn(location)) {
            // The lookup uses only the path. A path with no matching Update gives null, and the
            // recipe is kept.
            Update update = Update.ofPath(location.method_12832());
            return update != null && !update.enabled();
        }
        return false;
    }
}
