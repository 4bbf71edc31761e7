/*
 * Lays out baby models from single cubes. mesh builds a four- or two-legged body and humanoid
 * builds a biped; layer wraps either mesh into a 64x64 definition. The nested classes hold no
 * state: each one only chooses a head name, a leg-name array and extra part names, or adjusts the
 * humanoid mesh.
 */
package com.telmelin.client.model.baby;

import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;

/**
 * Mallas de cría. La geometría es la más sencilla: cada parte es un cubo en
 * su pose de cría, con los nombres de parte que lee el modelo del adulto.
 */
public final class BabyLayers {
	/**
	 * Order matters to mesh: even indexes go on the right (x=-1.5), odd on the left, and the first
	 * two go to the back.
	 */
	private static final String[] LEGS = {"right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg"};
	private static final String[] TWO_LEGS = {"right_leg", "left_leg"};
	/**
	 * Passing this makes mesh add no leg parts.
	 */
	private static final String[] NO_LEGS = {};

	/** Cabeza delante, cuerpo, patas debajo (traseras y luego delanteras) y un cubo pequeño por cada parte extra. */
	static class_5609 mesh(class_5605 d, String head, String[] legs, String... extra) {
		class_5609 data = new class_5609();
		class_5610 root = data.method_32111();
		// A null head leaves out the head part entirely, as Bee, Squid and Strider do.
		if (head != null) {
			root.method_32117(head, class_5606.method_32108().method_32098(-2.5f, -3, -4, 5, 5, 5, d), class_5603.method_32090(0, 16, -5));
		}
		// The body pivot sits at y=18 and its 5-tall box is centred on it, covering y 15.5 to 20.5
		// and z -4 to 4.
		root.method_32117("body", class_5606.method_32108().method_32098(-3, -2.5f, -4, 6, 5, 8, d), class_5603.method_32090(0, 18, 0));
		// With four legs, i=0 lands at (-1.5, 21, 3), i=1 at (1.5, 21, 3), i=2 at (-1.5, 21, -3)
		// and i=3 at (1.5, 21, -3); with two legs both sit at z=0. The head is at z=-5, so the
		// first pair ends up at the rear.
		for (int i = 0; i < legs.length; i++) {
			root.method_32117(legs[i], class_5606.method_32108().method_32098(-1, 0, -1, 2, 3, 2, d),
					class_5603.method_32090(i % 2 == 0 ? -1.5f : 1.5f, 21, legs.length > 2 ? (i < 2 ? 3 : -3) : 0));
		}
		// Every extra part gets the same 2x2x2 cube pivoted at y=17, inside the body, so extras
		// differ only by name.
		for (String name : extra) {
			root.method_32117(name, class_5606.method_32108().method_32098(-1, -1, -1, 2, 2, 2, d), class_5603.method_32090(0, 17, 0));
		}
		return data;
	}

	/** Humanoide de cría: cabeza grande sobre un cuerpo corto; headGrow ensancha la cabeza y headY la desplaza. */
	static class_5609 humanoid(class_5605 d, float headGrow, float headY) {
		class_5609 data = new class_5609();
		class_5610 root = data.method_32111();
		// headGrow widens the head equally on both sides: 0.5 gives a 7-wide cube from -3.5 to
		// 3.5, while height and depth stay 6. headY only moves the pivot away from y=11.
		root.method_32117("head", class_5606.method_32108().method_32098(-3 - headGrow, -6, -3, 6 + 2 * headGrow, 6, 6, d), class_5603.method_32090(0, 11 + headY, 0));
		// The hat repeats the head's box and pivot exactly, so headGrow and headY move both
		// together.
		root.method_32117("hat", class_5606.method_32108().method_32098(-3 - headGrow, -6, -3, 6 + 2 * headGrow, 6, 6, d), class_5603.method_32090(0, 11 + headY, 0));
		root.method_32117("body", class_5606.method_32108().method_32098(-2.5f, 0, -1.5f, 5, 7, 3, d), class_5603.method_32090(0, 11, 0));
		// Arms hang from y=12 at the body's edges (x ±2.5). The right box extends toward negative
		// x and the left toward positive x, so neither overlaps the body.
		root.method_32117("right_arm", class_5606.method_32108().method_32098(-2, -1, -1, 2, 6, 2, d), class_5603.method_32090(-2.5f, 12, 0));
		root.method_32117("left_arm", class_5606.method_32108().method_32098(0, -1, -1, 2, 6, 2, d), class_5603.method_32090(2.5f, 12, 0));
		// Legs start at y=18, where the body box ends, and hang 6 units down to y=24.
		root.method_32117("right_leg", class_5606.method_32108().method_32098(-1, 0, -1, 2, 6, 2, d), class_5603.method_32090(-1.2f, 18, 0));
		root.method_32117("left_leg", class_5606.method_32108().method_32098(-1, 0, -1, 2, 6, 2, d), class_5603.method_32090(1.2f, 18, 0));
		return data;
	}

	/**
	 * Every baby layer here uses a 64x64 texture size.
	 */
	static class_5607 layer(class_5609 data) {
		return class_5607.method_32110(data, 64, 64);
	}

	/**
	 * Shortcut for callers that take no dilation, using the class_5605.field_27715 constant.
	 */
	static class_5607 layer(String head, String[] legs, String... extra) {
		return layer(mesh(class_5605.field_27715, head, legs, extra));
	}

	/** Escala de una malla copiada (el collar del gato, algo mayor que el gato). */
	public record MeshTransformer(float scale) {
	}

