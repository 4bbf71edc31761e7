/*
 * Builds and caches option objects for extra settings stored in VBEClientConfig, plus a graphics
 * preset option, and every change callback writes its config field and saves. Choosing any preset
 * but custom pushes fixed values into eleven vanilla options and six of the extra ones. A later
 * change to any of these members switches the preset to custom. The static applyingPreset flag
 * separates those preset and sync writes from user edits. registerVanillaMembers must run for
 * vanilla changes to count, and refresh keeps an open options screen's widgets in step with values
 * written in code.
 */
package com.telmelin.client.config;

import com.mojang.serialization.Codec;
import com.telmelin.client.visual.Anisotropy;
import com.telmelin.client.visual.Renderers;
import com.telmelin.mixin.client.options.OptionsSubScreenAccessor;
import com.telmelin.mixin.client.options.WindowAccessor;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_1041;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_339;
import net.minecraft.class_353;
import net.minecraft.class_4063;
import net.minecraft.class_4066;
import net.minecraft.class_4667;
import net.minecraft.class_5365;
import net.minecraft.class_5676;
import net.minecraft.class_6597;
import net.minecraft.class_7172;
import net.minecraft.class_7919;

import org.jetbrains.annotations.Nullable;

/**
 * Extra options backed by {@link VBEClientConfig}, and the graphics preset that drives them
 * together with a set of vanilla options.
 */
public final class ModernOptions {
    /**
     * True while applyPreset, syncFromConfig or markCustom write option values; while it is set,
     * onOptionChanged ignores changes, changed() skips markCustom and applyPreset returns at once,
     * so writes made in code never count as user edits.
     */
    private static boolean applyingPreset;
    /**
     * Used as an identity set whose values are always true: only these exact option objects count
     * as preset members. Vanilla members come from registerVanillaMembers, and each extra member
     * adds itself when its getter first builds it.
     */
    private static final Map<class_7172<?>, Boolean> PRESET_MEMBERS = new IdentityHashMap<>();

    private static VBEClientConfig config() {
        return VBEClientConfig.get();
    }

    /**
     * Must run before changes to these vanilla options can mark the preset custom; registering an
     * option twice just overwrites its entry.
     */
    public static void registerVanillaMembers(class_315 options) {
        for (class_7172<?> option
                : List.of(
                        options.method_41805(),
                        options.method_42503(),
                        options.method_41798(),
                        options.method_42510(),
                        options.method_41792(),
                        options.method_42528(),
                        options.method_42475(),
                        options.method_42563(),
                        options.method_42435(),
                        options.method_42517(),
                        options.method_57702())) {
            PRESET_MEMBERS.put(option, true);
        }
    }

    /**
     * Change hook for any option: it ignores non-members and any change made while a preset or
     * sync write is in progress.
     */
    public static void onOptionChanged(class_7172<?> option) {
        if (applyingPreset || !PRESET_MEMBERS.containsKey(option)) {
            return;
        }

        markCustom();
    }

    /**
     * With no preset option built yet, or one already at CUSTOM, only the stored name is updated,
     * and it is saved only if it differed. Otherwise the option itself is set to CUSTOM; its
     * callback stores and saves the name, and applyPreset then does nothing for CUSTOM.
     */
    private static void markCustom() {
        if (graphicsPreset == null || graphicsPreset.method_41753() == Preset.CUSTOM) {
            if (!"custom".equals(config().graphicsPreset)) {
                config().graphicsPreset = "custom";
                VBEClientConfig.save();
            }

            return;
        }

        // Raised so the write below counts as one made in code, not a user edit.
        applyingPreset = true;

        try {
            graphicsPreset.method_41748(Preset.CUSTOM);
        } finally {
            applyingPreset = false;
        }

        refresh(graphicsPreset);
    }

    private ModernOptions() {}

