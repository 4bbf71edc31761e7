package com.telmelin.client;

import com.telmelin.client.config.ConfigAccess;
import com.telmelin.client.config.VBEClientConfig;

/** Punto de entrada del cliente, igual para ambos cargadores. */
public final class VanillaBackportExtrasClient {
	private VanillaBackportExtrasClient() {
	}

	public static void init() {
		VBEClientConfig.load();
		ConfigAccess.init();
	}
}