	public static final class Armadillo {
		public static class_5607 createBodyLayer() { return layer("head", LEGS, "tail"); }
	}

	public static final class Axolotl {
		public static class_5607 createBodyLayer() { return layer("head", LEGS, "tail"); }
	}

	public static final class Bee {
		public static class_5607 createBodyLayer() { return layer(null, NO_LEGS, "bone"); }
	}

	public static final class Camel {
		public static class_5607 createBodyLayer() { return layer("head", LEGS, "tail"); }
	}

	public static final class Feline {
		public static class_5607 createBabyLayer() { return layer("head", LEGS, "tail1", "tail2"); }
	}

	public static final class Cat {
		/**
		 * A scale of 1.01 is 1% over the cat mesh.
		 */
		public static final MeshTransformer COLLAR_TRANSFORMER = new MeshTransformer(1.01f);
	}

	public static final class Chicken {
		public static class_5607 createBodyLayer() { return layer("head", TWO_LEGS, "right_wing", "left_wing"); }
	}

	public static final class Cow {
		public static class_5607 createBodyLayer() { return layer("head", LEGS); }
	}

	public static final class Dolphin {
		public static class_5607 createBodyLayer() { return layer("head", NO_LEGS, "tail", "back_fin"); }
	}

	public static final class Donkey {
		/**
		 * The head part is named head_parts here, and mesh uses it as given.
		 */
		public static class_5607 createBabyLayer() { return layer("head_parts", LEGS, "left_chest", "right_chest"); }
	}

	public static final class Horse {
		/**
		 * Returns the mesh rather than a layer definition, built with the caller's dilation.
		 */
		public static class_5609 createBabyMesh(class_5605 dilation) { return mesh(dilation, "head_parts", LEGS, "tail"); }
	}

	public static final class Fox {
		public static class_5607 createBodyLayer() { return layer("head", LEGS, "tail"); }
	}

	public static final class Goat {
		public static class_5607 createBodyLayer() { return layer("head", LEGS); }
	}

	public static final class Hoglin {
		public static class_5607 createBodyLayer() { return layer("head", LEGS); }
	}

	public static final class Llama {
		public static class_5607 createBodyLayer(class_5605 dilation) { return layer(mesh(dilation, "head", LEGS, "right_chest", "left_chest")); }
	}

	public static final class Panda {
		public static class_5607 createBodyLayer() { return layer("head", LEGS); }
	}

	public static final class Pig {
		public static class_5607 createBodyLayer(class_5605 dilation) { return layer(mesh(dilation, "head", LEGS)); }
	}

	public static final class PolarBear {
		public static class_5607 createBodyLayer() { return layer("head", LEGS); }
	}

	public static final class Rabbit {
		public static class_5607 createBodyLayer() {
			// Uses its own names, hind feet instead of hind legs, kept in hind-then-front order so
			// the feet land at z=3.
			return layer("head", new String[] {"right_hind_foot", "left_hind_foot", "right_front_leg", "left_front_leg"}, "right_ear", "left_ear", "tail");
		}
	}

	public static final class Sheep {
		public static class_5607 createBodyLayer() { return layer("head", LEGS); }
	}

	public static final class Squid {
		public static class_5607 createBodyLayer() { return layer(null, NO_LEGS); }
	}

	public static final class Strider {
		public static class_5607 createBodyLayer() { return layer(null, TWO_LEGS); }
	}

	public static final class Turtle {
		public static class_5607 createBodyLayer() { return layer("head", LEGS); }
	}

	public static final class Wolf {
		public static class_5607 createBodyLayer() { return layer("head", LEGS, "upper_body", "tail"); }
	}

	public static final class Piglin {
		public static class_5607 createBodyLayer() {
			// The head is widened 0.5 per side to 7 units. The ears become children of the head at
			// x ±3.5, its edges, and are built without a dilation argument.
			class_5609 data = humanoid(class_5605.field_27715, 0.5f, 0);
			class_5610 head = data.method_32111().method_32116("head");
			head.method_32117("left_ear", class_5606.method_32108().method_32097(0, 0, -1.5f, 1, 3, 3), class_5603.method_32090(3.5f, -4, 0));
			head.method_32117("right_ear", class_5606.method_32108().method_32097(-1, 0, -1.5f, 1, 3, 3), class_5603.method_32090(-3.5f, -4, 0));
			return layer(data);
		}
	}

	public static final class ZombifiedPiglin {
		/**
		 * Same definition as the piglin, ears included.
		 */
		public static class_5607 createBodyLayer() { return Piglin.createBodyLayer(); }
	}

	public static final class Zombie {
		/**
		 * Plain humanoid with no head growth or shift; Drowned builds the same mesh.
		 */
		public static class_5607 createBodyLayer(class_5605 dilation) { return layer(humanoid(dilation, 0, 0)); }
	}

	public static final class Drowned {
		public static class_5607 createBodyLayer(class_5605 dilation) { return layer(humanoid(dilation, 0, 0)); }
	}

	public static final class ZombieVillager {
		public static class_5607 createBodyLayer() { return layer(humanoid(class_5605.field_27715, 0, 0)); }
	}

	public static final class Villager {
		/**
		 * Returns the mesh, not a layer, with two legs and a single arms cube.
		 */
		public static class_5609 createBodyModel() { return mesh(class_5605.field_27715, "head", TWO_LEGS, "arms"); }
	}

	public static final class Sniffer {
		public static class_5607 createBodyLayer() { return layer("head", LEGS); }
	}

	private BabyLayers() {
	}
}
