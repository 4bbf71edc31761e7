/*
 * Exercises the client's rendering changes through the game's own render calls. Results are read
 * from recorded state: last drawn buffers and shaders, GL parameters, fog values in RenderSystem
 * and shader uniforms. world installs a fresh client world with one fixed biome and a new player,
 * and camera moves that player and builds a camera from it, so a test calls world first and camera
 * after. Settings live in the shared VBEClientConfig instance, which the after-each hook reloads,
 * so a test may change any setting without undoing it.
 */
package com.telmelin.client.visual;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.platform.GlStateManager;
import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.render.VBEShaders;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;
import net.caffeinemc.mods.sodium.client.gl.shader.ShaderLoader;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.rendering.v1.CoreShaderRegistrationCallback;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.fabricmc.loader.impl.Launcher;
import net.irisshaders.iris.api.v0.IrisApi;
import net.minecraft.*;
import net.vulkanmod.render.chunk.WorldRenderer;
import net.vulkanmod.vulkan.shader.SPIRVUtils;
import net.vulkanmod.vulkan.shader.Uniforms;
import net.vulkanmod.vulkan.texture.SamplerManager;
import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLCapabilities;

class ClientRenderingTest {
	static class_310 client;
	static VBEClientConfig config;

	@BeforeAll
	static void start() {
		Launcher.start();
		client = class_310.method_1551();
		config = VBEClientConfig.get();
	}

	@AfterEach
	void defaults() {
		VBEClientConfig.load();
		// The instance is fetched again in case load replaced it, so the next test does not edit
		// an old copy.
		config = VBEClientConfig.get();
	}

	static class_638 world(class_5321<class_1937> key) {
		class_638 world = new class_638(new class_638.class_5271(class_1267.field_5802, false, false), key, 8);
		// Every position gets the same biome, so colors do not depend on where the camera is.
		world.biomes = pos -> class_6880.method_40223(new class_1959(true, 0x3F76E4, null));
		client.field_1687 = world;
		client.field_1724 = new class_746(client, world, new class_634(client, null, new GameProfile(UUID.randomUUID(), "p")));
		// Points the world renderer at the new world so that frames draw it.
		client.field_1769.method_3244(world);
		return world;
	}

	static class_4184 camera(double x, double y, double z) {
		client.field_1724.method_5814(x, y, z);
		class_4184 camera = new class_4184();
		// The camera is built after the player moves, because it takes its position from the
		// player.
		camera.method_19321(client.field_1687, client.field_1724, false, false, 0);
		return camera;
	}

	/** One frame of the world, as the game renders it. */
	static void frame(class_4184 camera) {
		// A lambda returning 0 serves as the tick counter, so every frame renders at the same
		// partial tick.
		client.field_1769.method_22710(ignoreFreeze -> 0, false, camera, client.field_1773, client.field_1773.method_22974(), new Matrix4f(), new Matrix4f());
	}

	static float uniform(class_5944 shader, String name) {
		// Reads the first component, which is enough for the single-float uniforms checked here.
		return shader.method_35785(name).values[0];
	}

	static int[] lightmap(float partial) throws ReflectiveOperationException {
		class_765 lightmap = client.field_1773.method_22974();
		lightmap.method_3316();
		lightmap.method_3313(partial);
		Field image = class_765.class.getDeclaredField("field_4133");
		image.setAccessible(true);
		// Reads the private image by its field name and takes the pixel at (0, 15).
		int pixel = ((class_1011) image.get(lightmap)).method_4315(0, 15);
		// Splits out the three lowest bytes in order, which the tests read as red, green and blue;
		// e.g. 0x00A0B0C0 gives {0xC0, 0xB0, 0xA0}.
		return new int[] {pixel & 0xFF, pixel >> 8 & 0xFF, pixel >> 16 & 0xFF};
	}

	@Test
	void newLightmap() throws ReflectiveOperationException {
		class_638 world = world(class_1937.field_25179);
		// 6000 and 18000 are the two times the test compares as noon and night.
		world.timeOfDay = 6000;
		int[] noon = lightmap(0);
		assertTrue(noon[0] > 240 && noon[2] > 240, "bright sky light at noon");
		world.timeOfDay = 18000;
		int[] night = lightmap(0);
		assertTrue(night[2] > night[0] + 40 && night[2] < noon[2], "night sky light is blue");
		world(class_1937.field_25180);
		int[] nether = lightmap(0);
		assertTrue(nether[0] > nether[2], "warm nether ambient");
		// With the new lightmap off, the three channels come out equal.
		config.newLightmap = false;
		int[] vanilla = lightmap(0);
		assertTrue(vanilla[0] == vanilla[1] && vanilla[1] == vanilla[2]);
	}

