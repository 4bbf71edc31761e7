/*
 * Declares three model layer ids in the mod's own namespace and, in init, hands the client
 * platform a supplier that builds each layer's body definition. Both frostbite layers come from
 * the same FrostbiteModel builder and differ only in the argument they pass: the default constant
 * for the main part and 0.25 for the outer part. The stinger layer is built here as a single thin
 * box.
 */
package com.telmelin.client;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.client.model.FrostbiteModel;
import com.telmelin.platform.ClientPlatform;

import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;

/** Capas de modelo propias de esta versión. */
public final class VBEModelLayers {
	/**
	 * Each id pairs a mod path with a part name, so both frostbite layers share the path
	 * "frostbite" and differ only in the part.
	 */
	public static final class_5601 FROSTBITE = layer("frostbite", "main");
	public static final class_5601 FROSTBITE_OUTER_LAYER = layer("frostbite", "outer");
	public static final class_5601 BEE_STINGER = layer("bee_stinger", "main");

	private static class_5601 layer(String name, String part) {
		return new class_5601(VanillaBackportExtras.modId(name), part);
	}

	/**
	 * Only suppliers are registered here; each body definition is built when the platform calls
	 * its supplier.
	 */
	public static void init() {
		ClientPlatform.get().modelLayer(FROSTBITE, () -> FrostbiteModel.createBodyLayer(class_5605.field_27715));
		ClientPlatform.get().modelLayer(FROSTBITE_OUTER_LAYER, () -> FrostbiteModel.createBodyLayer(new class_5605(0.25f)));
		ClientPlatform.get().modelLayer(BEE_STINGER, VBEModelLayers::createBeeStinger);
	}

	/** Aguijón en 3D: una varilla fina a lo largo de X, con la punta hacia dentro del cuerpo. */
	private static class_5607 createBeeStinger() {
		class_5609 data = new class_5609();
		// The box runs from x=-3 with length 4, so it spans -3 to 1 on X, and has a 1 by 1
		// cross-section centred on the zero pivot.
		data.method_32111().method_32117("stinger", class_5606.method_32108().method_32097(-3, -0.5f, -0.5f, 4, 1, 1), class_5603.method_32090(0, 0, 0));
		// The stinger is textured on a 16 by 16 sheet.
		return class_5607.method_32110(data, 16, 16);
	}

	private VBEModelLayers() {
	}
}
