/*
 * Runs the client-side setup in a fixed order. Client config loads first, then the frostbite
 * renderer, model layers and baby models are registered. Four blocks are put on one render layer
 * and brittle ice on another, and all three custom particles use the same provider factory. After
 * that come the built-in packs, anisotropy, shaders and fog, with WorldFog::render hooked to run
 * after translucent rendering. Last come the jukebox menu screen and config access.
 */
package com.telmelin.client;

import com.telmelin.client.baby.BabyModels;
import com.telmelin.client.config.ConfigAccess;
import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.render.VBEShaders;
import com.telmelin.client.renderer.FrostbiteRenderer;
import com.telmelin.client.screen.JukeboxScreen;
import com.telmelin.client.visual.Anisotropy;
import com.telmelin.client.visual.BuiltinPacks;
import com.telmelin.client.visual.WorldFog;
import com.telmelin.platform.ClientPlatform;
import com.telmelin.registry.VBEBlocks;
import com.telmelin.registry.VBEEntities;
import com.telmelin.registry.VBEMenus;
import com.telmelin.registry.VBEParticles;

import net.minecraft.class_1921;
import net.minecraft.class_5786;

/** Punto de entrada del cliente, igual para ambos cargadores. */
public final class VanillaBackportExtrasClient {
	private VanillaBackportExtrasClient() {
	}

	public static void init() {
		// Client config is the first step of the sequence, so every later step runs with it
		// already loaded.
		VBEClientConfig.load();
		ClientPlatform.get().entityRenderer(VBEEntities.FROSTBITE, FrostbiteRenderer::new);
		VBEModelLayers.init();
		BabyModels.init();
		// The ice crystal, icicle, golden dandelion and its potted form share one render layer;
		// brittle ice gets a different one on the next line.
		ClientPlatform.get().renderLayer(class_1921.method_23581(), VBEBlocks.ICE_CRYSTAL, VBEBlocks.ICICLE, VBEBlocks.GOLDEN_DANDELION, VBEBlocks.POTTED_GOLDEN_DANDELION);
		ClientPlatform.get().renderLayer(class_1921.method_23583(), VBEBlocks.BRITTLE_ICE);
		// The freezing, pause-growth and reset-growth particles are all built with the same
		// provider constructor.
		ClientPlatform.get().particle(VBEParticles.FREEZING, class_5786.class_5959::new);
		ClientPlatform.get().particle(VBEParticles.PAUSE_MOB_GROWTH, class_5786.class_5959::new);
		ClientPlatform.get().particle(VBEParticles.RESET_MOB_GROWTH, class_5786.class_5959::new);
		BuiltinPacks.register();
		Anisotropy.apply();
		VBEShaders.register();
		WorldFog.init();
		// WorldFog.init runs before its render callback is hooked in after translucent rendering.
		ClientPlatform.get().afterTranslucent(WorldFog::render);
		ClientPlatform.get().menuScreen(VBEMenus.JUKEBOX, JukeboxScreen::new);
		ConfigAccess.init();
	}
}
