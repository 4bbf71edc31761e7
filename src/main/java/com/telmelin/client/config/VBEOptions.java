/*
 * Builds the option widgets for each settings category and sends every user change through one
 * shared deferral switch. Each builder captures the static pending map when the option is built.
 * An option built while deferring queues its change under its name, and finishChanges later runs
 * or drops the queue. Options built otherwise run the setter and save at once. get rebuilds the
 * visual and interface lists with deferral off and picks one option by name from BY_NAME. Tooltips
 * join a version tag, a translated description and optional reload or renderer notes.
 */
package com.telmelin.client.config;

import com.mojang.serialization.Codec;
import com.telmelin.client.debug.DebugStyle;
import com.telmelin.client.visual.Anisotropy;
import com.telmelin.client.visual.BuiltinPacks;
import com.telmelin.client.visual.Renderers;
import com.telmelin.config.VBEConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.stream.IntStream;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5244;
import net.minecraft.class_5250;
import net.minecraft.class_7172;
import net.minecraft.class_7919;

/**
 * Builds the extra options of every category. Client options read and write {@link VBEClientConfig};
 * common options read and write the {@link VBEConfig} field of the same name.
 */
public final class VBEOptions {

	/**
	 * Each constant carries the suffix of its title's translation key; VISUAL, for example, yields
	 * "options.telmelin.category.visual".
	 */
	public enum Category {
		UPDATES("updates"), VISUAL("visual"), INTERFACE("interface"),
		GAMEPLAY("gameplay"), DEBUG("debug"), PREVIEW("preview");

		private final String key;

		Category(String key) { this.key = key; }

		public class_2561 title() {
			return class_2561.method_43471("options.telmelin.category." + key);
		}
	}

	/** Changes held back while deferring, keyed by option name; {@code null} applies changes at once. */
	private static Map<String, Runnable> pending;

	/**
	 * Filled only by clientBool, clientInt and clientCycle, so get can never find a commonBool or
	 * the debug option; each rebuild overwrites the entries it creates.
	 */
	private static final Map<String, class_7172<?>> BY_NAME = new HashMap<>();

	/**
	 * The cycle value of texture_filtering is an index into this array, so this order is the
	 * stored mapping in both directions (setter and filteringIndex).
	 */
	private static final String[] FILTERINGS = {"none", "rgss", "anisotropic"};

	/**
	 * Replaces any map already held, so changes queued earlier and not yet finished are dropped.
	 */
	public static void deferChanges() { pending = new LinkedHashMap<>(); }

	/** Runs the held-back changes if {@code apply}, otherwise drops them, and stops deferring. */
	public static void finishChanges(boolean apply) {
		// Deferral is switched off before the queue runs, so it stays off even if one of the
		// changes throws part-way through; changes run in the order their names were first queued.
		Map<String, Runnable> changes = pending;
		pending = null;
		if (apply && changes != null) changes.values().forEach(Runnable::run);
	}

	/** Holds {@code change} in {@code sink} if there is one, otherwise runs it now. */
	private static void change(Map<String, Runnable> sink, String name, Runnable change) {
		// Putting an existing name replaces its earlier runnable while keeping its first position,
		// so only the last change per option runs, e.g. toggling a bool on, off, on queues one
		// change for true.
		if (sink != null) sink.put(name, change);
		else change.run();
	}

	/** Looks up a visual or interface option by name; options built here apply their changes at once. */
	public static class_7172<?> get(String name) {
		// Deferral is disabled during the rebuild so the returned option writes and saves
		// immediately; the finally block restores the caller's queue even when the name is unknown
		// and the lookup throws.
		Map<String, Runnable> saved = pending;
		pending = null;
		try {
			// Every call builds new option objects whose initial values are read from the current
			// config, so a lookup never returns a stale widget.
			BY_NAME.clear();
			create(Category.VISUAL);
			create(Category.INTERFACE);
			class_7172<?> option = BY_NAME.get(name);
			if (option == null) throw new IllegalArgumentException("Vanilla Backport Extras: no hay opción " + name);
			return option;
		} finally {
			pending = saved;
		}
	}