    /**
     * Shared tail of the member options' callbacks: it persists, then switches the preset to
     * custom unless applyPreset or syncFromConfig made the change.
     */
    private static void changed() {
        VBEClientConfig.save();

        if (!applyingPreset) {
            markCustom();
        }
    }

    public enum Preset {
        FAST("fast"), FANCY("fancy"), FABULOUS("fabulous"), CUSTOM("custom");

        final String name;

        Preset(String name) {
            this.name = name;
        }

        /**
         * Any name that matches no constant, null included, falls back to CUSTOM.
         */
        static Preset byName(String name) {
            for (Preset preset : values()) {
                if (preset.name.equals(name)) {
                    return preset;
                }
            }

            return CUSTOM;
        }
    }

    public enum Filtering {
        NONE("none"), RGSS("rgss"), ANISOTROPIC("anisotropic");

        final String name;

        Filtering(String name) {
            this.name = name;
        }

        /**
         * Any unmatched name, null included, falls back to NONE.
         */
        static Filtering byName(String name) {
            for (Filtering filtering : values()) {
                if (filtering.name.equals(name)) {
                    return filtering;
                }
            }

            return NONE;
        }
    }

    private static class_7172<Boolean> exclusiveFullscreen;

    public static class_7172<Boolean> exclusiveFullscreen() {
        if (exclusiveFullscreen == null) {
            class_2561 on = class_2561.method_43471("options.exclusiveFullscreen.on.tooltip");
            class_2561 off = class_2561.method_43471("options.exclusiveFullscreen.off.tooltip");
            // The tooltip text follows the value, and the initial value is read from config when
            // the option is first built.
            exclusiveFullscreen = class_7172.method_41750("options.exclusiveFullscreen", v -> class_7919.method_47407(v ? on : off), config().exclusiveFullscreen, newValue -> {
                config().exclusiveFullscreen = newValue;
                VBEClientConfig.save();
                class_1041 window = class_310.method_1551().method_22683();

                // Only when method_4498 reports true is the mode re-applied through the accessor
                // and method_15993 called; otherwise the value is just stored and saved.
                if (window.method_4498()) {
                    ((WindowAccessor) (Object) window).telmelin$setMode();
                    class_310.method_1551().method_15993();
                }
            });
        }

        return exclusiveFullscreen;
    }

    private static class_7172<Preset> graphicsPreset;

    public static class_7172<Preset> graphicsPreset() {
        if (graphicsPreset == null) {
            List<Preset> values = Arrays.asList(Preset.values());
            // Backed by indices 0 to 3 of Preset.values(): values::get turns an index into a
            // preset and ordinal turns it back, so index 2 gives FABULOUS. The stored string goes
            // through byName and name, and the label key is built from the name, for example
            // options.graphics.fabulous.
            graphicsPreset = new class_7172<>("options.graphics.preset", class_7172.method_42717(class_2561.method_43471("options.graphics.preset.tooltip")), (component, preset) -> class_315.method_41783(component, class_2561.method_43471("options.graphics." + preset.name)), new class_7172.class_7174(0, values.size() - 1).method_42414(values::get, Preset::ordinal), Codec.STRING.xmap(Preset::byName, preset -> preset.name), Preset.byName(config().graphicsPreset), preset -> {
                config().graphicsPreset = preset.name;
                VBEClientConfig.save();
                applyPreset(preset);
            });
        }

        return graphicsPreset;
    }

    private static class_7172<Boolean> cutoutLeaves;
    private static class_7172<Boolean> improvedTransparency;

    public static class_7172<Boolean> cutoutLeaves() {
        if (cutoutLeaves == null) {
            // Starts from cutoutLeavesValue, so an unset config entry shows the derived value; any
            // change stores an explicit value, then calls method_3279 on field_1769.
            cutoutLeaves = class_7172.method_41750("options.cutoutLeaves", class_7172.method_42717(class_2561.method_43471("options.cutoutLeaves.tooltip")), cutoutLeavesValue(), value -> {
                config().cutoutLeaves = value;
                changed();
                class_310.method_1551().field_1769.method_3279();
            });
            PRESET_MEMBERS.put(cutoutLeaves, true);
        }

        return cutoutLeaves;
    }

