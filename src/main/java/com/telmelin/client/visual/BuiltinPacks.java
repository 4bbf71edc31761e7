/*
 * Registers one built-in resource pack and keeps its selection in the pack repository in step with
 * the config's newTextures flag. register() stores the id returned by the platform layer, and on
 * loaders other than Fabric it also reapplies the flag once the client has started. apply() edits
 * a copy of the selected list, and only writes it back and hands the repository to the options
 * object when an entry actually changed.
 */
package com.telmelin.client.visual;

import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.platform.ClientPlatform;
import com.telmelin.platform.Platform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3283;

public final class BuiltinPacks {
    /**
     * Pack id from builtinPack; null until register() runs, and Map.of throws on a null key, so
     * apply calls must come after register().
     */
    private static String newTextures;

    public static void register() {
        newTextures = ClientPlatform.get().builtinPack(
                "new_textures", class_2561.method_43471("pack.telmelin.new_textures"), true
        );

        if (!"Fabric".equals(Platform.get().loaderName())) {
            ClientPlatform.get().onClientStarted(client -> applyAll());
        }
    }

    public static void applyNewTextures() {
        apply(Map.of(newTextures, VBEClientConfig.get().newTextures));
    }

    private static void applyAll() {
        apply(Map.of(newTextures, VBEClientConfig.get().newTextures));
    }

    private static void apply(Map<String, Boolean> wanted) {
        class_310 client = class_310.method_1551();
        class_3283 repository = client.method_1520();
        // Works on a copy so the repository is only touched through method_14447 below.
        List<String> selected = new ArrayList<>(repository.method_29210());
        boolean changed = false;
        for (Map.Entry<String, Boolean> entry : wanted.entrySet()) {
            String id = entry.getKey();
            // Unknown ids are skipped, and so is an entry whose presence already equals the wanted
            // flag, so such an entry leaves changed false.
            if (repository.method_14449(id) == null || selected.contains(id) == entry.getValue()) {
                continue;
            }
            if (entry.getValue()) {
                selected.add(id);
            } else {
                selected.remove(id);
            }
            changed = true;
        }
        // With no change nothing is written, so calling this repeatedly with the same config is a
        // no-op.
        if (changed) {
            repository.method_14447(selected);
            client.field_1690.method_49598(repository);
        }
    }

    private BuiltinPacks() {
    }
}
