/** Stand-in for Minecraft 1.21.1's EntityModelLoader (plain: only what this mod calls). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_5599 {
	private static final Map<class_5601, Supplier<class_5607>> REGISTERED = new HashMap<>();
	private final Map<class_5601, class_5607> baked = new HashMap<>();

	/** Where Fabric's EntityModelLayerRegistry puts a mod's layer definitions. */
	public static void register(class_5601 layer, Supplier<class_5607> definition) { REGISTERED.put(layer, definition); }

	/** A fresh part tree for the layer: mod layers first, then the vanilla ones of class_5602. */
	public class_630 method_32072(class_5601 layer) {
		class_5607 data = baked.get(layer);
		if (data == null) {
			Supplier<class_5607> definition = REGISTERED.getOrDefault(layer, class_5602.definition(layer));
			if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
			baked.put(layer, data = definition.get());
		}
		return data.createModel();
	}
}
