/*
 * Renders mod and vanilla mobs through their renderers into capturing consumers, to check which
 * textures are drawn and where model parts end up. draw collects each vertex position under the
 * texture of its render layer. baby spawns a baby, turns its head and adds a feature that records
 * the model the renderer used, so a test can reach the baby root through BabyModels.root after
 * drawing. The tests compare texture keys in first-drawn order, vertex counts and positions, or
 * part angles and pivots. A setting or file changed along the way is restored in a finally block.
 */
package com.telmelin.client.model;

import static org.junit.jupiter.api.Assertions.*;

import com.telmelin.client.baby.BabyModels;
import com.telmelin.config.VBEConfig;
import com.telmelin.entity.Frostbite;
import com.telmelin.registry.VBEBlocks;
import com.telmelin.registry.VBEEntities;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.*;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

@SuppressWarnings({"rawtypes", "unchecked"})
class ClientModelsTest {
	static class_310 client;
	static class_5617.class_5618 ctx;
	static class_3218 world;

	@BeforeAll
	static void start() {
		Launcher.start();
		client = class_310.method_1551();
		ctx = new class_5617.class_5618(client.method_31974(), null, client.method_1554());
		// This world is used only to create the mobs and the player.
		world = new class_3218(null, class_1937.field_25179, null);
	}

	static class_2960 id(String path) {
		return class_2960.method_60656(path);
	}

	/** The corners each texture received while the renderer drew the entity. */
	static Map<class_2960, List<Vector3f>> draw(class_897 renderer, class_1297 entity) {
		// LinkedHashMap keeps textures in the order they were first drawn, which the tests compare
		// as ordered lists.
		Map<class_2960, List<Vector3f>> out = new LinkedHashMap<>();
		renderer.method_3936(entity, 0, 1, new class_4587(), layer -> new class_4588() {
			// The list is looked up once per consumer, so every consumer for the same texture
			// appends to one shared list.
			final List<Vector3f> corners = out.computeIfAbsent(layer.getTexture(), t -> new ArrayList<>());
			// Only positions are recorded; the other vertex calls are accepted and dropped.
			public class_4588 method_22912(float x, float y, float z) { corners.add(new Vector3f(x, y, z)); return this; }
			public class_4588 method_22913(float u, float v) { return this; }
			public class_4588 method_22914(float x, float y, float z) { return this; }
			public class_4588 method_22915(float r, float g, float b, float a) { return this; }
		}, 0xF000F0);
		return out;
	}

	/** A baby of the type, looking 30 degrees aside; seen[0] gets the model the renderer drew it with. */
	static <T extends class_1309> T baby(class_1299<T> type, class_922 renderer, class_583[] seen) {
		T mob = type.method_5883(world);
		// Animals become babies through class_1296; any other type is cast to class_1642, so a
		// type that is neither fails with ClassCastException.
		if (mob instanceof class_1296 animal) animal.method_7217(true); else ((class_1642) mob).method_7217(true);
		// A 30 degree head yaw, which the tests expect back as the head part's angle in radians.
		mob.field_6241 = 30;
		renderer.method_4046(new class_3887(renderer) {
			// This runs during rendering, so seen[0] holds the model only after draw has been
			// called on the mob.
			public void method_4199(class_4587 m, class_4597 v, int l, class_1297 e, float a, float b, float c, float d, float f, float g) { seen[0] = method_17165(); }
		});
		return mob;
	}

	@Test
	void frostbiteRendersWithItsTextureAndOuterLayerButNotOnBabies() {
		class_897 renderer = EntityRendererRegistry.renderers().get(VBEEntities.FROSTBITE).create(ctx);
		Frostbite frostbite = VBEEntities.FROSTBITE.method_5883(world);
		// Adults draw two textures in this order: the body, then the outer layer.
		assertEquals(List.of(id("textures/entity/zombie/frostbite.png"), id("textures/entity/zombie/frostbite_outer_layer.png")), List.copyOf(draw(renderer, frostbite).keySet()));
		frostbite.method_7217(true);
		// Babies draw only the baby texture, without the outer layer.
		assertEquals(List.of(id("textures/entity/zombie/frostbite_baby.png")), List.copyOf(draw(renderer, frostbite).keySet()));
	}

