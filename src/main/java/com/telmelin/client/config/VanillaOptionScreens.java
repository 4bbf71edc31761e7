/*
 * Builds the option lists for the vanilla video, controls and mouse screens, mixing vanilla
 * options, ModernOptions entries and extra options fetched by name from VBEOptions. The video,
 * controls and mouse builders first call ModernOptions.syncFromConfig, so the modern options
 * reflect the stored config. video also registers the vanilla members and adds section headers
 * plus a fullscreen-mode option bound to the window's monitor. The accessibility and chat helpers
 * each return one extra option.
 */
package com.telmelin.client.config;

import java.util.Optional;

import net.minecraft.class_1041;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_313;
import net.minecraft.class_315;
import net.minecraft.class_319;
import net.minecraft.class_353;
import net.minecraft.class_7172;
import net.minecraft.class_7842;

/**
 * Vanilla option screens with the extra options placed among the vanilla ones.
 */
public final class VanillaOptionScreens {

	/** Adds a full-width section title to the list. */
	private static void header(class_353 list, String key) {
		// The title is a fixed 310 by 20 text widget styled with two formatting codes and added to
		// the list as an entry of its own.
		class_310 minecraft = class_310.method_1551();
		class_7842 title = new class_7842(310, 20, class_2561.method_43471(key)
				.method_27695(class_124.field_1073, class_124.field_1067), minecraft.field_1772).method_48597();
		list.method_20407(title, null);
	}

	/**
	 * Each lookup rebuilds the visual and interface lists, so the returned option is fresh and
	 * applies its changes immediately even while VBEOptions is deferring.
	 */
	private static class_7172<?> vbe(String name) {
		return VBEOptions.get(name);
	}

	public static void video(class_353 list, class_315 options) {
		// Syncing comes before registering and building so the ModernOptions values placed in the
		// list reflect the current config.
		ModernOptions.syncFromConfig();
		ModernOptions.registerVanillaMembers(options);
		header(list, "options.video.display.header");
		list.method_20406(fullscreenResolution());
		list.method_20408(new class_7172<?>[]{
				options.method_42524(),
				options.method_42433(),
				vbe("inactivity_fps_limit"),
				options.method_42474(),
				options.method_42447(),
				ModernOptions.exclusiveFullscreen(),
				options.method_42473(),
		});
		header(list, "options.video.quality.header");
		list.method_20406(ModernOptions.graphicsPreset());
		list.method_20408(new class_7172<?>[]{
				options.method_41805(), options.method_42503(), options.method_41798(), options.method_42510(),
				options.method_41792(), options.method_42528(), options.method_42475(), options.method_42563(),
				options.method_42435(), options.method_42517(), options.method_57702(),
				ModernOptions.cloudRange(),
				ModernOptions.cutoutLeaves(), ModernOptions.improvedTransparency(),
				ModernOptions.textureFiltering(), ModernOptions.maxAnisotropyBit(), ModernOptions.weatherRadius(),
		});
		header(list, "options.video.preferences.header");
		list.method_20408(new class_7172<?>[]{
				options.method_42452(),
				ModernOptions.vignette(), options.method_42565(), ModernOptions.chunkFade(),
		});
	}

	/**
	 * Picks the monitor's video mode for fullscreen; -1 keeps the current mode.
	 */
	private static class_7172<Integer> fullscreenResolution() {
		class_1041 window = class_310.method_1551().method_22683();
		class_313 monitor = window.method_20831();
		// The window's stored mode is turned into an index on this monitor; with no stored mode,
		// or no monitor, the start value is -1.
		int current = monitor == null ? -1 : window.method_4511()
				.map(monitor::method_1619).orElse(-1);
		return new class_7172<>("options.fullscreen.exclusive.mode",
				class_7172.method_42717(class_2561.method_43471("options.fullscreen.exclusive.mode.tooltip")),
				(caption, value) -> {
					// With no monitor, the range collapses to just -1 and the caption always
					// reports fullscreen as unavailable.
					if (monitor == null) return class_2561.method_43471("options.fullscreen.unavailable");
					if (value == -1) return class_315.method_41783(caption,
							class_2561.method_43471("options.fullscreen.current"));
					class_319 mode = monitor.method_1620(value);
					return class_315.method_41783(caption,
							class_2561.method_43469("options.fullscreen.entry", mode.method_1668(), mode.method_1669(),
									mode.method_1671(), mode.method_1666() + mode.method_1667() + mode.method_1672()));
				},
				new class_7172.class_7174(-1, monitor != null ? monitor.method_1621() - 1 : -1),
				current,
				value -> {
					// Without a monitor a change is ignored; otherwise -1 clears the fullscreen
					// mode with an empty Optional and any other value selects the mode at that
					// index.
					if (monitor == null) return;
					window.method_4505(value == -1 ? Optional.empty() : Optional.of(monitor.method_1620(value)));
				});
	}

	/**
	 * The array order is the order shown on the screen; the two toggle options come from
	 * VBEOptions and write to the client config at once.
	 */
	public static class_7172<?>[] controls(class_315 options) {
		ModernOptions.syncFromConfig();
		return new class_7172<?>[]{
				options.method_42449(), options.method_42450(),
				vbe("toggle_attack"), vbe("toggle_use"),
				options.method_42423(), ModernOptions.sprintWindow(),
				ModernOptions.quitShortcuts(), options.method_47395(),
		};
	}

	/**
	 * Same pattern as controls, mixing vanilla mouse options with two ModernOptions entries.
	 */
	public static class_7172<?>[] mouse(class_315 options) {
		ModernOptions.syncFromConfig();
		return new class_7172<?>[]{
				options.method_42495(), options.method_41806(), options.method_42439(),
				ModernOptions.invertMouseX(), options.method_42438(),
				ModernOptions.allowCursorChanges(),
		};
	}

	public static class_7172<?> accessibilityExtra() {
		return vbe("high_contrast_block_outline");
	}

	public static class_7172<?> chatExtra() {
		return vbe("save_chat_drafts");
	}

	/** Everything is static: a utility. */
	private VanillaOptionScreens() {}
}
