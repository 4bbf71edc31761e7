/*
 * Gallery camera helpers: each static entry point takes a server player and a point to search
 * from, loads the chunks it needs, picks a spot, then teleports the player there with a yaw and
 * pitch and logs the result. The cave and structure helpers score candidate spots: by counting
 * air, or by counting blocks on a sampled line of sight, and keep the best score. The stage helper
 * also rebuilds a flat dirt-and-grass pad through server commands before placing the camera.
 * Failed lookups log a warning and return without moving the player.
 */
package com.telmelin.client.dev;

import com.mojang.datafixers.util.Pair;
import com.telmelin.VanillaBackportExtras;

import java.util.Optional;

import net.minecraft.class_1923;
import net.minecraft.class_1959;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_3481;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7924;

/**
 * Mueve la cámara del jugador para fotografiar un terreno.
 */
final class GalleryTools {
	private GalleryTools() {
	}

	/** Coloca la cámara sobre el suelo en (x, z). dy: altura sobre el suelo. */
	static void surfaceCamera(class_3222 player, double x, double z, double dy, float yaw, float pitch) {
		class_3218 level = player.method_51469();
		// Fuerza la carga del chunk antes de leer la altura.
		level.method_8497((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
		int ground = level.method_8624(
				class_2902.class_2903.field_13203, (int) Math.floor(x), (int) Math.floor(z));
		player.method_14251(
				level, x, ground + dy, z, yaw, pitch);
		VanillaBackportExtras.LOGGER.info("[galería] superficie {} {} -> y={}", x, z, ground + dy);
	}

	/** Busca la sala abierta del bioma con más aire por debajo de y=64 y mira hacia donde más aire hay. */
	static void caveCamera(class_3222 player, String biomeId, int x, int z) {
		class_3218 level = player.method_51469();
		class_5321<class_1959> key = class_5321.method_29179(class_7924.field_41236, class_2960.method_60654(biomeId));
		class_2338 best = null;
		int bestAir = -1;
		class_2338.class_2339 pos = new class_2338.class_2339();
		// Seven search origins: the given point plus six points 768 blocks away. Every room found
		// near any of them competes for one global best.
		for (int[] offset : new int[][] {{0, 0}, {768, 0}, {-768, 0}, {0, 768}, {0, -768}, {768, 768}, {-768, -768}}) {
			Pair<class_2338, class_6880<class_1959>> found =
					level.method_42108(b -> b.method_40225(key), new class_2338(x + offset[0], 0, z + offset[1]), 3200, 32, 8);
			if (found == null) {
				continue;
			}
			class_2338 center = found.getFirst();
			// Scans a 25 by 25 grid of columns, spaced 4 apart, around each biome hit. Each column
			// is sampled every 2 blocks from 8 above the world bottom up to y = 63.
			for (int dx = -48; dx <= 48; dx += 4) {
				for (int dz = -48; dz <= 48; dz += 4) {
					for (int y = level.method_31607() + 8; y < 64; y += 2) {
						pos.method_10103(center.method_10263() + dx, y, center.method_10260() + dz);
						// A candidate must be air, must rest on a block that passes the check on
						// the block below, and must itself lie in the requested biome.
						if (!level.method_8320(pos).method_26215()
								|| !level.method_8320(pos.method_10074()).method_51367()
								|| !level.method_23753(pos).method_40225(key)) {
							continue;
						}
						int air = countAir(level, pos, 5);
						// The comparison is strict, so on equal air counts the first room found is
						// kept.
						if (air > bestAir) {
							bestAir = air;
							best = pos.method_10062();
						}
					}
				}
			}
		}
		if (best == null) {
			VanillaBackportExtras.LOGGER.warn("[galería] sin sala abierta en {}", biomeId);
			return;
		}
		// Mira donde más recorrido de aire hay.
		float bestYaw = 0f;
		int bestRun = -1;
		// Tries twelve headings, 30 degrees apart, and walks up to 32 blocks one level above the
		// floor. Yaw 0 steps along +z and yaw 90 along -x, matching the player's yaw convention.
		// Ties keep the lower angle.
		for (int yaw = 0; yaw < 360; yaw += 30) {
			double rad = Math.toRadians(yaw);
			int run = 0;
			for (int d = 1; d <= 32; d++) {
				class_2338 p = best.method_10069(
						(int) Math.round(-Math.sin(rad) * d), 1, (int) Math.round(Math.cos(rad) * d));
				if (!level.method_8320(p).method_26215()) {
					break;
				}
				run++;
			}
			if (run > bestRun) {
				bestRun = run;
				bestYaw = yaw;
			}
		}
		player.method_14251(
				level,
				best.method_10263() + 0.5,
				best.method_10264() + 1.2,
				best.method_10260() + 0.5,
				bestYaw,
				5f);
		VanillaBackportExtras.LOGGER.info(
				"[galería] cueva {} en {} (aire {}, mirando {}° {} bloques)",
				biomeId,
				best,
				bestAir,
				bestYaw,
				bestRun);
	}

	/**
	 * Counts air in a box spanning radius blocks on each side horizontally and from the centre
	 * upward by radius. With radius 5 that is 11 x 6 x 11 = 726 positions, so the result lies
	 * between 0 and 726.
	 */
	private static int countAir(class_3218 level, class_2338 center, int radius) {
		int air = 0;
		for (class_2338 p : class_2338.method_10097(
				center.method_10069(-radius, 0, -radius), center.method_10069(radius, radius, radius))) {
			if (level.method_8320(p).method_26215()) {
				air++;
			}
		}
		return air;
	}

	/**
	 * Busca la estructura más cercana y coloca la cámara mirando a su hoguera,
	 * o al centro de su caja si no tiene.
	 */
	static void structureCamera(class_3222 player, String id, int x, int z) {
		class_3218 level = player.method_51469();
		// Acepta un id o "#namespace:tag".
		class_2378<class_3195> registry = level.method_30349().method_30530(class_7924.field_41246);
		class_6885<class_3195> set;
		// A leading '#' selects a tag. The '#' is stripped before parsing the rest as an
		// identifier, and a tag lookup that yields nothing aborts.
		if (id.startsWith("#")) {
			Optional<class_6885.class_6888<class_3195>> holders = registry.method_40266(
					class_6862.method_40092(class_7924.field_41246, class_2960.method_60654(id.substring(1))));
			if (holders.isEmpty()) {
				VanillaBackportExtras.LOGGER.warn("[galería] tag {} vacío", id);
				return;
			}
			set = holders.get();
		} else {
			Optional<class_6880.class_6883<class_3195>> holder =
					registry.method_40264(class_5321.method_29179(class_7924.field_41246, class_2960.method_60654(id)));
			if (holder.isEmpty()) {
				VanillaBackportExtras.LOGGER.warn("[galería] estructura {} no existe", id);
				return;
			}
			set = class_6885.method_40246(holder.get());
		}
		Pair<class_2338, class_6880<class_3195>> found = level.method_14178()
				.method_12129()
				.method_12103(level, set, new class_2338(x, 64, z), 100, false);
		if (found == null) {
			VanillaBackportExtras.LOGGER.warn("[galería] estructura {} no encontrada", id);
			return;
		}
		class_1923 chunk = new class_1923(found.getFirst());
		level.method_8497(chunk.field_9181, chunk.field_9180);

		// Se queda con la caja del último inicio de la estructura en ese chunk.
		class_3341 box = null;
		// Only starts whose structure is one of the holders in the set are taken. Each match
		// overwrites box, so the last start returned for the chunk wins.
		for (class_3449 start : level.method_27056()
				.method_41035(chunk, s -> set.method_40239().anyMatch(h -> h.comp_349() == s))) {
			box = start.method_14969();
		}
		if (box == null) {
			VanillaBackportExtras.LOGGER.warn("[galería] sin piezas de {} en {}", id, chunk);
			return;
		}
		// Carga todos los chunks que cubre la caja.
		for (int cx = box.method_35415() >> 4; cx <= box.method_35418() >> 4; cx++) {
			for (int cz = box.method_35417() >> 4; cz <= box.method_35420() >> 4; cz++) {
				level.method_8497(cx, cz);
			}
		}
		// Primera hoguera dentro de la caja.
		class_2338 target = null;
		// Iteration order decides which match becomes the target when the box holds several.
		for (class_2338 p : class_2338.method_10094(
				box.method_35415(), box.method_35416(), box.method_35417(), box.method_35418(), box.method_35419(), box.method_35420())) {
			if (level.method_8320(p).method_27852(class_2246.field_17350)) {
				target = p.method_10062();
				break;
			}
		}
		if (target == null) {
			// Sin hoguera: centro de la caja, llevado a la superficie.
			target = class_2338.method_49637(
					(box.method_35415() + box.method_35418()) / 2.0,
					box.method_35416(),
					(box.method_35417() + box.method_35420()) / 2.0);
			target = level.method_8598(class_2902.class_2903.field_13203, target);
		}

		// Entre ocho posiciones alrededor del objetivo se elige la que tenga menos
		// bloques entre la cámara y el objetivo.
		class_243 look = class_243.method_24953(target);
		class_243 bestCam = null;
		int bestBlocked = Integer.MAX_VALUE;
		// Candidate cameras sit at 22.5, 67.5, and so on up to 337.5 degrees, each 13 blocks out
		// horizontally and 9 blocks above the target, about 15.8 blocks away in all.
		for (int i = 0; i < 8; i++) {
			double angle = Math.toRadians(i * 45 + 22.5);
			class_243 cam = look.method_1031(Math.sin(angle) * 13, 9, Math.cos(angle) * 13);
			int blocked = 0;
			// Samples 19 points strictly between camera and target. A point counts as blocked if
			// it has a collision shape, holds fluid, or carries the checked tag, so the score runs
			// from 0 to 19.
			for (int step = 1; step < 20; step++) {
				class_2338 p = class_2338.method_49638(cam.method_35590(look, step / 20.0));
				if (!level.method_8320(p)
								.method_26220(level, p)
								.method_1110()
						|| !level.method_8320(p).method_26227().method_15769()
						|| level.method_8320(p).method_26164(class_3481.field_15503)) {
					blocked++;
				}
			}
			// Penaliza mucho una cámara metida dentro de un bloque.
			if (!level.method_8320(class_2338.method_49638(cam)).method_26215()) {
				// 100 exceeds the worst possible line score of 19, so any camera in open air beats
				// any camera inside a block. The first candidate always beats Integer.MAX_VALUE,
				// so bestCam is never null after the loop.
				blocked += 100;
			}
			if (blocked < bestBlocked) {
				bestBlocked = blocked;
				bestCam = cam;
			}
		}
		// Guiñada e inclinación a partir del vector cámara->objetivo.
		class_243 dir = look.method_1020(bestCam);
		// Uses the same yaw convention as caveCamera: yaw 0 faces +z. Pitch is positive when the
		// target is below. With the fixed offsets, 9 down over 13 across gives about 34.7 degrees
		// downward.
		float yaw = (float) Math.toDegrees(Math.atan2(-dir.field_1352, dir.field_1350));
		float pitch = (float) Math.toDegrees(Math.atan2(-dir.field_1351, Math.sqrt(dir.field_1352 * dir.field_1352 + dir.field_1350 * dir.field_1350)));
		player.method_14251(
				level,
				bestCam.field_1352,
				bestCam.field_1351 - 1.62, // del ojo a los pies
				bestCam.field_1350,
				yaw,
				pitch);
		VanillaBackportExtras.LOGGER.info(
				"[galería] estructura {} caja {}, hoguera {}, cámara {} (tapado {})",
				id,
				box,
				target,
				bestCam,
				bestBlocked);
	}

	/**
	 * Monta una explanada de tierra y césped en el bioma, con un marker en el centro,
	 * y coloca la cámara delante.
	 */
	static void stage(class_3222 player, String biomeId, int x, int z, int offsetX) {
		class_3218 level = player.method_51469();
		class_5321<class_1959> key = class_5321.method_29179(class_7924.field_41236, class_2960.method_60654(biomeId));
		Pair<class_2338, class_6880<class_1959>> found = level.method_42108(
				b -> b.method_40225(key), new class_2338(x, 64, z), 6400, 32, 64);
		if (found == null) {
			VanillaBackportExtras.LOGGER.warn("[galería] bioma {} no encontrado", biomeId);
			return;
		}
		// offsetX shifts the pad sideways from the biome hit, so repeated calls can build pads at
		// different spots in the same biome.
		int cx = found.getFirst().method_10263() + offsetX;
		int cz = found.getFirst().method_10260();
		// Loads every chunk within 32 blocks of the centre. For cx = 100 that is chunks 4 through
		// 8, since 68 >> 4 = 4 and 132 >> 4 = 8.
		for (int chunkX = (cx - 32) >> 4; chunkX <= (cx + 32) >> 4; chunkX++) {
			for (int chunkZ = (cz - 32) >> 4; chunkZ <= (cz + 32) >> 4; chunkZ++) {
				level.method_8497(chunkX, chunkZ);
			}
		}
		// The heightmap value minus one becomes the level of the grass layer. Dirt goes three
		// blocks below it, and fourteen blocks of air are cleared above.
		int ground = level.method_8624(class_2902.class_2903.field_13200, cx, cz) - 1;

		class_2168 source = player.method_5671().method_9206(4)
				.method_9217();
		class_2170 commands = level.method_8503().method_3734();
		// Markers left by earlier calls are removed first, so only the newest pad is left with a
		// vbe_stage marker.
		commands.method_44252(source, "kill @e[tag=vbe_stage]");
		// The pad is 25 by 25 blocks, 12 each side of the centre column.
		commands.method_44252(source, String.format(
				"fill %d %d %d %d %d %d minecraft:dirt", cx - 12, ground - 3, cz - 12, cx + 12, ground - 1, cz + 12));
		commands.method_44252(source, String.format(
				"fill %d %d %d %d %d %d minecraft:grass_block", cx - 12, ground, cz - 12, cx + 12, ground, cz + 12));
		commands.method_44252(source, String.format(
				"fill %d %d %d %d %d %d minecraft:air", cx - 12, ground + 1, cz - 12, cx + 12, ground + 14, cz + 12));
		commands.method_44252(
				source, String.format("summon minecraft:marker %s %d %s {Tags:[\"vbe_stage\"]}", cx + 0.5, ground + 1, cz + 0.5));

		// Standing 8.5 blocks on the -z side of the marker with yaw 0 faces +z, toward the marker.
		// A pitch of 15 tilts the view down onto the pad.
		player.method_14251(
				level,
				cx + 0.5,
				ground + 3,
				cz - 8.0,
				0f,
				15f);
		VanillaBackportExtras.LOGGER.info("[galería] explanada en {} {} {} ({})", cx, ground + 1, cz, biomeId);
	}

	/**
	 * Coloca la cámara bajo el agua del bioma, por encima del fondo, mirando un poco hacia arriba.
	 */
	static void oceanCamera(class_3222 player, String biomeId, int x, int z) {
		class_3218 level = player.method_51469();
		class_5321<class_1959> key = class_5321.method_29179(class_7924.field_41236, class_2960.method_60654(biomeId));
		Pair<class_2338, class_6880<class_1959>> found =
				level.method_42108(b -> b.method_40225(key), new class_2338(x, 60, z), 6400, 32, 64);
		if (found == null) {
			VanillaBackportExtras.LOGGER.warn("[galería] bioma {} no encontrado", biomeId);
			return;
		}
		class_2338 pos = found.getFirst();
		// Only the chunk of the found column is loaded, since both heights are read from that
		// single column.
		level.method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4);
		int surface = level.method_8624(class_2902.class_2903.field_13202, pos.method_10263(), pos.method_10260());
		int floor = level.method_8624(class_2902.class_2903.field_13200, pos.method_10263(), pos.method_10260());
		// Aims 3 blocks below the surface height but never lower than one above the floor height.
		// Surface 63 and floor 40 give y = 60. Surface 63 and floor 62 give y = 63.
		double y = Math.max(floor + 1.0, surface - 3.0);
		player.method_14251(
				level,
				pos.method_10263() + 0.5,
				y,
				pos.method_10260() + 0.5,
				0f,
				-20f);
		VanillaBackportExtras.LOGGER.info("[galería] océano {} en {} (superficie {}, fondo {})", biomeId, pos, surface, floor);
	}
}