	static float[] skyBand(class_4184 camera) {
		// Draws the sky once, then scans the vertices of the last drawn buffer for the band's
		// height.
		client.field_1769.method_3257(new Matrix4f(), new Matrix4f(), 0, camera, false, () -> {});
		float top = -200, opaqueTop = -200;
		for (float[] v : class_286.lastDrawn.vertices()) {
			top = Math.max(top, v[1]);
			// Index 1 is the height and index 8 is the value the test treats as opacity; above
			// 0.999 counts as opaque.
			if (v[8] > 0.999F) opaqueTop = Math.max(opaqueTop, v[1]);
		}
		return new float[] {top, opaqueTop};
	}

	static float height(float degrees) {
		// Height of a point 100 units away at the given elevation, e.g. height(-8) = sin(-8°) ×
		// 100 ≈ -13.92.
		return (float) Math.sin(Math.toRadians(degrees)) * 100;
	}

	@Test
	void skyOccluder() {
		world(class_1937.field_25179);
		// In open air, the band tops out just below the horizon at about -1.75 and is opaque up to
		// -13.92.
		assertArrayEquals(new float[] {height(-1), height(-8)}, skyBand(camera(0, 80, 0)), 0.01F);
		class_4184 water = camera(0, 80, 0);
		water.submersionType = class_5636.field_27886;
		// Under water, the band rises to about 64.28 and is opaque up to 34.20.
		assertArrayEquals(new float[] {height(40), height(20)}, skyBand(water), 0.01F);
		// A camera far below the world gets a band topping out at about 25.88 and opaque up to
		// 17.36.
		assertArrayEquals(new float[] {height(15), height(10)}, skyBand(camera(0, -100, 0)), 0.01F);
	}

	@Test
	void cloudRange() {
		world(class_1937.field_25179);
		config.cloudRange = 64;
		class_761 renderer = client.field_1769;
		renderer.method_3259(new class_4587(), new Matrix4f(), new Matrix4f(), 0, 0, 100, 0);
		class_291 clouds = class_291.lastDrawn;
		float reach = 0;
		// Vertex x is scaled by 12 to measure reach; with cloudRange 64, it must reach 64 × 16 =
		// 1024.
		for (float[] v : clouds.uploaded().vertices()) reach = Math.max(reach, v[0] * 12);
		assertTrue(reach >= 1024, "clouds reach range x 16 blocks");
		assertEquals(1024, clouds.drawnFogEnd);
		class_9801 mesh = clouds.uploaded();
		renderer.method_3259(new class_4587(), new Matrix4f(), new Matrix4f(), 0, 10, 100, 0);
		// A shift of 10 keeps the uploaded mesh, but the later shift to 4000 must rebuild it.
		assertSame(mesh, class_291.lastDrawn.uploaded(), "a small drift keeps the mesh");
		renderer.method_3259(new class_4587(), new Matrix4f(), new Matrix4f(), 0, 4000, 100, 0);
		renderer.method_3259(new class_4587(), new Matrix4f(), new Matrix4f(), 0, 4000, 100, 0);
		assertNotSame(mesh, class_291.lastDrawn.uploaded(), "the mesh is rebuilt when the camera drifts");
		client.field_1690.method_42503().method_41748(2);
		assertEquals(1536, client.field_1773.method_32796());

		net.caffeinemc.mods.sodium.client.render.immediate.CloudRenderer sodium = new net.caffeinemc.mods.sodium.client.render.immediate.CloudRenderer();
		sodium.render(camera(0, 80, 0), client.field_1687, new Matrix4f(), new class_4587(), 0, 0);
		// Sodium's cloud renderer draws with fog from 0 to 256.
		assertEquals(0, sodium.drawnFogStart);
		assertEquals(256, sodium.drawnFogEnd);

		net.vulkanmod.render.sky.CloudRenderer vulkan = new net.vulkanmod.render.sky.CloudRenderer();
		assertEquals(86, vulkan.buildClouds());
		RenderSystem.setShaderFogEnd(300);
		vulkan.renderClouds(0, 0, 0);
		// Vulkan clouds fog from 768 to 1024, three quarters of the range to the full range, and
		// the global fog end of 300 is unchanged after the draw.
		assertEquals(768, vulkan.drawnFogStart);
		assertEquals(1024, vulkan.drawnFogEnd);
		assertEquals(300, RenderSystem.getShaderFogEnd());
	}

