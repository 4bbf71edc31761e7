package com.telmelin;

import com.telmelin.config.VBEConfig;
import com.telmelin.gameplay.ItemRarities;
import com.telmelin.platform.Platform;
import com.telmelin.registry.AdultSoundVariants;
import com.telmelin.registry.BabySounds;
import com.telmelin.registry.VBEBlocks;
import com.telmelin.registry.VBECreativeTabs;
import com.telmelin.registry.VBEEffects;
import com.telmelin.registry.VBEEntities;
import com.telmelin.registry.VBEFeatures;
import com.telmelin.registry.VBEItems;
import com.telmelin.registry.VBEMapDecorations;
import com.telmelin.registry.VBEMenus;
import com.telmelin.registry.VBEParticles;
import com.telmelin.registry.VBEPotions;
import com.telmelin.registry.VBESounds;
import com.telmelin.registry.VBETrades;
import com.telmelin.tweaks.DispenserSounds;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Punto de entrada común del mod, igual para ambos cargadores. */
public final class VanillaBackportExtras {
	/**
	 * The namespace for the mod's own ids. isOwn treats every id in it as registered by this mod.
	 */
	public static final String MOD_ID = "telmelin";
	public static final Logger LOGGER = LoggerFactory.getLogger("Vanilla Backport Extras");

	/** Ids que el mod ha nombrado con {@link #id}: lo retroportado que registra en {@code minecraft}. */
	private static final Set<class_2960> OWN = ConcurrentHashMap.newKeySet();

	private VanillaBackportExtras() {
	}

	/** Contenido retroportado de vanilla: vive en el espacio de nombres {@code minecraft}. */
	public static class_2960 id(String path) {
		// Backported content is named in the minecraft namespace. It is recorded in OWN because
		// the namespace alone cannot tell it apart from vanilla's own ids.
		class_2960 id = class_2960.method_60655("minecraft", path);
		OWN.add(id);
		return id;
	}

	/** Lo propio del mod (configuración, menús, pestaña): espacio de nombres {@code telmelin}. */
	public static class_2960 modId(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	/** ¿Lo registró este mod? */
	public static boolean isOwn(class_2960 id) {
		// A minecraft id counts as own only after id() has been called for it. Any id in the mod
		// namespace counts without being recorded.
		return MOD_ID.equals(id.method_12836()) || OWN.contains(id);
	}

	public static void init() {
		// Config loads before any registry step, so registration code that reads VBEConfig.get()
		// sees the loaded values.
		VBEConfig.load();
		Platform.get().registerConfigCondition();
		VBESounds.init();
		AdultSoundVariants.init();
		BabySounds.init();
		VBEBlocks.init();
		VBEEntities.init();
		VBEItems.init();
		VBEEffects.init();
		VBEPotions.init();
		VBEParticles.init();
		VBEMenus.init();
		VBEMapDecorations.init();
		VBECreativeTabs.init();
		VBETrades.init();
		ItemRarities.init();
		DispenserSounds.init();
		VBEFeatures.init();
	}
}