	/**
	 * Unknown names give -1 from indexOf, which is clamped to 0, i.e. "none"; "rgss" gives 1 and
	 * "anisotropic" gives 2.
	 */
	private static int filteringIndex(String name) {
		int index = Arrays.asList(FILTERINGS).indexOf(name);
		return Math.max(0, index);
	}

	public static List<class_7172<?>> create(Category category) {
		VBEClientConfig config = VBEClientConfig.get();
		VBEConfig.get();
		// Captured here for the debug option, which is built inline rather than through a builder
		// that reads pending itself.
		Map<String, Runnable> sink = pending;
		List<class_7172<?>> out = new ArrayList<>();
		switch (category) {
			case UPDATES -> {
				out.add(commonBool("updateBabies", "26.1", false));
			}
			case VISUAL -> {
				out.add(clientBool("new_lightmap", "26.1", config.newLightmap, value -> config.newLightmap = value));
				out.add(clientBool("improved_fog", "26.1", config.improvedFog, value -> config.improvedFog = value));
				out.add(clientBool("environmental_fog", "1.21.6", config.environmentalFog,
						value -> config.environmentalFog = value));
				out.add(clientBool("fixed_nether_fog", "1.21.11", config.fixedNetherFog,
						value -> config.fixedNetherFog = value));
				out.add(clientBool("blended_water_fog", "1.21.11", config.blendedWaterFog,
						value -> config.blendedWaterFog = value));
				out.add(clientBool("weather_sunsets", "1.21.11", config.weatherSunsets,
						value -> config.weatherSunsets = value));
				out.add(clientBool("new_textures", "1.21.2", config.newTextures, value -> {
					config.newTextures = value;
					BuiltinPacks.applyNewTextures();
				}));
				// A slider from 2 to 128 whose value is labelled through the "options.chunks" key.
				out.add(clientInt("cloud_range", "1.21.6", 2, 128, config.cloudRange, value -> config.cloudRange = value,
						value -> class_2561.method_43469("options.chunks", value)));
				out.add(clientInt("weather_radius", "1.21.11", 3, 10, config.weatherRadius,
						value -> config.weatherRadius = value,
						value -> class_2561.method_43469("options.telmelin.blocks", value)));
				// The value is divided by 20 and shown with two decimals, so 30 displays as "1.50"
				// and 40 as "2.00"; 0 shows a fixed caption from class_5244 instead of a duration.
				out.add(clientInt("chunk_fade", "26.1", 0, 40, config.chunkFade, value -> config.chunkFade = value,
						value -> value == 0 ? class_5244.field_24333
								: class_2561.method_43469("options.telmelin.seconds",
										String.format(Locale.ROOT, "%.2f", value / 20.0))));
				// The setter reads config.rgss() before storing the new filtering name, so
				// ModernOptions.applyFiltering receives the earlier state to compare against.
				out.add(clientCycle("texture_filtering", "1.21.11", 0, 2, filteringIndex(config.textureFiltering),
						value -> {
							boolean rgssBefore = config.rgss();
							config.textureFiltering = FILTERINGS[value];
							ModernOptions.applyFiltering(rgssBefore);
						}, value -> class_2561.method_43471("options.textureFiltering." + FILTERINGS[value])));
				// The stored value is clamped into 1..3 before becoming the initial value; the
				// label is 1 shifted left by it, so 1, 2 and 3 display as 2x, 4x and 8x.
				out.add(clientInt("max_anisotropy", "1.21.11", 1, 3, Math.max(1, Math.min(3, config.maxAnisotropyBit)),
						value -> {
							config.maxAnisotropyBit = value;
							Anisotropy.apply();
						}, value -> class_2561.method_43470((1 << value) + "x")));
				out.add(clientBool("far_beacon_beams", "1.21.5", config.farBeaconBeams,
						value -> config.farBeaconBeams = value));
				out.add(clientBool("modern_arrows", "1.21.2", config.modernArrows, value -> config.modernArrows = value));
				// The config field is assigned before the client call so that call runs with the
				// new value in place.
				out.add(clientBool("opaque_glow_tripwire", "26.1", config.opaqueGlowAndTripwire, value -> {
					config.opaqueGlowAndTripwire = value;
					class_310.method_1551().field_1769.method_3279();
				}));
				out.add(clientBool("modern_item_entities", "1.21.4", config.modernItemEntities,
						value -> config.modernItemEntities = value));
				out.add(clientBool("reduced_shield_glint", "1.21.2", config.reducedShieldGlint,
						value -> config.reducedShieldGlint = value));
				out.add(clientBool("new_air_bubbles", "1.21.2", config.newAirBubbles,
						value -> config.newAirBubbles = value));
				out.add(clientBool("show_vignette", "1.21.11", config.showVignette, value -> config.showVignette = value));
			}
			case INTERFACE -> {
				// Two-step cycle: 0 is labelled with the minimized key and 1 with the afk key.
				out.add(clientCycle("inactivity_fps_limit", "1.21.2", 0, 1, config.inactivityFpsLimit,
						value -> config.inactivityFpsLimit = value,
						value -> class_2561.method_43471(value == 0
								? "options.inactivityFpsLimit.minimized" : "options.inactivityFpsLimit.afk")));
				out.add(clientBool("new_slot_highlight", "1.21.2", config.newSlotHighlight, value -> config.newSlotHighlight = value));
				out.add(clientBool("chat_drafts", "1.21.9", config.chatDrafts, value -> config.chatDrafts = value));
				out.add(clientBool("save_chat_drafts", "1.21.9", config.saveChatDraftsOnEscape, value -> config.saveChatDraftsOnEscape = value));
				out.add(clientBool("multiple_key_binds", "1.21.9", config.multipleKeyBinds, value -> config.multipleKeyBinds = value));
				out.add(clientBool("toggle_attack", "1.21.9", config.toggleAttack, value -> config.toggleAttack = value));
				out.add(clientBool("toggle_use", "1.21.9", config.toggleUse, value -> config.toggleUse = value));
				out.add(clientBool("contextual_cursor", "1.21.9", config.contextualCursor, value -> config.contextualCursor = value));
				out.add(clientBool("high_contrast_block_outline", "1.21.2", config.highContrastBlockOutline, value -> config.highContrastBlockOutline = value));
				out.add(clientBool("pack_search", "1.21.9", config.packSearch, value -> config.packSearch = value));
				out.add(clientBool("world_options_in_pause", "26.1", config.worldOptionsInPause, value -> config.worldOptionsInPause = value));
			}
			case GAMEPLAY -> {
				// The third argument only decides whether the tooltip carries the needs-reload
				// note; it does not change how the value is stored.
				out.add(commonBool("slimeSneakNoFallDamage", "1.21.2", false));
				out.add(commonBool("shorterPortalCooldowns", "1.21.2", false));
				out.add(commonBool("wolvesEatFish", "1.21.2", false));
				out.add(commonBool("batsAnyHeight", "1.21.2", false));
				out.add(commonBool("noSpawnInvulnerability", "1.21.4", false));
				out.add(commonBool("waterBreathingRestoresAir", "1.21.4", false));
				out.add(commonBool("glideOrSneakStopsSprint", "1.21.4", false));
				out.add(commonBool("anyToolDrops", "1.21.4", false));
				out.add(commonBool("fireNeedsNearbyPlayer", "1.21.5", false));
				out.add(commonBool("nameTagRecipe", "26.1", true));
				out.add(commonBool("undeadHorsesDontPanic", "26.1", true));
				out.add(commonBool("babyPolarBearsIgnoreFoxes", "26.1", true));
				out.add(commonBool("spectatorPortals", "26.3", false));
				out.add(commonBool("endermanShulkerFixes", "26.3", false));
				out.add(commonBool("armadilloNoBallInLiquid", "26.3", false));
				out.add(commonBool("pearlResetsMomentum", "26.3", false));
				out.add(commonBool("sunHelmetEnchantments", "26.3", false));
				out.add(commonBool("shieldBeforeTools", "26.3", false));
				out.add(commonBool("anyMushroomStew", "26.3", true));
				out.add(commonBool("adultSoundVariants", "26.1", false));
				out.add(commonBool("copperTrumpet", "26.1", false));
				out.add(commonBool("newBlockSounds", "1.21.2", false));
				out.add(commonBool("newWanderingTrades", "1.21.5", false));
				out.add(commonBool("raidSpawnHeight", "1.21.2", false));
				out.add(commonBool("shearsRemoveEquipment", "1.21.6", false));
				out.add(commonBool("salmonSizes", "1.21.2", false));
				out.add(commonBool("bannerPatternItems", "1.21.2", true));
				out.add(commonBool("sculkHearsMelting", "26.3", false));
				out.add(commonBool("persistentMobsIdle", "26.3", false));
				out.add(commonBool("itemNamesToEntities", "1.21.5", false));
				out.add(commonBool("randomTicksInLoadedChunks", "1.21.5", false));
				out.add(commonBool("blendedCollars", "1.21.4", false));
				out.add(commonBool("experienceOrbsBounce", "1.21.4", false));
				out.add(commonBool("mobEquipmentRules", "1.21.4", false));
				out.add(commonBool("breezeNoMinRange", "1.21.2", false));
				out.add(commonBool("bedBounce75", "26.2", false));
				out.add(commonBool("nameTagTrades", "26.1", true));
				out.add(commonBool("stonecutterShortcuts", "26.1", true));
				out.add(commonBool("projectileHitMargin", "1.21.6", false));
				out.add(commonBool("horsesEatCarrots", "1.21.6", false));
				out.add(commonBool("elytraClimbable", "1.21.5", false));
				out.add(commonBool("deadBushOnFarmland", "1.21.5", true));
				out.add(commonBool("itemRarities", "1.21.2", true));
				out.add(commonBool("splashPotionDistance", "1.21.2", false));
				out.add(commonBool("pumpkinHidesMapMarker", "1.21.2", false));
				out.add(commonBool("projectileWorldBorder", "1.21.2", false));
			}
			// A single cycling option over every DebugStyle constant; the config stores the
			// style's serialized name, and the codec maps strings back through DebugStyle.byName.
			case DEBUG -> out.add(new class_7172<DebugStyle>("options.telmelin.debug_screen",
					value -> tooltip("debug_screen", "1.21.9", false),
					(caption, style) -> style.caption(),
					new class_7172.class_7173<>(Arrays.asList(DebugStyle.values()),
							Codec.STRING.xmap(DebugStyle::byName, DebugStyle::serializedName)),
					DebugStyle.byName(config.debugScreen),
					style -> change(sink, "debug_screen", () -> {
						config.debugScreen = style.serializedName();
						VBEClientConfig.save();
					})));
			case PREVIEW -> {
				out.add(commonBool("previewIceCaves", "26.4", true));
				out.add(commonBool("previewFrostbite", "26.4", true));
				out.add(commonBool("previewIceItems", "26.4", true));
				out.add(commonBool("previewSnowOnPackedIce", "26.4", false));
				out.add(commonBool("previewSnowballKnockback", "26.4", false));
				out.add(commonBool("previewIceSounds", "26.4", false));
				out.add(commonBool("previewMushroomPlacement", "26.4", false));
				out.add(commonBool("previewBrittleIce", "26.4", true));
				out.add(commonBool("previewJukeboxPlaylists", "26.4", false));
				out.add(commonBool("previewIceFaceCulling", "26.4", true));
				out.add(commonBool("previewPackedIceBricks", "26.4", true));
				out.add(commonBool("previewIceAmbience", "26.4", false));
				out.add(clientBool("preview_sky_occluder", "26.4", config.previewSkyOccluder,
						value -> config.previewSkyOccluder = value));
			}
			default -> {
			}
		}
		return out;
	}