	@Test
	void anisotropy() {
		GLCapabilities caps = new GLCapabilities();
		caps.GL_EXT_texture_filter_anisotropic = true;
		GL.setCapabilities(caps);
		// The value under 0x84FF is set to 4 before filtering is applied, and replayQueue runs
		// before each read so that queued render calls have happened.
		GL11.DRIVER.put(0x84FF, 4.0F);
		config.textureFiltering = "anisotropic";
		config.maxAnisotropyBit = 3;
		Anisotropy.apply();
		RenderSystem.replayQueue();
		int atlas = client.method_1531().method_4619(class_1059.field_5275).method_4624();
		// Bit 3 gives 4 and bit 1 gives 2, which fits 2 raised to the bit capped at 4: 8 is capped
		// to 4, and 2 stays 2.
		assertEquals(4.0F, GL11.TEX_PARAMETERS_F.get(atlas).get(0x84FE));
		config.maxAnisotropyBit = 1;
		Anisotropy.apply();
		RenderSystem.replayQueue();
		assertEquals(2.0F, GL11.TEX_PARAMETERS_F.get(atlas).get(0x84FE));
	}

	@Test
	void newTexturesPack() {
		class_3283 packs = client.method_1520();
		String id = "telmelin/new_textures";
		assertTrue(packs.method_29210().contains(id));
		// The pack's display title is read from the pack selection list.
		assertEquals("New Textures", new class_5369(() -> {}, packs, p -> {}).method_29639().filter(p -> p.method_48276().equals(id)).findFirst().orElseThrow().method_29650().getString());
		client.field_1690.method_49598(packs); // the game's own load: options list the enabled packs
		int reloads = client.resourceReloads;
		config.newTextures = false;
		BuiltinPacks.applyNewTextures();
		assertFalse(client.method_1520().method_29210().contains(id));
		config.newTextures = true;
		BuiltinPacks.applyNewTextures();
		BuiltinPacks.applyNewTextures();
		assertTrue(packs.method_29210().contains(id));
		// Turning the pack off and on costs one reload each, and the repeated apply while already
		// on adds none, so the count rises by exactly 2.
		assertEquals(reloads + 2, client.resourceReloads);
	}

	@Test
	void beaconsWeatherSunsetsAndFog() {
		class_638 world = world(class_1937.field_25179);
		client.field_1690.method_42503().method_41748(32);
		// With view distance 32, the beacon renderer's range is 32 × 16 = 512.
		assertEquals(512, new class_822().method_33893());
		config.weatherRadius = 6;
		world.rainGradient = 1;
		client.field_1769.method_22714(client.field_1773.method_22974(), 0, 0, 80, 0);
		assertEquals(6, client.field_1769.lastWeatherRadius);
		// The same sunset color call is compared with rain at 1 and at 0; rain must give a lower
		// green component.
		float green = new class_5294(192, true, class_5294.class_5401.field_25640, false, false).method_28109(0.25F, 0)[1];
		world.rainGradient = 0;
		assertTrue(green < new class_5294(192, true, class_5294.class_5401.field_25640, false, false).method_28109(0.25F, 0)[1]);

		world(class_1937.field_25180);
		class_758.method_3211(camera(0, 80, 0), class_758.class_4596.field_20946, 64, true, 0);
		// With fixed nether fog, fog spans 10 to 64 with shape field_36350; without it, the end
		// drops to 32, half of 64.
		assertEquals(10, RenderSystem.getShaderFogStart());
		assertEquals(64, RenderSystem.getShaderFogEnd());
		assertEquals(class_6854.field_36350, RenderSystem.getShaderFogShape());
		config.fixedNetherFog = false;
		class_758.method_3211(camera(0, 80, 0), class_758.class_4596.field_20946, 64, true, 0);
		assertEquals(32, RenderSystem.getShaderFogEnd());

		class_638 end = world(class_1937.field_25181);
		// 6004 is 4 ticks past 6000, a multiple of 600, so one quad of 4 vertices is drawn with
		// the value at index 8 above 0.9.
		end.time = 6004;
		client.field_1769.method_3250(new class_4587());
		assertEquals(4, class_286.lastDrawn.vertexCount());
		assertTrue(class_286.lastDrawn.vertices().get(0)[8] > 0.9F, "a flash starts every 600 ticks");
		end.time = 6300;
		// Cleared so that the null check proves nothing was drawn at 6300.
		class_286.lastDrawn = null;
		client.field_1769.method_3250(new class_4587());
		assertNull(class_286.lastDrawn);
	}

