package com.telmelin.client.input;

import com.telmelin.mixin.client.input.KeyMappingAccessor;

import java.util.List;
import java.util.Map;

import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.jetbrains.annotations.Nullable;

/** Las teclas fijas de 1.21.1 (F3, F3+C, F1, F4, botón central del espectador) como asignaciones de Controles. */
public final class ModernKeys {
    private static final String DEBUG = "key.categories.debug";
    private static final String SPECTATOR = "key.categories.spectator";
    private static final int KEY_C = 67;

    @Nullable public static class_304 debugModifier;
    @Nullable public static class_304 debugOverlay;
    @Nullable public static class_304 debugCrash;
    @Nullable public static class_304 toggleGui;
    @Nullable public static class_304 toggleSpectatorShaderEffects;
    @Nullable public static class_304 spectatorHotbar;

    /** Crea las asignaciones nuevas y añade sus categorías al orden de Controles (1.21.1 falla con una categoría desconocida). */
    public static List<class_304> create(Map<String, Integer> categoryOrder) {
        // Missing categories go after the current count. With 7 entries, SPECTATOR gets 8, and
        // then DEBUG gets 9 because the map has grown.
        categoryOrder.putIfAbsent(SPECTATOR, categoryOrder.size() + 1);
        categoryOrder.putIfAbsent(DEBUG, categoryOrder.size() + 1);
        // The overlay and the modifier share the same default key. Only translateDebugKey tells C
        // apart.
        debugOverlay = new class_304("key.debug.overlay", 292, DEBUG);
        debugModifier = new class_304("key.debug.modifier", 292, DEBUG);
        debugCrash = new class_304("key.debug.crash", KEY_C, DEBUG);
        toggleGui = new class_304("key.toggleGui", 290, "key.categories.misc");
        toggleSpectatorShaderEffects = new class_304("key.toggleSpectatorShaderEffects", 293, SPECTATOR);
        // This is a mouse binding. keyOf never returns its code and falls back to the vanilla
        // value.
        spectatorHotbar = new class_304("key.spectatorHotbar", class_3675.class_307.field_1672, 2, SPECTATOR);
        return List.of(debugOverlay, debugModifier, debugCrash, toggleGui, toggleSpectatorShaderEffects, spectatorHotbar);
    }

    /** La tecla del teclado asignada; la de vanilla si no hay asignación o es del ratón (sin tecla: -1, ninguna coincide). */
    public static int keyOf(@Nullable class_304 mapping, int original) {
        if (mapping == null) return original;
        class_3675.class_306 key = ((KeyMappingAccessor) mapping).telmelin$key();
        // Only keyboard bindings count. A mouse button code would otherwise be read as a key code.
        return key.method_1442() == class_3675.class_307.field_1668 ? key.method_1444() : original;
    }

    /** Igual, para consultar si está pulsada: GLFW no consulta la tecla -1, así que sin tecla queda la de vanilla. */
    public static int heldKeyOf(@Nullable class_304 mapping, int original) {
        int key = keyOf(mapping, original);
        return key == -1 ? original : key;
    }

    /** F3+C (copiar posición) va con la tecla de "forzar fallo", que en vanilla es la misma C. */
    public static int translateDebugKey(int key) {
        // Before create() has run, keys pass through unchanged.
        if (debugCrash == null) return key;
        int crash = heldKeyOf(debugCrash, KEY_C);
        // The crash key stands in for C. C itself maps to -1 so it matches nothing, unless it is
        // still the crash key. With default bindings, crash == C and C stays C.
        return key == crash ? KEY_C : key == KEY_C ? -1 : key;
    }

    private ModernKeys() {}
}