	/** Options that only take effect on the OpenGL renderer. */
	private static boolean needsOpenGl(String name) {
		// Only these two names receive the Vulkan note in tooltip.
		return List.of("new_lightmap", "weather_radius").contains(name);
	}

	/**
	 * The change runs the setter and then saves the client config, either immediately or when the
	 * queue captured here is finished.
	 */
	private static class_7172<Boolean> clientBool(String name, String version, boolean initial,
												  Consumer<Boolean> setter) {
		Map<String, Runnable> sink = pending;
		class_7172<Boolean> option = class_7172.method_41750("options.telmelin." + name,
				value -> tooltip(name, version, false), initial,
				value -> change(sink, name, () -> {
					setter.accept(value);
					VBEClientConfig.save();
				}));
		BY_NAME.put(name, option);
		return option;
	}

	/**
	 * A slider bounded to min..max whose caption is the option caption and the label's text
	 * combined through the "options.generic_value" key.
	 */
	private static class_7172<Integer> clientInt(String name, String version, int min, int max, int initial,
												 Consumer<Integer> setter, IntFunction<class_2561> label) {
		Map<String, Runnable> sink = pending;
		class_7172<Integer> option = new class_7172<>("options.telmelin." + name,
				value -> tooltip(name, version, false),
				(caption, value) -> class_2561.method_43469("options.generic_value", caption, label.apply(value)),
				new class_7172.class_7174(min, max),
				initial,
				value -> change(sink, name, () -> {
					setter.accept(value);
					VBEClientConfig.save();
				}));
		BY_NAME.put(name, option);
		return option;
	}

