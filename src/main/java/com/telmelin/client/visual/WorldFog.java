package com.telmelin.client.visual;

import com.mojang.blaze3d.systems.RenderSystem;
import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.render.FullscreenQuad;
import com.telmelin.client.render.SceneCopy;
import com.telmelin.client.render.VBEShaders;
import com.telmelin.platform.ClientPlatform;

import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;

import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_156;
import net.minecraft.class_1923;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4076;
import net.minecraft.class_5636;
import net.minecraft.class_5944;
import net.minecraft.class_638;

/**
 * Niebla de mundo propia: cuando la niebla vanilla es la normal, se aparta y se
 * dibuja en un pase de pantalla completa sobre la escena ya resuelta. Además,
 * los chunks recién cargados aparecen desvaneciéndose a través de una textura
 * con la visibilidad de cada chunk ({@code FadeSampler}).
 */
public final class WorldFog {

	/** Espera antes de empezar a mostrar un chunk recién cargado. */
	private static final long FADE_DELAY_MS = 150;

	/**
	 * Chunk key to the time it was loaded, in the same clock as FADE_DELAY_MS. Entries leave only
	 * on unload or disconnect, so the map is non-empty while any tracked chunk stays loaded. A key
	 * that is absent reads as 0, which means fully visible.
	 */
	private static final Long2LongOpenHashMap LOAD_TIMES = new Long2LongOpenHashMap();

	/** Si este frame la niebla la dibuja {@link #render} en lugar de vanilla. */
	private static boolean takeOver;
	/** Copia del color del cielo tomada justo después de dibujarlo. */
	private static final SceneCopy.Copy SKY = new SceneCopy.Copy(false);

	/**
	 * -1 until the first frame that has a fading chunk creates the texture.
	 */
	private static int fadeTexture = -1;
	/**
	 * Native memory from memAlloc with one byte per chunk. It is reallocated only when the grid
	 * needs more than fadeCapacity bytes, so it can be larger than the current grid.
	 */
	private static java.nio.ByteBuffer fadeBuffer;
	private static int fadeCapacity;

	public static void init() {
		ClientPlatform.get().onChunkLoad((level, chunk) ->
			LOAD_TIMES.put(chunk.method_12004().method_8324(), class_156.method_658()));
		ClientPlatform.get().onChunkUnload((level, chunk) ->
			LOAD_TIMES.remove(chunk.method_12004().method_8324()));
		ClientPlatform.get().onDisconnect(LOAD_TIMES::clear);
	}

	/**
	 * Tras el cielo decide si este frame se sustituye la niebla y, si es así,
	 * guarda una copia del cielo. En Vulkan lo gestiona {@link VulkanFog}.
	 */
	public static void afterSky(net.minecraft.class_4184 camera) {
		if (Renderers.vulkan()) {
			VulkanFog.afterSky(camera);
			return;
		}
		// Decided once per frame here. afterTerrainFogSetup and render read this flag, so this
		// must run before both.
		takeOver = shouldTakeOver(camera);
		if (!takeOver) {
			return;
		}
		// The sky is copied before terrain covers it, so the fog pass can sample sky colour behind
		// geometry.
		SKY.copyFrom(class_310.method_1551().method_1522());
	}

	/**
	 * Aleja la niebla vanilla del terreno para que no se aplique dos veces
	 * cuando la dibuja {@link #render}.
	 */
	public static void afterTerrainFogSetup() {
		if (takeOver) {
			// Pushing vanilla fog to 1e9 to 2e9 blocks keeps it from ever reaching terrain, so the
			// fog is not applied twice.
			RenderSystem.setShaderFogStart(1_000_000_000F);
			RenderSystem.setShaderFogEnd(2_000_000_000F);
		}
	}

