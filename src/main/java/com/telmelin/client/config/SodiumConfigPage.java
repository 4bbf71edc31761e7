/*
 * Registers the mod's visual toggles on a page in Sodium's options menu, and builds two more
 * integer-option groups that callers place themselves. Every option reads and writes a field of
 * the object from VBEClientConfig.get() through a setter and getter pair, and
 * VBEClientConfig::save, its storage handler, writes the whole config file when a value changes.
 * One name string yields the option id, the text key options.telmelin.<name> and the tooltip key
 * <name>.tooltip.
 */
package com.telmelin.client.config;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.client.visual.Anisotropy;

import java.util.Arrays;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.caffeinemc.mods.sodium.api.config.ConfigEntryPoint;
import net.caffeinemc.mods.sodium.api.config.option.OptionImpact;
import net.caffeinemc.mods.sodium.api.config.structure.BooleanOptionBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.ConfigBuilder;
import net.caffeinemc.mods.sodium.api.config.structure.OptionGroupBuilder;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/** Página "Vanilla Backport Extras" en el menú de Opciones de Sodium. */
public class SodiumConfigPage implements ConfigEntryPoint {

    /**
     * Builds four named groups of boolean options and adds them in light, fog, sky, render order
     * to one page registered under the mod id.
     */
    public void registerConfigLate(ConfigBuilder builder) {
        VBEClientConfig c = VBEClientConfig.get();
        // Falls back to an empty version string when no mod container with this id is found.
        String version = FabricLoader.getInstance().getModContainer("telmelin")
                .map(m -> m.getMetadata().getVersion().getFriendlyString()).orElse("");

        OptionGroupBuilder light = builder.createOptionGroup().setName(text("group.light"));
        light.addOption(bool(builder, "new_lightmap", OptionImpact.LOW, v -> c.newLightmap = v, () -> c.newLightmap));

        OptionGroupBuilder fog = builder.createOptionGroup().setName(text("group.fog"));
        fog.addOption(bool(builder, "improved_fog", OptionImpact.MEDIUM, v -> c.improvedFog = v, () -> c.improvedFog));
        fog.addOption(bool(builder, "environmental_fog", OptionImpact.MEDIUM, v -> c.environmentalFog = v, () -> c.environmentalFog));
        fog.addOption(bool(builder, "fixed_nether_fog", OptionImpact.LOW, v -> c.fixedNetherFog = v, () -> c.fixedNetherFog));
        fog.addOption(bool(builder, "blended_water_fog", OptionImpact.LOW, v -> c.blendedWaterFog = v, () -> c.blendedWaterFog));

        OptionGroupBuilder sky = builder.createOptionGroup().setName(text("group.sky"));
        sky.addOption(bool(builder, "weather_sunsets", OptionImpact.LOW, v -> c.weatherSunsets = v, () -> c.weatherSunsets));

        OptionGroupBuilder render = builder.createOptionGroup().setName(text("group.render"));
        render.addOption(bool(builder, "far_beacon_beams", OptionImpact.LOW, v -> c.farBeaconBeams = v, () -> c.farBeaconBeams));
        render.addOption(bool(builder, "reduced_shield_glint", OptionImpact.LOW, v -> c.reducedShieldGlint = v, () -> c.reducedShieldGlint));

        builder.registerModOptions("telmelin", "Vanilla Backport Extras", version)
                .addPage(builder.createOptionPage()
                        .setName(text("page.visuals"))
                        .addOptionGroup(light)
                        .addOptionGroup(fog)
                        .addOptionGroup(sky)
                        .addOptionGroup(render));
    }