	@Test
	void babiesRenderOnBabyRootsWithAdultPosePlusBabyOffsets() {
		class_922[] renderers = {new class_884(ctx), new class_4042(ctx), new class_939(ctx), new class_941(ctx)};
		class_1299[] types = {class_1299.field_6085, class_1299.field_17943, class_1299.field_6140, class_1299.field_6115};
		for (int i = 0; i < types.length; i++) {
			class_583[] seen = new class_583[1];
			Map<class_2960, List<Vector3f>> drawn = draw(renderers[i], baby(types[i], renderers[i], seen));
			// The head must carry the adult head yaw, while its pivot of 16 comes from the baby
			// model.
			class_630 head = BabyModels.root(seen[0]).method_32086("head");
			assertEquals(Math.toRadians(30), head.field_3675, 1e-5, types[i].toString());
			assertEquals(16, head.field_3656);
			assertTrue(drawn.keySet().iterator().next().method_12832().endsWith("_baby.png"));
		}
		Map<class_2960, List<Vector3f>> sheep = draw(renderers[3], baby(class_1299.field_6115, renderers[3], new class_583[1]));
		// The fur layer places its vertices exactly where the baby body's vertices are.
		assertEquals(sheep.get(id("textures/entity/sheep/sheep_baby.png")), sheep.get(id("textures/entity/sheep/sheep_fur.png")));

		class_1642 zombie = baby(class_1299.field_6051, new class_3886(ctx), new class_583[1]);
		zombie.method_5673(class_1304.field_6169, new class_1799(class_7923.field_41178.method_10223(id("iron_helmet"))));
		zombie.method_5673(class_1304.field_6166, new class_1799(class_7923.field_41178.method_10223(id("iron_boots"))));
		Map<class_2960, List<Vector3f>> drawn = draw(new class_3886(ctx), zombie);
		assertEquals(8, drawn.get(id("textures/models/armor/iron_helmet_layer_1.png")).size());
		List<Vector3f> boots = drawn.get(id("textures/models/armor/iron_boots_layer_1.png"));
		// All 16 boot vertices must lie above 20/16 = 1.25, so only the feet get boots.
		assertTrue(boots.size() == 16 && boots.stream().allMatch(v -> v.y > 20 / 16f), "only the two baby feet");

		// With updateBabies off, the adult cow texture is used and no baby root is found; the
		// finally block turns the setting back on.
		VBEConfig.get().updateBabies = false;
		try {
			class_583[] seen = new class_583[1];
			class_922 cow = new class_884(ctx);
			assertEquals(List.of(id("textures/entity/cow/cow.png")), List.copyOf(draw(cow, baby(class_1299.field_6085, cow, seen)).keySet()));
			assertNull(BabyModels.root(seen[0]));
		} finally {
			VBEConfig.get().updateBabies = true;
		}
	}

	@Test
	void babyRabbitHopsAndBabySnifferHoldsItsHeadUp() {
		class_583[] seen = new class_583[1];
		class_922 rabbits = new class_939(ctx);
		class_1463 rabbit = baby(class_1299.field_6140, rabbits, seen);
		// The rabbit is moved into a client world, so the six ticks below run there.
		rabbit.method_51502(new class_638(new class_638.class_5271(class_1267.field_5802, false, false), class_1937.field_25179, 8));
		// Status byte 1 is handled by the rabbit before six ticks run; after them the left hind
		// foot must be at 40 degrees and the body pivot at 16.4.
		rabbit.method_5711((byte) 1);
		for (int tick = 0; tick < 6; tick++) rabbit.method_5773();
		draw(rabbits, rabbit);
		class_630 root = BabyModels.root(seen[0]);
		assertEquals(Math.toRadians(40), root.method_32086("left_hind_foot").field_3654, 1e-5);
		assertEquals(16.4f, root.method_32086("body").field_3656, 1e-5);
		class_922 sniffers = new class_8190(ctx);
		draw(sniffers, baby(class_1299.field_42622, sniffers, seen));
		// The sniffer's head hangs under a part named root inside the baby model root.
		class_630 head = BabyModels.root(seen[0]).method_32086("root").method_32086("head");
		assertEquals(Math.toRadians(-10), head.field_3654, 1e-5);
		assertEquals(15, head.field_3656, 1e-5);
	}

	@Test
	void brokenBabyTexturesAreLoggedAndAdultTexturesUsed() throws Exception {
		// The resource is resolved to a file on disk so it can be rewritten in place, which works
		// only when resources load from a directory.
		Path file = Path.of(BabyModels.class.getResource("/assets/telmelin/baby_textures.json").toURI());
		String good = Files.readString(file);
		Field textures = BabyModels.class.getDeclaredField("TEXTURES");
		textures.setAccessible(true);
		((Map<?, ?>) textures.get(null)).clear();
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		try {
			// Unparsable JSON: init must report it on standard error and leave adult textures in
			// use.
			Files.writeString(file, "{ broken");
			System.setErr(new PrintStream(log));
			BabyModels.init();
			class_922 cow = new class_884(ctx);
			assertEquals(List.of(id("textures/entity/cow/cow.png")), List.copyOf(draw(cow, baby(class_1299.field_6085, cow, new class_583[1])).keySet()));
		} finally {
			System.setErr(err);
			// Restores the file and reloads, so later tests see the real baby textures.
			Files.writeString(file, good);
			BabyModels.init();
		}
		assertTrue(log.toString().contains("No se pudieron cargar las texturas"), log.toString());
	}

	@Test
	void beeStingersAreDrawnWithTheStingerModel() {
		// A plain living renderer with the player model and a fixed texture, so only the stinger
		// feature adds anything beyond the body.
		class_922 renderer = new class_922<class_1309, class_591<class_1309>>(ctx, new class_591<>(ctx.method_32167(class_5602.field_27638), false), 0.5f) {
			public class_2960 method_3931(class_1309 entity) { return id("textures/entity/player/wide/steve.png"); }
		};
		renderer.method_4046(new class_4506<>(renderer));
		// An anonymous subclass, since the player class is abstract.
		class_1657 player = new class_1657(world, new class_2338(0, 0, 0), 0, null) {};
		class_2960 stinger = class_2960.method_60655("telmelin", "textures/entity/bee/bee_stinger.png");
		// No stinger vertices are drawn until the count is above zero.
		assertNull(draw(renderer, player).get(stinger));
		player.setStingerCount(2);
		assertEquals(16, draw(renderer, player).get(stinger).size());
	}

	@Test
	void blockRenderLayersAndParticleFactories() {
		assertEquals(class_1921.method_23583(), class_4696.method_23679(VBEBlocks.BRITTLE_ICE.method_9564()));
		assertEquals(class_1921.method_23581(), class_4696.method_23679(VBEBlocks.ICICLE.method_9564()));
		// Runs a full resource reload and waits for it; it must finish without an exception.
		assertDoesNotThrow(() -> client.method_1521().join());
	}
}