	/** An integer option that cycles through {@code min..max} instead of using a slider. */
	private static class_7172<Integer> clientCycle(String name, String version, int min, int max, int initial,
												   Consumer<Integer> setter, IntFunction<class_2561> label) {
		Map<String, Runnable> sink = pending;
		// Inclusive range, so min 0 and max 2 give the values [0, 1, 2] to cycle through.
		List<Integer> values = IntStream.rangeClosed(min, max).boxed().toList();
		// Unlike clientInt, the caption is the label alone, without the option's own caption.
		class_7172<Integer> option = new class_7172<>("options.telmelin." + name,
				value -> tooltip(name, version, false),
				(caption, value) -> label.apply(value),
				new class_7172.class_7173<>(values, Codec.INT),
				initial,
				value -> change(sink, name, () -> {
					setter.accept(value);
					VBEClientConfig.save();
				}));
		BY_NAME.put(name, option);
		return option;
	}

	/** A boolean backed by the public {@link VBEConfig} field named {@code field}, set by reflection. */
	private static class_7172<Boolean> commonBool(String field, String version, boolean needsReload) {
		Map<String, Runnable> sink = pending;
		return class_7172.method_41750("options.telmelin." + field,
				value -> tooltip(field, version, needsReload), VBEConfig.get().option(field),
				value -> change(sink, field, () -> {
					try {
						// getField only finds public fields; a reflection failure is rethrown as
						// IllegalStateException, so VBEConfig.save is skipped for that change.
						VBEConfig.class.getField(field).setBoolean(VBEConfig.get(), value);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
					VBEConfig.save();
				}));
	}

	private static class_7919 tooltip(String name, String version, boolean needsReload) {
		// The tooltip starts with the version in brackets, e.g. "[1.21.2] ", followed by the
		// option's translated ".tooltip" text, each in its own colour.
		class_5250 out = class_2561.method_43470("[" + version + "] ").method_27692(class_124.field_1065)
				.method_10852(class_2561.method_43471("options.telmelin." + name + ".tooltip")
						.method_27692(class_124.field_1068));
		// The optional notes are each appended on their own new line after the description.
		if (needsReload) out.method_27693("\n")
				.method_10852(class_2561.method_43471("options.telmelin.needs_reload")
						.method_27692(class_124.field_1080));
		// The Vulkan note is added only when Renderers.vulkan() is true and the name is one of the
		// OpenGL-only options.
		if (Renderers.vulkan() && needsOpenGl(name)) out.method_27693("\n")
				.method_10852(class_2561.method_43471("options.telmelin.no_vulkan")
						.method_27692(class_124.field_1061));
		return class_7919.method_47407(out);
	}

	private VBEOptions() {}
}
