package com.telmelin.client;

import com.telmelin.client.config.ConfigAccess;
import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.render.VBEShaders;
import com.telmelin.client.screen.JukeboxScreen;
import com.telmelin.client.visual.Anisotropy;
import com.telmelin.client.visual.BuiltinPacks;
import com.telmelin.client.visual.WorldFog;
import com.telmelin.platform.ClientPlatform;
import com.telmelin.registry.VBEMenus;

/** Punto de entrada del cliente, igual para ambos cargadores. */
public final class VanillaBackportExtrasClient {
	private VanillaBackportExtrasClient() {
	}

	public static void init() {
		VBEClientConfig.load();
		BuiltinPacks.register();
		Anisotropy.apply();
		VBEShaders.register();
		WorldFog.init();
		ClientPlatform.get().afterTranslucent(WorldFog::render);
		ClientPlatform.get().menuScreen(VBEMenus.JUKEBOX, JukeboxScreen::new);
		ConfigAccess.init();
	}
}