    /**
     * Returns an unnamed group of five integer options without adding it to a page; texture
     * filtering is the only one that stores a string rather than its slider value.
     */
    public static OptionGroupBuilder qualityGroup(ConfigBuilder builder) {
        VBEClientConfig c = VBEClientConfig.get();
        OptionGroupBuilder group = builder.createOptionGroup();
        // The step of 2 offers only even values from 2 to 128.
        group.addOption(builder.createIntegerOption(VanillaBackportExtras.modId("cloud_range"))
                .setName(text("cloud_range")).setTooltip(text("cloud_range.tooltip"))
                .setImpact(OptionImpact.MEDIUM).setRange(2, 128, 2).setDefaultValue(64)
                .setValueFormatter(v -> class_2561.method_43469("options.chunks", v))
                .setBinding(v -> c.cloudRange = v, () -> c.cloudRange)
                .setStorageHandler(VBEClientConfig::save));
        group.addOption(builder.createIntegerOption(VanillaBackportExtras.modId("weather_radius"))
                .setName(text("weather_radius")).setTooltip(text("weather_radius.tooltip"))
                .setImpact(OptionImpact.MEDIUM).setRange(3, 10, 1).setDefaultValue(10)
                .setValueFormatter(v -> class_2561.method_43469("options.telmelin.blocks", v))
                .setBinding(v -> c.weatherRadius = v, () -> c.weatherRadius)
                .setStorageHandler(VBEClientConfig::save));
        // Slider index 0, 1 and 2 map to none, rgss and anisotropic, matching the range 0..2 below
        // and the strings that VBEClientConfig.rgss() and anisotropy() compare against.
        String[] filterings = {"none", "rgss", "anisotropic"};
        // The getter turns the stored string back into an index, so rgss reads as 1; null or an
        // unknown string gives indexOf -1, which Math.max raises to 0, shown as none.
        group.addOption(builder.createIntegerOption(VanillaBackportExtras.modId("texture_filtering"))
                .setName(text("texture_filtering")).setTooltip(text("texture_filtering.tooltip"))
                .setImpact(OptionImpact.MEDIUM).setRange(0, 2, 1).setDefaultValue(0)
                .setValueFormatter(v -> class_2561.method_43471("options.textureFiltering." + filterings[v]))
                .setBinding(v -> c.textureFiltering = filterings[v],
                        () -> Math.max(0, Arrays.asList(filterings).indexOf(c.textureFiltering)))
                .setStorageHandler(VBEClientConfig::save)
                .setApplyHook(state -> {
                    // Unlike max_anisotropy below, which only calls Anisotropy.apply, this hook
                    // also calls method_3279 on field_1769 after it.
                    Anisotropy.apply();
                    class_310.method_1551().field_1769.method_3279();
                }));
        // Stores the exponent, not the multiplier: the label is 1 << v, so 1, 2 and 3 show 2x, 4x
        // and 8x. The getter clamps a stored value into 1..3, so 5 reads as 3.
        group.addOption(builder.createIntegerOption(VanillaBackportExtras.modId("max_anisotropy"))
                .setName(text("max_anisotropy")).setTooltip(text("max_anisotropy.tooltip"))
                .setImpact(OptionImpact.MEDIUM).setRange(1, 3, 1).setDefaultValue(2)
                .setValueFormatter(v -> class_2561.method_43470((1 << v) + "x"))
                .setBinding(v -> c.maxAnisotropyBit = v, () -> Math.max(1, Math.min(3, c.maxAnisotropyBit)))
                .setStorageHandler(VBEClientConfig::save)
                .setApplyHook(state -> Anisotropy.apply()));
        // Stored in ticks and shown as v / 20.0 seconds to two decimals with Locale.ROOT: the
        // default 15 shows 0.75, and 0 shows the options.off label instead.
        group.addOption(builder.createIntegerOption(VanillaBackportExtras.modId("chunk_fade"))
                .setName(text("chunk_fade")).setTooltip(text("chunk_fade.tooltip"))
                .setImpact(OptionImpact.LOW).setRange(0, 40, 1).setDefaultValue(15)
                .setValueFormatter(v -> v == 0 ? class_2561.method_43471("options.off")
                        : class_2561.method_43469("options.telmelin.seconds", String.format(Locale.ROOT, "%.2f", v / 20.0)))
                .setBinding(v -> c.chunkFade = v, () -> c.chunkFade)
                .setStorageHandler(VBEClientConfig::save));
        return group;
    }

    /**
     * One two-state option: 0 is labelled minimized, 1 afk, default 1.
     */
    public static OptionGroupBuilder generalGroup(ConfigBuilder builder) {
        VBEClientConfig c = VBEClientConfig.get();
        OptionGroupBuilder group = builder.createOptionGroup();
        group.addOption(builder.createIntegerOption(VanillaBackportExtras.modId("inactivity_fps_limit"))
                .setName(text("inactivity_fps_limit")).setTooltip(text("inactivity_fps_limit.tooltip"))
                .setImpact(OptionImpact.LOW).setRange(0, 1, 1).setDefaultValue(1)
                .setValueFormatter(v -> class_2561.method_43471(v == 0
                        ? "options.inactivityFpsLimit.minimized" : "options.inactivityFpsLimit.afk"))
                .setBinding(v -> c.inactivityFpsLimit = v, () -> c.inactivityFpsLimit)
                .setStorageHandler(VBEClientConfig::save));
        return group;
    }

    /**
     * Each boolean option made here defaults to true and saves through VBEClientConfig::save.
     */
    private static BooleanOptionBuilder bool(ConfigBuilder builder, String name, OptionImpact impact,
                                             Consumer<Boolean> setter, Supplier<Boolean> getter) {
        return builder.createBooleanOption(VanillaBackportExtras.modId(name))
                .setName(text(name))
                .setTooltip(text(name + ".tooltip"))
                .setImpact(impact)
                .setDefaultValue(true)
                .setBinding(setter, getter)
                .setStorageHandler(VBEClientConfig::save);
    }

    /**
     * Prefixes the key, so group.fog becomes options.telmelin.group.fog.
     */
    private static class_2561 text(String key) {
        return class_2561.method_43471("options.telmelin." + key);
    }
}
