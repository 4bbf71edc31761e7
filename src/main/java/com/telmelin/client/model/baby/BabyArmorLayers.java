/*
 * Builds armor layers for baby humanoids from the baby humanoid mesh, adding a waist cube and a
 * foot cube inside each leg, all grown by the same dilation as the rest of the mesh.
 */
package com.telmelin.client.model.baby;

import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;

/** Armaduras de cría: el humanoide de cría dilatado, con cintura (grebas) y un pie bajo cada pierna (botas). */
public final class BabyArmorLayers {
	/**
	 * Preset dilations for create; PIGLIN is 0.02 larger than OUTER.
	 */
	public static final class_5605 INNER = new class_5605(0.5f);
	public static final class_5605 OUTER = new class_5605(1.0f);
	public static final class_5605 PIGLIN = new class_5605(1.02f);

	public static class_5607 create(class_5605 dilation, float headGrow, float headY) {
		class_5609 data = BabyLayers.humanoid(dilation, headGrow, headY);
		class_5610 root = data.method_32111();
		// The body spans y 11 to 18, so a 5x2x3 waist pivoted at y=17 covers y 17 to 19,
		// straddling the body's lower edge at full body width.
		root.method_32117("waist", class_5606.method_32108().method_32098(-2.5f, 0, -1.5f, 5, 2, 3, dilation), class_5603.method_32090(0, 17, 0));
		// Feet are children of the legs, so they follow each leg's swing; the cube at y 4 to 6
		// covers the last two units of the 6-tall leg.
		root.method_32116("right_leg").method_32117("right_foot", class_5606.method_32108().method_32098(-1, 4, -1, 2, 2, 2, dilation), class_5603.method_32090(0, 0, 0));
		root.method_32116("left_leg").method_32117("left_foot", class_5606.method_32108().method_32098(-1, 4, -1, 2, 2, 2, dilation), class_5603.method_32090(0, 0, 0));
		return BabyLayers.layer(data);
	}

	private BabyArmorLayers() {
	}
}
