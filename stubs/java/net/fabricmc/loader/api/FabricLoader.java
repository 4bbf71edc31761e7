/** Stand-in for Fabric Loader's FabricLoader (plain: only what this mod calls). */
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.api.EnvType;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private static JsonObject modJson;
	private final Map<String, Object> instances = new HashMap<>();

	public static FabricLoader getInstance() { return INSTANCE; }

	/** The mod's fabric.mod.json from the class path (empty when absent). */
	public static synchronized JsonObject modJson() {
		if (modJson == null) {
			try (InputStream in = FabricLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
				modJson = in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			} catch (Exception e) { throw new IllegalStateException("fabric.mod.json", e); }
			if (!modJson.has("id")) System.err.println("[Fabric stand-in] no fabric.mod.json on the class path");
		}
		return modJson;
	}

	public Path getConfigDir() {
		Path dir = Path.of(System.getProperty("fabric.configDir", "config"));
		try { java.nio.file.Files.createDirectories(dir); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
		return dir;
	}
	public EnvType getEnvironmentType() { return EnvType.CLIENT; }
	public boolean isDevelopmentEnvironment() { return false; }

	public boolean isModLoaded(String id) {
		// Loaded means only minecraft, fabricloader, this mod's own id or an id in the
		// comma-separated fabric.mods system property, unlike Fabric Loader, which checks the mods
		// it found.
		if (id.equals("minecraft") || id.equals("fabricloader") || id.equals(modId())) return true;
		return Arrays.stream(System.getProperty("fabric.mods", "").split(",")).map(String::trim).anyMatch(id::equals);
	}

	public Optional<ModContainer> getModContainer(String id) {
		if (id.equals(modId())) return Optional.of(new ModContainer(id, modJson().has("version") ? modJson().get("version").getAsString() : "0"));
		// Any other loaded id gets a container reporting version "0", not the mod's real version.
		return isModLoaded(id) ? Optional.of(new ModContainer(id, "0")) : Optional.empty();
	}

	/** Instances of the classes that fabric.mod.json names for this entrypoint key (one instance per class). */
	public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> out = new ArrayList<>();
		JsonObject entrypoints = modJson().has("entrypoints") ? modJson().getAsJsonObject("entrypoints") : new JsonObject();
		if (!entrypoints.has(key)) return out;
		for (JsonElement e : entrypoints.getAsJsonArray(key)) {
			String name = e.isJsonPrimitive() ? e.getAsString() : e.getAsJsonObject().get("value").getAsString();
			out.add(type.cast(instances.computeIfAbsent(name, n -> {
				try { return Class.forName(n).getDeclaredConstructor().newInstance(); }
				catch (ReflectiveOperationException ex) { throw new IllegalStateException("entrypoint " + n, ex); }
			})));
		}
		return out;
	}

	private static String modId() { return modJson().has("id") ? modJson().get("id").getAsString() : "telmelin"; }
}
