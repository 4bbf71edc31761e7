package com.telmelin.client;

import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.visual.Anisotropy;
import com.telmelin.client.visual.BuiltinPacks;

/** Punto de entrada del cliente, igual para ambos cargadores. */
public final class VanillaBackportExtrasClient {
	private VanillaBackportExtrasClient() {
	}

	public static void init() {
		VBEClientConfig.load();
		BuiltinPacks.register();
		Anisotropy.apply();
	}
}
