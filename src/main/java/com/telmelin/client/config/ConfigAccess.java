/*
 * Registers one HUD callback through ClientPlatform that stops early unless DebugState uses
 * entries, field_1842 is false and method_53536 reports false. Otherwise it syncs DebugState's
 * renderers and draws through DebugHud only when some entry is always on.
 */
package com.telmelin.client.config;

import com.telmelin.client.debug.DebugHud;
import com.telmelin.client.debug.DebugState;
import com.telmelin.platform.ClientPlatform;

import net.minecraft.class_310;

/** Draws the always-on debug entries on the HUD while the debug overlay is closed. */
public final class ConfigAccess {
    public static void init() {
        ClientPlatform.get().onHud((graphics, deltaTracker) -> {
            class_310 mc = class_310.method_1551();

            if (!DebugState.usesEntries() || mc.field_1690.field_1842) {
                return;
            }

            boolean f3 = mc.method_53526().method_53536();
            if (f3) {
                return;
            }

            DebugState.syncRenderers(mc, false);

            if (DebugState.anyAlwaysOn()) {
                DebugHud.render(graphics, mc, false, null);
            }
        });
    }

    private ConfigAccess() {}
}