    /**
     * An explicit config value wins; when it is null, leaves follow method_42534 and are true for
     * any value other than field_25427.
     */
    public static boolean cutoutLeavesValue() {
        Boolean leaves = config().cutoutLeaves;
        return leaves != null ? leaves : class_310.method_1551().field_1690.method_42534().method_41753() != class_5365.field_25427;
    }

    public static class_7172<Boolean> improvedTransparency() {
        if (improvedTransparency == null) {
            // Not read from config: the initial value is true exactly when method_42534 currently
            // holds field_25429.
            improvedTransparency = class_7172.method_41750("options.improvedTransparency", class_7172.method_42717(class_2561.method_43471("options.improvedTransparency.tooltip")), class_310.method_1551().field_1690.method_42534().method_41753() == class_5365.field_25429, value -> {
                config().improvedTransparency = value;

                // cutoutLeavesValue derives from method_42534, which changes below; pinning an
                // unset leaves value first keeps it steady, since going from field_25427 to
                // field_25429 would otherwise turn the derived leaves value from false to true.
                if (config().cutoutLeaves == null) {
                    config().cutoutLeaves = cutoutLeavesValue();
                }
                changed();

                class_310.method_1551().field_1690.method_42534().method_41748(value ? class_5365.field_25429 : class_5365.field_25428);
            });
            PRESET_MEMBERS.put(improvedTransparency, true);
        }

        return improvedTransparency;
    }

    private static class_7172<Filtering> textureFiltering;

    public static class_7172<Filtering> textureFiltering() {
        if (textureFiltering == null) {
            class_7919 none = class_7919.method_47407(class_2561.method_43471("options.textureFiltering.none.tooltip"));
            class_7919 rgss = class_7919.method_47407(class_2561.method_43471("options.textureFiltering.rgss.tooltip"));
            class_7919 anisotropic = class_7919.method_47407(class_2561.method_43471("options.textureFiltering.anisotropic.tooltip"));
            // Cycles through the three Filtering constants with one tooltip each; label keys come
            // from the constant's name, for example options.textureFiltering.rgss.
            textureFiltering = new class_7172<>("options.textureFiltering", filtering -> switch (filtering) {
                case NONE -> none;
                case RGSS -> rgss;
                case ANISOTROPIC -> anisotropic;
            }, (component, filtering) -> class_2561.method_43471("options.textureFiltering." + filtering.name), new class_7172.class_7173<>(Arrays.asList(Filtering.values()), Codec.STRING.xmap(Filtering::byName, mode -> mode.name)), Filtering.byName(config().textureFiltering), filtering -> {
                // Read before the new name is written so applyFiltering can compare rgss() before
                // and after.
                boolean rgssBefore = config().rgss();
                config().textureFiltering = filtering.name;
                changed();
                applyFiltering(rgssBefore);
            });
            PRESET_MEMBERS.put(textureFiltering, true);
        }

        return textureFiltering;
    }

    private static class_7172<Integer> maxAnisotropyBit;

    /** Steps 1 to 3: their power is the multiplier, 2x to 8x. */
    public static class_7172<Integer> maxAnisotropyBit() {
        if (maxAnisotropyBit == null) {
            // The stored bit is clamped into 1..3 for the initial value, so 0 becomes 1 and 5
            // becomes 3; each change calls Anisotropy.apply after saving.
            maxAnisotropyBit = new class_7172<>("options.maxAnisotropy", class_7172.method_42717(class_2561.method_43471("options.maxAnisotropy.tooltip")), (component, bit) -> class_315.method_41783(component, class_2561.method_43469("options.multiplier", Integer.toString(1 << bit))), new class_7172.class_7174(1, 3), Math.max(1, Math.min(3, config().maxAnisotropyBit)), value -> {
                config().maxAnisotropyBit = value;
                changed();
                Anisotropy.apply();
            });
            PRESET_MEMBERS.put(maxAnisotropyBit, true);
        }

        return maxAnisotropyBit;
    }

