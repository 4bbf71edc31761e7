/*
 * Fabric common entry point that delegates mod initialization to VanillaBackportExtras.init.
 */
package com.telmelin.fabric;

import com.telmelin.VanillaBackportExtras;

import net.fabricmc.api.ModInitializer;

public final class FabricEntry implements ModInitializer {
	@Override
	public void onInitialize() {
		VanillaBackportExtras.init();
	}
}
