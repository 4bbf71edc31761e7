/*
 * Works out each F3 entry's status from client config. A non-null debugEntries map wins; when it
 * is null, the status comes from the named profile. The first edit copies the whole profile into
 * the map, and from then on the map overrides the profile until loadProfile clears it. visible,
 * anyAlwaysOn, syncRenderers and toggle all build on status.
 */
package com.telmelin.client.debug;

import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.mixin.client.debug.DebugRendererAccessor;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_310;

/** Estado de cada entrada F3, guardado en {@code debugEntries}; sin guardar, el perfil {@code debugProfile}. */
public final class DebugState {
    public static boolean usesEntries() {
        // Entries are used for every style except VANILLA.
        return DebugStyle.byName(VBEClientConfig.get().debugScreen) != DebugStyle.VANILLA;
    }

    public static DebugStatus status(String entry) {
        Map<String, String> saved = VBEClientConfig.get().debugEntries;
        // With no saved map, an entry missing from the profile counts as NEVER.
        if (saved == null) return profile(VBEClientConfig.get().debugProfile).getOrDefault(entry, DebugStatus.NEVER);
        // The saved text must match an enum name exactly; a missing or unknown value falls back to
        // NEVER.
        for (DebugStatus status : DebugStatus.values()) {
            if (status.name().equals(saved.get(entry))) return status;
        }
        return DebugStatus.NEVER;
    }

    public static void set(String entry, DebugStatus status) {
        VBEClientConfig config = VBEClientConfig.get();
        if (config.debugEntries == null) {
            // The first edit copies the whole current profile, so every other entry keeps the
            // status it showed before.
            Map<String, String> copy = new LinkedHashMap<>();
            profile(config.debugProfile).forEach((name, value) -> copy.put(name, value.name()));
            config.debugEntries = copy;
        }
        // NEVER is stored as absence, which matches status reading a missing entry as NEVER.
        if (status == DebugStatus.NEVER) config.debugEntries.remove(entry);
        else config.debugEntries.put(entry, status.name());
        // Every single change writes the config to disk at once.
        VBEClientConfig.save();
    }

    /** Vuelve a un perfil: se olvidan los cambios sueltos. */
    public static void loadProfile(String profile) {
        VBEClientConfig.get().debugProfile = profile;
        VBEClientConfig.get().debugEntries = null;
        VBEClientConfig.save();
    }

    private static Map<String, DebugStatus> profile(String name) {
        // Any name other than "performance", null included, gives the default profile.
        return "performance".equals(name) ? DebugEntries.PERFORMANCE_PROFILE : DebugEntries.DEFAULT_PROFILE;
    }

    public static boolean visible(String entry, boolean overlayOpen) {
        DebugStatus status = status(entry);
        // ALWAYS_ON is always visible; IN_OVERLAY only while F3 is open; NEVER never.
        return status == DebugStatus.ALWAYS_ON || overlayOpen && status == DebugStatus.IN_OVERLAY;
    }

    public static boolean anyAlwaysOn() {
        return DebugEntries.all().keySet().stream().anyMatch(entry -> status(entry) == DebugStatus.ALWAYS_ON);
    }

    /** Bordes de chunk y cajas de colisión siguen a sus entradas. */
    public static void syncRenderers(class_310 mc, boolean overlayOpen) {
        ((DebugRendererAccessor) mc.field_1709).telmelin$setRenderChunkborder(visible(DebugEntries.CHUNK_BORDERS, overlayOpen));
        // Hitbox rendering follows the ENTITY_HITBOXES entry, just as chunk borders follow
        // CHUNK_BORDERS on the line above.
        mc.method_1561().method_3955(visible(DebugEntries.ENTITY_HITBOXES, overlayOpen));
    }

    /** Como F3+tecla en 1.21.9: con F3 abierto alterna "en F3"; cerrado, "siempre". Devuelve si queda visible. */
    public static boolean toggle(String entry, boolean overlayOpen) {
        // Example: NEVER becomes IN_OVERLAY with F3 open and ALWAYS_ON with it closed; ALWAYS_ON
        // always returns to NEVER.
        DebugStatus next = switch (status(entry)) {
            case ALWAYS_ON -> DebugStatus.NEVER;
            case IN_OVERLAY -> overlayOpen ? DebugStatus.NEVER : DebugStatus.ALWAYS_ON;
            case NEVER -> overlayOpen ? DebugStatus.IN_OVERLAY : DebugStatus.ALWAYS_ON;
        };
        set(entry, next);
        // The renderers are synced right away, so chunk borders and hitboxes change without
        // waiting for the next HUD render.
        syncRenderers(class_310.method_1551(), overlayOpen);
        return next != DebugStatus.NEVER;
    }

    private DebugState() {}
}
