/*
 * Gives baby models animations of their own. swap turns an adult animation into a cached copy
 * whose translations are halved, but only when the model has a baby root. fox and rabbit pose a
 * root part directly: both reset every child part, then point the head. fox then swings the legs
 * and adjusts for crouching. rabbit plays two fixed animations through the rabbit's own animation
 * states, using a throwaway model that only exposes the root.
 */
package com.telmelin.client.baby;

import com.telmelin.entity.RabbitAnimationStates;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_1297;
import net.minecraft.class_1463;
import net.minecraft.class_4019;
import net.minecraft.class_5597;
import net.minecraft.class_630;
import net.minecraft.class_7094;
import net.minecraft.class_7179;
import net.minecraft.class_7184;
import net.minecraft.class_7186;
import net.minecraft.class_7187;

import org.joml.Vector3f;

/** Animaciones de las crías que no copian la pose del adulto. */
public final class BabyAnimations {
	/**
	 * Converts degrees to radians for the head angles in look.
	 */
	private static final float DEG = (float) Math.PI / 180f;
	/**
	 * Cache keyed by object identity: each adult animation instance gets one baby copy, built on
	 * first use and reused afterwards.
	 */
	private static final Map<class_7184, class_7184> BABY = new IdentityHashMap<>();
	/** Salto del conejo bebé: el cuerpo sube y las patas traseras empujan. */
	private static final class_7184 RABBIT_HOP = new class_7184(0.5f, false, Map.of(
			"body", List.of(new class_7179(class_7179.class_7183.field_37886, new class_7186(0.0f, class_7187.method_41823(0, 0, 0), class_7179.class_7181.field_37884), new class_7186(0.25f, class_7187.method_41823(0, 2, 0), class_7179.class_7181.field_37884), new class_7186(0.5f, class_7187.method_41823(0, 0, 0), class_7179.class_7181.field_37884))),
			"head", List.of(new class_7179(class_7179.class_7183.field_37886, new class_7186(0.0f, class_7187.method_41823(0, 0, 0), class_7179.class_7181.field_37884), new class_7186(0.25f, class_7187.method_41823(0, 2, 0), class_7179.class_7181.field_37884), new class_7186(0.5f, class_7187.method_41823(0, 0, 0), class_7179.class_7181.field_37884))),
			"right_hind_foot", List.of(new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0f, class_7187.method_41829(0, 0, 0), class_7179.class_7181.field_37884), new class_7186(0.25f, class_7187.method_41829(50, 0, 0), class_7179.class_7181.field_37884), new class_7186(0.5f, class_7187.method_41829(0, 0, 0), class_7179.class_7181.field_37884))),
			"left_hind_foot", List.of(new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0f, class_7187.method_41829(0, 0, 0), class_7179.class_7181.field_37884), new class_7186(0.25f, class_7187.method_41829(50, 0, 0), class_7179.class_7181.field_37884), new class_7186(0.5f, class_7187.method_41829(0, 0, 0), class_7179.class_7181.field_37884)))));
	/** Cabeza ladeada del conejo bebé en reposo. */
	private static final class_7184 RABBIT_IDLE_HEAD_TILT = new class_7184(2.0f, false, Map.of(
			"head", List.of(new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0f, class_7187.method_41829(0, 0, 0), class_7179.class_7181.field_37884), new class_7186(0.5f, class_7187.method_41829(0, 0, 20), class_7179.class_7181.field_37884), new class_7186(1.5f, class_7187.method_41829(0, 0, 20), class_7179.class_7181.field_37884), new class_7186(2.0f, class_7187.method_41829(0, 0, 0), class_7179.class_7181.field_37884)))));

	/**
	 * La versión de cría de una animación del adulto: mismos tiempos y giros,
	 * desplazamientos a la mitad, como el cuerpo de la cría.
	 */
	public static class_7184 swap(Object model, class_7184 adult) {
		// A model with no baby root gets the adult animation back unchanged, and nothing is cached
		// for it.
		if (BabyModels.root(model) == null) {
			return adult;
		}
		// The copy keeps length, flag and every keyframe time. Only channels targeting field_37886
		// (the translations the doc mentions) get vectors divided by 2, written into new Vector3f
		// objects so the adult keyframes stay as they were. Other channels are reused as they are.
		// Example: a (0, 2, 0) offset becomes (0, 1, 0).
		return BABY.computeIfAbsent(adult, a -> new class_7184(a.comp_597(), a.comp_598(), a.comp_599().entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey,
				bone -> bone.getValue().stream().map(c -> c.comp_595() == class_7179.class_7183.field_37886 ? new class_7179(c.comp_595(), Stream.of(c.comp_596()).map(k -> new class_7186(k.comp_600(), k.comp_601().div(2, new Vector3f()), k.comp_602())).toArray(class_7186[]::new)) : c).toList()))));
	}

	/** Zorro bebé: mirada, paso de las patas y, agachado, el cuerpo inclinado y la cabeza baja. */
	public static void fox(class_630 root, class_4019 fox, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float partialTick) {
		// Every child part is reset first, so the += changes below start from the rest pose and
		// don't pile up from frame to frame.
		root.field_3661.values().forEach(class_630::method_41923);
		look(root, netHeadYaw, headPitch);
		// The first two legs share a phase and the last two are shifted by PI, so each diagonal
		// pair moves together. Example: limbSwing 0 and amount 1 give 1.4 to right hind and left
		// front, and -1.4 to left hind and right front.
		String[] legs = {"right_hind_leg", "left_front_leg", "left_hind_leg", "right_front_leg"};
		for (int i = 0; i < legs.length; i++) {
			root.method_32086(legs[i]).field_3654 = (float) Math.cos(limbSwing * 0.6662f + (i < 2 ? 0 : Math.PI)) * 1.4f * limbSwingAmount;
		}
		// Crouching adds 0.3 radians to the body's field_3654 and 1.0 to the head's field_3656, on
		// top of the values just set.
		if (fox.method_18276()) {
			root.method_32086("body").field_3654 += 0.3f;
			root.method_32086("head").field_3656 += 1.0f;
		}
	}

	/** Conejo bebé: mirada, salto y cabeza ladeada según sus estados de animación. */
	public static void rabbit(class_630 root, class_1463 rabbit, float ageInTicks, float netHeadYaw, float headPitch) {
		root.field_3661.values().forEach(class_630::method_41923);
		look(root, netHeadYaw, headPitch);
		// Rabbits that don't implement RabbitAnimationStates get only the reset and the head look.
		if (rabbit instanceof RabbitAnimationStates states) {
			// A minimal model wrapper around root, so the generic animation helper can find the
			// bones; its per-frame setup method is left empty.
			class_5597<class_1297> model = new class_5597<>() {
				@Override
				public class_630 method_32008() {
					return root;
				}

				@Override
				public void method_2819(class_1297 entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float pitch) {
				}
			};
			play(model, states.telmelin$hop(), RABBIT_HOP, ageInTicks);
			play(model, states.telmelin$idleHeadTilt(), RABBIT_IDLE_HEAD_TILT, ageInTicks);
		}
	}

	/**
	 * The state advances to ageInTicks at speed 1.0. The animation is applied at its accumulated
	 * time only while the state reports started, so an idle state leaves the pose as set.
	 */
	private static void play(class_5597<?> model, class_7094 state, class_7184 animation, float ageInTicks) {
		state.method_43686(ageInTicks, 1.0f);
		if (state.method_41327()) {
			class_7187.method_41827(model, animation, state.method_43687(), 1.0f, new Vector3f());
		}
	}

	/**
	 * Sets the head's yaw and pitch from degrees, replacing the values. Example: netHeadYaw 90
	 * gives PI/2 radians.
	 */
	private static void look(class_630 root, float netHeadYaw, float headPitch) {
		class_630 head = root.method_32086("head");
		head.field_3675 = netHeadYaw * DEG;
		head.field_3654 = headPitch * DEG;
	}

	private BabyAnimations() {
	}
}