	/**
	 * Dibuja la niebla sobre el color ya resuelto de la escena. Si no se
	 * sustituye la niebla vanilla, sólo se dibuja la niebla ambiental.
	 */
	public static void render(ClientPlatform.RenderContext context) {
		if (!takeOver) {
			EnvironmentalFog.render(context);
			return;
		}
		class_5944 shader = VBEShaders.worldFog;
		class_310 minecraft = class_310.method_1551();
		net.minecraft.class_4184 camera = context.camera();
		VBEClientConfig config = VBEClientConfig.get();

		float tickDelta = context.tickCounter().method_60637(false);
		float renderDistance = minecraft.field_1773.method_3193();
		// Fog is never clipped closer than 32 blocks, even at a lower render distance.
		float renderDistanceClip = Math.max(renderDistance, 32f);

		// When environmental fog is off, the same far distances push it out of reach.
		float[] environmental = config.environmentalFog
			? EnvironmentalFog.distances(context.world(), camera, tickDelta)
			: new float[] {1_000_000_000f, 2_000_000_000f};

		// This must run before the uniforms are set, since it sets FadeCamera and FadeSize on the
		// same shader.
		boolean fadeActive = updateFadeTexture(camera, shader);
		SceneCopy.Copy scene = SceneCopy.capture();
		float[] fogColor = RenderSystem.getShaderFogColor();

		shader.method_35785("InvProjMat").method_1250(
			new org.joml.Matrix4f(context.projectionMatrix()).invert());
		shader.method_35785("InvViewMat").method_1250(
			new org.joml.Matrix4f(context.positionMatrix()).invert());

		shader.method_35785("FogColor").method_1254(fogColor[0], fogColor[1], fogColor[2], fogColor[3]);
		shader.method_35785("EnvironmentalStart").method_1251(environmental[0]);
		shader.method_35785("EnvironmentalEnd").method_1251(environmental[1]);
		// The fade band is a tenth of the distance, clamped to 4 to 64. At 256 the band is 25.6,
		// so fog starts at 230.4. At 32 the tenth (3.2) rises to 4, so fog starts at 28.
		shader.method_35785("RenderDistanceStart").method_1251(renderDistanceClip
			- class_3532.method_15363(renderDistanceClip / 10f, 4f, 64f));
		shader.method_35785("RenderDistanceEnd").method_1251(renderDistanceClip);
		shader.method_35785("SkyEnd").method_1251(Math.min(renderDistance, 512f));
		shader.method_35785("FadeActive").method_1251(fadeActive ? 1f : 0f);

		shader.method_34583("DiffuseSampler", scene.colorTexture());
		shader.method_34583("DepthSampler", scene.depthTexture());
		shader.method_34583("SkySampler", SKY.colorTexture());
		// Some texture is still bound here when fading is inactive, and FadeActive is 0 in that
		// case.
		shader.method_34583("FadeSampler", fadeActive ? fadeTexture : SKY.colorTexture());
		RenderSystem.setShader(() -> shader);

		// The quad replaces the colour without blending. Depth test and depth writes are off so
		// the quad neither fails the test nor overwrites scene depth. Both are turned back on
		// afterwards.
		RenderSystem.disableBlend();
		RenderSystem.disableDepthTest();
		RenderSystem.depthMask(false);
		FullscreenQuad.draw();
		RenderSystem.depthMask(true);
		RenderSystem.enableDepthTest();
	}

	private static boolean shouldTakeOver(net.minecraft.class_4184 camera) {
		return VBEClientConfig.get().improvedFog
			&& VBEShaders.worldFog != null
			&& plainFog(camera);
	}

	/**
	 * Si la niebla de este frame es la normal del mundo (sin shader packs,
	 * sin cámara sumergida, sin niebla espesa ni efectos que la cambien).
	 */
	static boolean plainFog(net.minecraft.class_4184 camera) {
		class_310 minecraft = class_310.method_1551();
		class_638 level = minecraft.field_1687;
		if (level == null || class_310.method_29611() || ShaderPacks.inUse()) {
			return false;
		}
		if (camera.method_19334() != class_5636.field_27888) {
			return false;
		}
		if (level.method_28103().method_28110(
				class_3532.method_15357(camera.method_19326().field_1352),
				class_3532.method_15357(camera.method_19326().field_1350))) {
			return false;
		}
		if (minecraft.field_1705.method_1740().method_1800()) {
			return false;
		}
		if (camera.method_19331() instanceof class_1309 living
				&& (living.method_6059(class_1294.field_5919)
				|| living.method_6059(class_1294.field_38092))) {
			return false; // Estos efectos usan su propia niebla.
		}
		return true;
	}

	static boolean anyLoading() {
		return !LOAD_TIMES.isEmpty();
	}

	/**
	 * Visibilidad de un chunk de 0 a 1 según el tiempo desde que se cargó,
	 * tras la espera inicial.
	 */
	static float visibility(int chunkX, int chunkZ, long now, long fadeMs) {
		// The chunk key is built the same way as the keys that init stores.
		long loadTime = LOAD_TIMES.getOrDefault(class_1923.method_8331(chunkX, chunkZ), 0L);
		if (loadTime == 0L) {
			return 1f; // Sin hora de carga registrada: visible del todo.
		}
		// Until 150 ms after loading, elapsed is negative and clamps to 0. With fadeMs 1000, a
		// chunk loaded 650 ms ago gives 500 / 1000 = 0.5.
		long elapsed = now - loadTime - FADE_DELAY_MS;
		return class_3532.method_15363((float) elapsed / fadeMs, 0f, 1f);
	}