	@Test
	void inactivityFpsLimit() {
		world(class_1937.field_25179);
		long window = client.method_22683().method_4490();
		config.inactivityFpsLimit = InactivityFpsLimit.AFK;
		// A key press counts as activity, and after it the limit is the full 120.
		client.field_1774.method_1466(window, 65, 0, 1, 0);
		assertEquals(120, client.method_16009());
		// Moving the clock 61 seconds past the last input drops the limit to 30. Another key press
		// brings back 120, and an iconified window gets 10.
		class_156.skippedMs += 61_000;
		assertEquals(30, client.method_16009());
		client.field_1774.method_1466(window, 65, 0, 1, 0);
		assertEquals(120, client.method_16009());
		GLFW.glfwIconifyWindow(window);
		assertEquals(10, client.method_16009());
		// Restores the window so later tests render normally.
		GLFW.glfwRestoreWindow(window);
	}

	@Test
	void vanillaBackportEmissive() {
		class_777 quad = new class_777(new int[32], -1, class_2350.field_11036, true);
		// A model with one quad, returned only for the null face.
		class_1087 plain = (state, face, random) -> face == null ? List.of(quad) : List.of();
		QuadEmitter emitter = new QuadEmitter();
		RenderContext context = new RenderContext() {
			public QuadEmitter getEmitter() { return emitter; }
			public BakedModelConsumer bakedModelConsumer() { return null; }
		};
		Supplier<class_5819> random = () -> class_5819.method_43049(0);
		// Wrapping the same model as both layers emits two quads: the first keeps light 0, and the
		// second gets 15728880, which is 0xF000F0.
		new com.blackgear.vanillabackport.core.fabric.emissive.EmissiveModelWrapper(plain, plain).emitBlockQuads(null, null, null, random, context);
		assertEquals(2, emitter.emitted().size());
		assertEquals(15728880, emitter.emitted().get(1).lightmap()[3]);
		assertEquals(0, emitter.emitted().get(0).lightmap()[3]);

		config.textureFiltering = "anisotropic";
		config.maxAnisotropyBit = 3;
		// With anisotropic filtering at bit 3, the terrain layer sampler takes 8, that is 2³; with
		// filtering set to none, the plain sampler is chosen.
		assertEquals(SamplerManager.getSampler(false, false, 4, true, 8), new WorldRenderer().renderSectionLayer(4));
		config.textureFiltering = "none";
		assertEquals(SamplerManager.getSampler(false, false, true, 4), new WorldRenderer().renderSectionLayer(4));
	}

	@Test
	void worldFogAndChunkFade() throws IOException {
		// Registers the core shaders so VBEShaders.worldFog exists before the frame.
		CoreShaderRegistrationCallback.loadAll();
		class_638 world = world(class_1937.field_25179);
		client.field_1690.method_42503().method_41748(4);
		class_4184 camera = camera(8, 80, 8);
		config.chunkFade = 20;
		// Fires the chunk load event for chunk (0, 0) so that chunk fade starts tracking it.
		ClientChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(world, new class_2818(world, new class_1923(0, 0)));
		frame(camera);
		class_5944 fog = VBEShaders.worldFog;
		// The world fog pass takes over from vanilla terrain fog by moving vanilla's fog start to
		// 1e9.
		assertEquals(1.0E9F, RenderSystem.getShaderFogStart(), "vanilla terrain fog is pushed out");
		net.caffeinemc.mods.sodium.client.render.immediate.CloudRenderer sodium = new net.caffeinemc.mods.sodium.client.render.immediate.CloudRenderer();
		sodium.render(camera, world, new Matrix4f(), new class_4587(), 0, 0);
		assertEquals(0, sodium.drawnFogStart, "Sodium clouds keep their own fog");
		assertSame(fog, class_286.lastShader);
		// The blit must read from the main framebuffer, with 0x4100 as its third value; the second
		// value is not checked.
		assertArrayEquals(new int[] {client.method_1522().field_1476, GlStateManager.lastBlit[1], 0x4100}, GlStateManager.lastBlit);
		assertNotEquals(fog.getSampler("DiffuseSampler"), fog.getSampler("SkySampler"));
		// Render distance 4 gives 4 × 16 = 64 for both the render distance end and the sky end.
		assertEquals(64, uniform(fog, "RenderDistanceEnd"));
		assertEquals(64, uniform(fog, "SkyEnd"));
		assertNotNull(fog.getSampler("DepthSampler"), "the program declares what the pass sets");
		assertEquals(1, uniform(fog, "FadeActive"));
		// The fade texture's bytes are read back from GL11. Index 5 × 11 + 5 = 60 is 0 while the
		// new chunk is hidden, and index 0 holds 0xFF, which reads as -1 in a signed byte.
		byte[] fade = GL11.IMAGES.get((Integer) fog.getSampler("FadeSampler"));
		assertEquals(0, fade[5 * 11 + 5], "the new chunk is still hidden");
		assertEquals(-1, fade[0]);
		// Advances the clock by chunkFade ticks at 50 ms each, 20 × 50 = 1000 ms, plus 150 ms;
		// after that the fade must be over.
		class_156.skippedMs += 150 + 20 * 50;
		frame(camera);
		assertEquals(0, uniform(fog, "FadeActive"), "faded in after chunkFade ticks");

		// Each following case must fall back to vanilla fog, seen as a fog start under 1000: first
		// an active shader pack with iris listed as loaded, then a camera in water, then
		// blindness.
		IrisApi.HOST.shaderPackInUse = true;
		System.setProperty("fabric.mods", "iris");
		frame(camera);
		assertTrue(RenderSystem.getShaderFogStart() < 1000, "shader pack: vanilla fog");
		System.clearProperty("fabric.mods");
		IrisApi.HOST.shaderPackInUse = false;
		camera.submersionType = class_5636.field_27886;
		frame(camera);
		assertTrue(RenderSystem.getShaderFogStart() < 1000, "camera in water: vanilla fog");
		// A new camera drops the water submersion set on the old one.
		camera = camera(8, 80, 8);
		client.field_1724.method_6092(new class_1293(class_1294.field_5919, 100));
		frame(camera);
		assertTrue(RenderSystem.getShaderFogStart() < 1000, "blindness: vanilla fog");
	}

