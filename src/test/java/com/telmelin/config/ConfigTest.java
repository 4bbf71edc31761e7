/*
 * Checks the two JSON config files in Platform's config directory: telmelin.json, read by
 * VBEConfig, and telmelin-client.json, read by VBEClientConfig. Tests write raw file text, call
 * load(), then check both the loaded values and what was written back to disk. Each test that
 * edits a file rewrites it to "{}" and reloads in finally, so later tests start from defaults.
 */
package com.telmelin.config;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.platform.Platform;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.resource.conditions.v1.ResourceConditions;
import net.fabricmc.loader.impl.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest {
	static Path dir;

	@BeforeAll
	static void start() {
		Launcher.start();
		dir = Platform.get().configDir();
	}

	@Test
	void startWritesBothConfigsWithDefaults() throws Exception {
		// Nothing writes these files first, so they must already exist after start() alone,
		// holding the defaults.
		JsonObject common = JsonParser.parseString(Files.readString(dir.resolve("telmelin.json"))).getAsJsonObject();
		JsonObject client = JsonParser.parseString(Files.readString(dir.resolve("telmelin-client.json"))).getAsJsonObject();
		assertTrue(common.get("wolvesEatFish").getAsBoolean());
		assertEquals("v26_4", client.get("debugScreen").getAsString());
	}

	@Test
	void commonConfigLoadsFillsAndSurvivesBrokenFiles() throws Exception {
		Path file = dir.resolve("telmelin.json");
		try {
			// Broken JSON must leave the defaults loaded and the file text unchanged.
			Files.writeString(file, "{ not json");
			VBEConfig.load();
			assertTrue(VBEConfig.get().wolvesEatFish, "un archivo roto deja los valores por defecto");
			assertEquals("{ not json", Files.readString(file), "y no pisa el archivo del usuario");

			// A partial file keeps its own false value and gains the missing keys, such as
			// "salmonSizes": true. option() reads the named field, and for an unknown name it
			// returns true.
			Files.writeString(file, "{\"wolvesEatFish\": false}");
			VBEConfig.load();
			assertFalse(VBEConfig.get().wolvesEatFish);
			assertTrue(Files.readString(file).contains("\"salmonSizes\": true"));
			assertFalse(VBEConfig.get().option("wolvesEatFish"));
			assertTrue(VBEConfig.get().option("noSuchField"));
		} finally {
			Files.writeString(file, "{}");
			VBEConfig.load();
		}
	}

	@Test
	void clientConfigMigratesOldFilteringOptions() throws Exception {
		Path file = dir.resolve("telmelin-client.json");
		try {
			// A legacy rgss key turns rgss() on with anisotropy() 0 and is removed from the saved
			// file. A legacy anisotropicFiltering of 7 becomes textureFiltering "anisotropic" with
			// anisotropy() 3.
			Files.writeString(file, "{\"rgss\": true}");
			VBEClientConfig.load();
			assertTrue(VBEClientConfig.get().rgss());
			assertEquals(0, VBEClientConfig.get().anisotropy());
			assertFalse(Files.readString(file).contains("\"rgss\":"));

			Files.writeString(file, "{\"anisotropicFiltering\": 7}");
			VBEClientConfig.load();
			assertEquals("anisotropic", VBEClientConfig.get().textureFiltering);
			assertEquals(3, VBEClientConfig.get().anisotropy());
		} finally {
			Files.writeString(file, "{}");
			VBEClientConfig.load();
		}
	}

	@Test
	void configLoadConditionDropsEntriesWhoseOptionIsOff() {
		VBEConfig.get().wolvesEatFish = false;
		try {
			// Only an option that exists and is false fails the condition; bedBounce75 and an
			// unknown name both pass.
			assertFalse(ResourceConditions.objectMatchesConditions(condition("wolvesEatFish"), null));
			assertTrue(ResourceConditions.objectMatchesConditions(condition("bedBounce75"), null));
			assertTrue(ResourceConditions.objectMatchesConditions(condition("noSuchField"), null));
		} finally {
			VBEConfig.get().wolvesEatFish = true;
		}
	}

	/**
	 * Builds a one-entry fabric:load_conditions array whose telmelin:config condition names the
	 * given option.
	 */
	private static JsonObject condition(String option) {
		return JsonParser.parseString("{\"fabric:load_conditions\": [{\"condition\": \"telmelin:config\", \"option\": \"" + option + "\"}]}").getAsJsonObject();
	}
}
