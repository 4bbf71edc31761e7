/*
 * Keeps the mod's common options as one shared instance, which Gson fills from a JSON file in the
 * platform config folder and writes back to it. load replaces that instance only when the file
 * parses to a non-null object, and then saves so the file also gets keys it lacked. A read failure
 * keeps the defaults and skips the save. option reads a public boolean field by its name through
 * reflection, so callers such as Update.enabled() can look up options by string.
 */
package com.telmelin.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.platform.Platform;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Configuración común del mod, guardada en {@code telmelin.json}. Cada opción
 * es un campo público booleano.
 */
public final class VBEConfig {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * The path is resolved during class initialisation, so Platform.get() must already answer when
	 * VBEConfig is first used.
	 */
	private static final Path FILE = Platform.get().configDir().resolve("telmelin.json");

	/**
	 * Starts with defaults so get() never returns null, even before load runs; load swaps in a new
	 * object, so callers should call get() again rather than keep an old reference.
	 */
	private static VBEConfig instance = new VBEConfig();

	/**
	 * Each field name is both its JSON key and the name passed to option(); renaming a field
	 * orphans the old key in existing files.
	 */
	public boolean updateBabies = true;

	public boolean previewIceCaves = true;

	public boolean previewFrostbite = true;

	public boolean previewIceItems = true;

	public boolean previewSnowOnPackedIce = true;

	public boolean previewSnowballKnockback = true;

	public boolean previewIceSounds = true;

	public boolean previewMushroomPlacement = true;

	public boolean previewBrittleIce = true;

	public boolean previewJukeboxPlaylists = true;

	public boolean previewIceFaceCulling = true;

	public boolean previewPackedIceBricks = true;

	public boolean previewIceAmbience = true;

	public boolean slimeSneakNoFallDamage = true;

	public boolean shorterPortalCooldowns = true;

	public boolean wolvesEatFish = true;

	public boolean batsAnyHeight = true;

	public boolean noSpawnInvulnerability = true;

	public boolean waterBreathingRestoresAir = true;

	public boolean glideOrSneakStopsSprint = true;

	public boolean anyToolDrops = true;

	public boolean fireNeedsNearbyPlayer = true;

	public boolean nameTagRecipe = true;

	public boolean undeadHorsesDontPanic = true;

	public boolean babyPolarBearsIgnoreFoxes = true;

	public boolean spectatorPortals = true;

	public boolean endermanShulkerFixes = true;

	public boolean armadilloNoBallInLiquid = true;

	public boolean pearlResetsMomentum = true;

	public boolean sunHelmetEnchantments = true;

	public boolean shieldBeforeTools = true;

	public boolean anyMushroomStew = true;

	public boolean projectileWorldBorder = true;

	public boolean pumpkinHidesMapMarker = true;

	public boolean splashPotionDistance = true;

	public boolean itemRarities = true;

	public boolean deadBushOnFarmland = true;

	public boolean elytraClimbable = true;

	public boolean horsesEatCarrots = true;

	public boolean projectileHitMargin = true;

	public boolean stonecutterShortcuts = true;

	public boolean nameTagTrades = true;

	public boolean bedBounce75 = true;

	public boolean breezeNoMinRange = true;

	public boolean mobEquipmentRules = true;

	public boolean experienceOrbsBounce = true;

	public boolean blendedCollars = true;

	public boolean randomTicksInLoadedChunks = true;

	public boolean itemNamesToEntities = true;

	public boolean persistentMobsIdle = true;

	public boolean sculkHearsMelting = true;

	public boolean bannerPatternItems = true;

	public boolean salmonSizes = true;

	public boolean shearsRemoveEquipment = true;

	public boolean raidSpawnHeight = true;

	public boolean newWanderingTrades = true;

	public boolean newBlockSounds = true;

	public boolean copperTrumpet = true;

	public boolean adultSoundVariants = true;

	private VBEConfig() {
	}

	public static VBEConfig get() {
		return instance;
	}

	public static void load() {
		// When the file is missing this block is skipped and save() below creates it with every
		// default.
		if (Files.exists(FILE)) {
			try (Reader reader = Files.newBufferedReader(FILE)) {
				// Gson builds the object through the no-argument constructor, so keys absent from
				// the file keep their true initialisers; an empty file yields null and is ignored.
				VBEConfig loaded = GSON.fromJson(reader, VBEConfig.class);
				if (loaded != null) {
					instance = loaded;
				}
			} catch (Exception e) {
				VanillaBackportExtras.LOGGER.error("No se pudo leer {}; se usan los valores por defecto", FILE, e);
				return; // No pisar el archivo del usuario.
			}
		}
		save(); // Rellena campos nuevos y deja el archivo presentable.
	}

	public static void save() {
		try (Writer writer = Files.newBufferedWriter(FILE)) {
			GSON.toJson(instance, writer);
		} catch (Exception e) {
			VanillaBackportExtras.LOGGER.error("No se pudo guardar {}", FILE, e);
		}
	}

	/**
	 * Lee una opción por el nombre de su campo. Un nombre desconocido cuenta
	 * como activado, para que no apague nada por accidente.
	 */
	public boolean option(String name) {
		try {
			// getField sees only public fields, so a private name such as GSON is treated as
			// unknown and yields true.
			return VBEConfig.class.getField(name).getBoolean(this);
		} catch (ReflectiveOperationException e) {
			VanillaBackportExtras.LOGGER.warn("Opci\u00f3n desconocida en una condici\u00f3n de carga: {}", name);
			return true;
		}
	}
}
