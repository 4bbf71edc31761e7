/*
 * Runs the shared client setup, then registers a factory so the mod list can open VBEConfigScreen
 * on top of the screen passed in as parent.
 */
package com.telmelin.neoforge;

import com.telmelin.client.VanillaBackportExtrasClient;
import com.telmelin.client.config.VBEConfigScreen;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

final class NeoForgeClientEntry {
    static void init(ModContainer container) {
        VanillaBackportExtrasClient.init();
        container.registerExtensionPoint(IConfigScreenFactory.class, (mod, parent) -> new VBEConfigScreen(parent));
    }

    private NeoForgeClientEntry() {
    }
}
