package com.telmelin.client.animation.baby;

import java.util.List;
import java.util.Map;

import net.minecraft.class_7184;

/** Pose fija de la cabeza del sniffer bebé: más alta y algo levantada. */
public final class SnifferBabyAnimation {
	public static final class_7184 BABY_TRANSFORM = new class_7184(0.0f, false, Map.of("head", List.of(
			new class_7184.Keyframe(class_7184.Target.TRANSLATE, 0.0f, 0.0f, 1.0f, -1.0f),
			new class_7184.Keyframe(class_7184.Target.ROTATE, 0.0f, -10.0f, 0.0f, 0.0f))));

	private SnifferBabyAnimation() {
	}
}