    /**
     * Takes rgss() as it was before a filtering change. Anisotropy.apply always runs, but the
     * second call happens only when rgss() changed: field_1769.method_3279 when Renderers.sodium()
     * is true, method_1521 otherwise.
     */
    public static void applyFiltering(boolean rgssBefore) {
        Anisotropy.apply();

        if (rgssBefore != config().rgss()) {
            if (Renderers.sodium()) {
                class_310.method_1551().field_1769.method_3279();
            } else {
                class_310.method_1551().method_1521();
            }
        }
    }

    private static class_7172<Integer> cloudRange;

    public static class_7172<Integer> cloudRange() {
        if (cloudRange == null) {
            // Range 2 to 128, labelled in chunks; the initial value is taken from config as
            // stored.
            cloudRange = new class_7172<>("options.renderCloudsDistance", class_7172.method_42399(), (component, value) -> class_315.method_41783(component, class_2561.method_43469("options.chunks", value)), new class_7172.class_7174(2, 128), config().cloudRange, value -> {
                config().cloudRange = value;
                changed();
            });
            PRESET_MEMBERS.put(cloudRange, true);
        }

        return cloudRange;
    }

    private static class_7172<Integer> weatherRadius;

    public static class_7172<Integer> weatherRadius() {
        if (weatherRadius == null) {
            weatherRadius = new class_7172<>("options.weatherRadius", class_7172.method_42717(class_2561.method_43471("options.weatherRadius.tooltip")), (component, value) -> class_315.method_41783(component, class_2561.method_43469("options.blocks", value)), new class_7172.class_7174(3, 10), config().weatherRadius, value -> {
                config().weatherRadius = value;
                changed();
            });
            PRESET_MEMBERS.put(weatherRadius, true);
        }

        return weatherRadius;
    }

    /**
     * This and every option after it save directly instead of going through changed(), and none is
     * a preset member, so editing them never switches the preset to custom.
     */
    private static class_7172<Boolean> vignette;

    public static class_7172<Boolean> vignette() {
        if (vignette == null) {
            vignette = class_7172.method_41750("options.vignette", class_7172.method_42717(class_2561.method_43471("options.vignette.tooltip")), config().showVignette, value -> {
                config().showVignette = value;
                VBEClientConfig.save();
            });
        }

        return vignette;
    }

    private static class_7172<Integer> chunkFade;

    public static class_7172<Integer> chunkFade() {
        if (chunkFade == null) {
            // Stored in twentieths of a second and shown with two decimals: 30 gives 1.50, 0 shows
            // the none label, and the 0..40 range tops out at 2.00.
            chunkFade = new class_7172<>("options.chunkFade", class_7172.method_42717(class_2561.method_43471("options.chunkFade.tooltip")), (component, value) -> class_315.method_41783(component, value <= 0 ? class_2561.method_43471("options.chunkFade.none") : class_2561.method_43469("options.chunkFade.seconds", String.format(Locale.ROOT, "%.2f", value / 20.0))), new class_7172.class_7174(0, 40), config().chunkFade, value -> {
                config().chunkFade = value;
                VBEClientConfig.save();
            });
        }

        return chunkFade;
    }

    private static class_7172<Integer> sprintWindow;

    public static class_7172<Integer> sprintWindow() {
        if (sprintWindow == null) {
            // 0 is labelled off; 1 to 10 show the number itself.
            sprintWindow = new class_7172<>("options.sprintWindow", class_7172.method_42717(class_2561.method_43471("options.sprintWindow.tooltip")), (component, value) -> class_315.method_41783(component, value == 0 ? class_2561.method_43471("options.off") : class_2561.method_43469("options.value", value)), new class_7172.class_7174(0, 10), config().sprintWindow, value -> {
                config().sprintWindow = value;
                VBEClientConfig.save();
            });
        }

        return sprintWindow;
    }

