/*
 * Holds one animation that touches only the head bone. It has a 0.0 length and a false flag, with
 * two keyframes at time 0: one moves the head by (0, 1, -1) and the other rotates it by -10 on its
 * first axis.
 */
package com.telmelin.client.animation.baby;

import java.util.List;
import java.util.Map;

import net.minecraft.class_7179;
import net.minecraft.class_7184;
import net.minecraft.class_7186;
import net.minecraft.class_7187;

/** Pose fija de la cabeza del sniffer bebé: más alta y algo levantada. */
public final class SnifferBabyAnimation {
	/**
	 * Both keyframes sit at time 0, so the head gets the same offset and rotation at every moment
	 * the animation is applied.
	 */
	public static final class_7184 BABY_TRANSFORM = new class_7184(0.0f, false, Map.of("head", List.of(
			new class_7179(class_7179.class_7183.field_37886, new class_7186(0.0f, class_7187.method_41823(0.0f, 1.0f, -1.0f), class_7179.class_7181.field_37884)),
			new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0f, class_7187.method_41829(-10.0f, 0.0f, 0.0f), class_7179.class_7181.field_37884)))));

	private SnifferBabyAnimation() {
	}
}