	@Test
	void environmentalFog() throws Exception {
		CoreShaderRegistrationCallback.loadAll();
		class_638 world = world(class_1937.field_25179);
		world.rainGradient = 1;
		// Environmental fog is checked with improvedFog off and rain at full strength.
		config.improvedFog = false;
		class_4184 camera = camera(0, 80, 0);
		frame(camera);
		// The second frame, drawn 300 ms after the first, is the one whose uniforms are checked.
		Thread.sleep(300);
		frame(camera);
		class_5944 fog = VBEShaders.environmentalFog;
		assertSame(fog, class_286.lastShader);
		// Rain gives an environmental range of -160 to 768, and the render distance end must match
		// the game renderer's method_3193.
		assertEquals(-160, uniform(fog, "EnvironmentalStart"), 0.01F);
		assertEquals(768, uniform(fog, "EnvironmentalEnd"), 0.01F);
		assertEquals(client.field_1773.method_3193(), uniform(fog, "RenderDistanceEnd"));
		assertNotNull(fog.getSampler("DepthSampler"));
		client.field_1724.method_6092(new class_1293(class_1294.field_5919, 100));
		frame(camera);
		// Blindness, and then the nether, must each turn the environmental fog shader off.
		assertNotSame(fog, class_286.lastShader, "blindness: no environmental fog");
		world(class_1937.field_25180);
		frame(camera(0, 80, 0));
		assertNotSame(fog, class_286.lastShader, "thick fog: no environmental fog");
	}

	static String compile(String name, String text) throws IOException {
		// Passes a fragment shader text through the shader loader under the given name and returns
		// the compiled source recorded for it.
		return class_281.COMPILED.get(class_281.method_34416(class_281.class_282.field_1531, name,
			new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), "minecraft", null));
	}

	@Test
	void rgssShaderPatches() throws IOException {
		config.textureFiltering = "rgss";
		String terrain = "void main() {\n    vec4 color = texture(Sampler0, texCoord0);\n}";
		// With rgss filtering, the texture call in terrain shaders is rewritten to wt_sampleRGSS,
		// while a shader without that call comes back unchanged.
		assertTrue(compile("rendertype_solid", terrain).contains("wt_sampleRGSS(Sampler0, texCoord0"));
		assertEquals("void main() {}", compile("rendertype_solid", "void main() {}"), "unexpected text is left alone");
		// Sodium and Vulkan shader sources get the same rewrite, and Vulkan's uniform map must
		// hold VbeEnvStart.
		assertTrue(ShaderLoader.getShaderSource(class_2960.method_60655("sodium", "blocks/block_layer_opaque.fsh")).contains("wt_sampleRGSS(u_BlockTex"));
		SPIRVUtils.SPIRV vulkan = SPIRVUtils.compileShader("basic/terrain/terrain.fsh", terrain, SPIRVUtils.ShaderKind.FRAGMENT_SHADER);
		assertTrue(vulkan.source().contains("wt_sampleRGSS(Sampler0, texCoord0"));
		assertTrue(Uniforms.vec1f_uniformMap.containsKey("VbeEnvStart"));
		config.textureFiltering = "none";
		// With filtering set to none, the terrain text passes through unchanged.
		assertEquals(terrain, compile("rendertype_solid", terrain));
	}
}