    private static class_7172<Boolean> quitShortcuts;

    public static class_7172<Boolean> quitShortcuts() {
        if (quitShortcuts == null) {
            quitShortcuts = class_7172.method_41750("options.quitShortcuts", class_7172.method_42717(class_2561.method_43471("options.quitShortcuts.tooltip")), config().quitShortcuts, value -> {
                config().quitShortcuts = value;
                VBEClientConfig.save();
            });
        }

        return quitShortcuts;
    }

    private static class_7172<Boolean> invertMouseX;

    public static class_7172<Boolean> invertMouseX() {
        if (invertMouseX == null) {
            invertMouseX = class_7172.method_41751("options.invertMouseX", config().invertMouseX, value -> {
                config().invertMouseX = value;
                VBEClientConfig.save();
            });
        }

        return invertMouseX;
    }

    private static class_7172<Boolean> allowCursorChanges;

    public static class_7172<Boolean> allowCursorChanges() {
        if (allowCursorChanges == null) {
            allowCursorChanges = class_7172.method_41750("options.allowCursorChanges", class_7172.method_42717(class_2561.method_43471("options.allowCursorChanges.tooltip")), config().contextualCursor, value -> {
                config().contextualCursor = value;
                VBEClientConfig.save();
            });
        }

        return allowCursorChanges;
    }

    /** Sets every member option to the preset's value, then writes the vanilla options file. */
    private static void applyPreset(Preset preset) {
        // Returns for CUSTOM, which has no values, and while the flag is raised, which is how the
        // preset writes made by markCustom and syncFromConfig avoid re-applying a preset.
        if (preset == Preset.CUSTOM || applyingPreset) {
            return;
        }

        class_315 options = class_310.method_1551().field_1690;
        // Every member callback sees the flag, so changed() skips markCustom and the preset stays
        // as chosen instead of turning custom after the first write.
        applyingPreset = true;

        try {
            // Each case writes the same seventeen options, and the getters build and register the
            // extra ones if needed. cutoutLeaves is written before improvedTransparency, whose
            // callback pins an unset leaves value before it changes method_42534.
            switch (preset) {
                case FAST -> {
                    set(options.method_41805(), 1);
                    set(options.method_42503(), 8);
                    set(options.method_41798(), class_6597.field_34788);
                    set(options.method_42510(), 6);
                    set(options.method_41792(), false);
                    set(options.method_42528(), class_4063.field_18163);
                    set(options.method_42475(), class_4066.field_18198);
                    set(options.method_42563(), 2);
                    set(options.method_42435(), false);
                    set(options.method_42517(), 0.75);
                    set(options.method_57702(), 2);
                    set(cloudRange(), 32);
                    set(cutoutLeaves(), false);
                    set(improvedTransparency(), false);
                    set(weatherRadius(), 5);
                    set(maxAnisotropyBit(), 1);
                    set(textureFiltering(), Filtering.NONE);
                }
                case FANCY -> {
                    set(options.method_41805(), 2);
                    set(options.method_42503(), 16);
                    set(options.method_41798(), class_6597.field_34789);
                    set(options.method_42510(), 12);
                    set(options.method_41792(), true);
                    set(options.method_42528(), class_4063.field_18164);
                    set(options.method_42475(), class_4066.field_18197);
                    set(options.method_42563(), 4);
                    set(options.method_42435(), true);
                    set(options.method_42517(), 1.0);
                    set(options.method_57702(), 5);
                    set(cloudRange(), 64);
                    set(cutoutLeaves(), true);
                    set(improvedTransparency(), false);
                    set(weatherRadius(), 10);
                    set(maxAnisotropyBit(), 1);
                    set(textureFiltering(), Filtering.RGSS);
                }
                case FABULOUS -> {
                    set(options.method_41805(), 2);
                    set(options.method_42503(), 32);
                    set(options.method_41798(), class_6597.field_34789);
                    set(options.method_42510(), 12);
                    set(options.method_41792(), true);
                    set(options.method_42528(), class_4063.field_18164);
                    set(options.method_42475(), class_4066.field_18197);
                    set(options.method_42563(), 4);
                    set(options.method_42435(), true);
                    set(options.method_42517(), 1.25);
                    set(options.method_57702(), 5);
                    set(cloudRange(), 128);
                    set(cutoutLeaves(), true);
                    set(improvedTransparency(), true);
                    set(weatherRadius(), 10);
                    set(maxAnisotropyBit(), 2);
                    set(textureFiltering(), Filtering.ANISOTROPIC);
                }
                default -> {}
            }
        } finally {
            // Cleared in finally so an exception from a callback cannot leave every later change
            // ignored.
            applyingPreset = false;
        }

        options.method_1640();
    }

