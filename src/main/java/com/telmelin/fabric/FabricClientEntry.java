/*
 * Fabric client entry point that delegates client initialization to
 * VanillaBackportExtrasClient.init.
 */
package com.telmelin.fabric;

import com.telmelin.client.VanillaBackportExtrasClient;

import net.fabricmc.api.ClientModInitializer;

public final class FabricClientEntry implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		VanillaBackportExtrasClient.init();
	}
}