	/**
	 * Rellena la textura de desvanecimiento alrededor de la cámara. Devuelve
	 * {@code false} si está desactivado o ningún chunk se está desvaneciendo.
	 */
	private static boolean updateFadeTexture(net.minecraft.class_4184 camera, class_5944 shader) {
		int fadeTicks = VBEClientConfig.get().chunkFade;
		if (fadeTicks <= 0 || LOAD_TIMES.isEmpty()) {
			return false;
		}
		// Each tick counts as 50 ms, so 20 ticks gives 1000 ms. fadeTicks is above 0 here, so
		// visibility never divides by zero.
		long fadeMs = fadeTicks * 50L;
		long now = class_156.method_658();
		// One ring is added beyond the value read, and the grid is centred on the camera's chunk.
		// A value of 12 gives radius 13, size 27 and 729 bytes.
		int radius = class_310.method_1551().field_1690.method_38521() + 1;
		int size = radius * 2 + 1;
		int originX = class_4076.method_42615(camera.method_19326().field_1352) - radius;
		int originZ = class_4076.method_42615(camera.method_19326().field_1350) - radius;

		if (fadeBuffer == null || fadeCapacity < size * size) {
			if (fadeBuffer != null) {
				org.lwjgl.system.MemoryUtil.memFree(fadeBuffer);
			}
			fadeCapacity = size * size;
			fadeBuffer = org.lwjgl.system.MemoryUtil.memAlloc(fadeCapacity);
		}
		boolean any = false;
		for (int cz = 0; cz < size; cz++) {
			for (int cx = 0; cx < size; cx++) {
				float visibility = visibility(originX + cx, originZ + cz, now, fadeMs);
				any |= visibility < 1f;
				// An absolute put in row-major order, so the buffer position does not move.
				// Visibility 0 to 1 maps to 0 to 255.
				fadeBuffer.put(cz * size + cx, (byte) Math.round(visibility * 255f));
			}
		}
		// Nothing is uploaded when every chunk is fully visible, and the texture keeps its last
		// contents.
		if (!any) {
			return false;
		}
		if (fadeTexture == -1) {
			fadeTexture = com.mojang.blaze3d.platform.GlStateManager._genTexture();
			com.mojang.blaze3d.platform.GlStateManager._bindTexture(fadeTexture);
			com.mojang.blaze3d.platform.GlStateManager._texParameter(org.lwjgl.opengl.GL11.GL_TEXTURE_2D,
				org.lwjgl.opengl.GL11.GL_TEXTURE_MIN_FILTER, org.lwjgl.opengl.GL11.GL_NEAREST);
			com.mojang.blaze3d.platform.GlStateManager._texParameter(org.lwjgl.opengl.GL11.GL_TEXTURE_2D,
				org.lwjgl.opengl.GL11.GL_TEXTURE_MAG_FILTER, org.lwjgl.opengl.GL11.GL_NEAREST);
			com.mojang.blaze3d.platform.GlStateManager._texParameter(org.lwjgl.opengl.GL11.GL_TEXTURE_2D,
				org.lwjgl.opengl.GL11.GL_TEXTURE_WRAP_S, org.lwjgl.opengl.GL12.GL_CLAMP_TO_EDGE);
			com.mojang.blaze3d.platform.GlStateManager._texParameter(org.lwjgl.opengl.GL11.GL_TEXTURE_2D,
				org.lwjgl.opengl.GL11.GL_TEXTURE_WRAP_T, org.lwjgl.opengl.GL12.GL_CLAMP_TO_EDGE);
		}
		com.mojang.blaze3d.platform.GlStateManager._activeTexture(org.lwjgl.opengl.GL13.GL_TEXTURE0);
		com.mojang.blaze3d.platform.GlStateManager._bindTexture(fadeTexture);
		// Rows are read tightly packed. Alignment 1 is needed because a row is size bytes, for
		// example 27, which is often not a multiple of 4.
		com.mojang.blaze3d.platform.GlStateManager._pixelStore(org.lwjgl.opengl.GL11.GL_UNPACK_ROW_LENGTH, 0);
		com.mojang.blaze3d.platform.GlStateManager._pixelStore(org.lwjgl.opengl.GL11.GL_UNPACK_SKIP_PIXELS, 0);
		com.mojang.blaze3d.platform.GlStateManager._pixelStore(org.lwjgl.opengl.GL11.GL_UNPACK_SKIP_ROWS, 0);
		com.mojang.blaze3d.platform.GlStateManager._pixelStore(org.lwjgl.opengl.GL11.GL_UNPACK_ALIGNMENT, 1);
		// Only the current grid is uploaded, because the buffer may be larger from an earlier,
		// bigger grid.
		fadeBuffer.position(0).limit(size * size);
		org.lwjgl.opengl.GL11.glTexImage2D(org.lwjgl.opengl.GL11.GL_TEXTURE_2D, 0, org.lwjgl.opengl.GL30.GL_R8, size, size, 0,
			org.lwjgl.opengl.GL11.GL_RED, org.lwjgl.opengl.GL11.GL_UNSIGNED_BYTE, fadeBuffer);
		fadeBuffer.clear();
		// Alignment goes back to 4, the GL default, so that later uploads are not affected.
		com.mojang.blaze3d.platform.GlStateManager._pixelStore(org.lwjgl.opengl.GL11.GL_UNPACK_ALIGNMENT, 4);
		com.mojang.blaze3d.platform.GlStateManager._bindTexture(0);

		// The camera position in blocks is given relative to the grid's corner, at 16 blocks per
		// chunk.
		shader.method_35785("FadeCamera").method_1255(
			(float) (camera.method_19326().field_1352 - originX * 16d),
			(float) (camera.method_19326().field_1350 - originZ * 16d));
		shader.method_35785("FadeSize").method_1251(size);
		return true;
	}

	private WorldFog() {
	}
}