    /**
     * Writes and refreshes only when the value differs, so options already at the preset value are
     * not touched; value must be non-null because equals is called on it.
     */
    private static <T> void set(class_7172<T> option, T value) {
        if (!value.equals(option.method_41753())) {
            option.method_41748(value);
            refresh(option);
        }
    }

    /**
     * Acts only when the current screen is a class_4667 whose accessor returns a list. A
     * class_5676 widget for the option is set to its current value and a Resyncable is told to
     * re-read; any other widget, or none, is left alone.
     */
    private static void refresh(class_7172<?> option) {
        if (class_310.method_1551().field_1755 instanceof class_4667 screen) {
            @Nullable class_353 list = ((OptionsSubScreenAccessor) screen).telmelin$list();

            if (list == null) {
                return;
            }

            class_339 widget = list.method_31046(option);

            if (widget instanceof class_5676 cycle) {
                cycle.method_32605(option.method_41753());
            } else if (widget instanceof Resyncable slider) {
                slider.telmelin$resync();
            }
        }
    }

    /**
     * Re-reads config into every option already built, with the flag raised so callbacks neither
     * mark custom nor apply the preset. Options not built yet are skipped because their getters
     * read config on first call; anisotropy is clamped as in its getter.
     */
    public static void syncFromConfig() {
        VBEClientConfig c = config();
        applyingPreset = true;

        try {
            if (graphicsPreset != null) {
                graphicsPreset.method_41748(Preset.byName(c.graphicsPreset));
            }

            if (textureFiltering != null) {
                textureFiltering.method_41748(Filtering.byName(c.textureFiltering));
            }

            if (cutoutLeaves != null) {
                cutoutLeaves.method_41748(cutoutLeavesValue());
            }

            if (maxAnisotropyBit != null) {
                maxAnisotropyBit.method_41748(Math.max(1, Math.min(3, c.maxAnisotropyBit)));
            }

            if (cloudRange != null) {
                cloudRange.method_41748(c.cloudRange);
            }

            if (weatherRadius != null) {
                weatherRadius.method_41748(c.weatherRadius);
            }

            if (vignette != null) {
                vignette.method_41748(c.showVignette);
            }

            if (chunkFade != null) {
                chunkFade.method_41748(c.chunkFade);
            }

            if (exclusiveFullscreen != null) {
                exclusiveFullscreen.method_41748(c.exclusiveFullscreen);
            }

            if (sprintWindow != null) {
                sprintWindow.method_41748(c.sprintWindow);
            }

            if (quitShortcuts != null) {
                quitShortcuts.method_41748(c.quitShortcuts);
            }

            if (invertMouseX != null) {
                invertMouseX.method_41748(c.invertMouseX);
            }

            if (allowCursorChanges != null) {
                allowCursorChanges.method_41748(c.contextualCursor);
            }
        } finally {
            applyingPreset = false;
        }
    }

    /** A slider widget that can re-read its option's current value. */
    public interface Resyncable {
        /**
         * Called by refresh when a slider's option was changed in code.
         */
        void telmelin$resync();
    }
}
