/** Stand-in for Fabric API's ResourceManagerHelper (plain: only what this mod calls). */
package net.fabricmc.fabric.api.resource;

import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class ResourceManagerHelper {
	public record BuiltinPack(class_2960 id, ModContainer container, class_2561 displayName, ResourcePackActivationType activation) {}

	private static final Map<class_2960, BuiltinPack> PACKS = new LinkedHashMap<>();

	/** Registers the mod's resourcepacks/<path> folder as a pack the player can turn on; none when the folder is not there. */
	public static boolean registerBuiltinResourcePack(class_2960 id, ModContainer container, class_2561 displayName, ResourcePackActivationType activation) {
		// Reads the class path and never uses the container, unlike Fabric, which looks inside
		// that mod.
		if (net.minecraft.class_156.listResources("resourcepacks/" + id.method_12832() + "/").isEmpty()) return false;
		net.minecraft.class_310.method_1551().method_1520().addProfile(id.method_12836() + "/" + id.method_12832(), displayName, activation.isEnabledByDefault());
		return PACKS.putIfAbsent(id, new BuiltinPack(id, container, displayName, activation)) == null;
	}

	public static Map<class_2960, BuiltinPack> builtinPacks() { return PACKS; }
}
