/*
 * Adds sounds to dispenser behaviors by registering wrappers that delegate to the behavior already
 * stored and then decide whether to play a sound. Each wrapper captures the behavior present when
 * init runs, and items without one are skipped. Running init twice would wrap the wrappers and
 * double the sounds.
 */
package com.telmelin.tweaks;

import com.telmelin.mixin.gameplay.AbstractChestedHorseInvoker;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.class_1492;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2263;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2342;
import net.minecraft.class_2357;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_4481;

public final class DispenserSounds {

	public static void init() {
		// Pitch is 0.8 plus 0.4 times a value from method_8409, so a value of 0.5 gives pitch 1.0.
		wrap(class_1802.field_8884, (source, target) ->
			source.comp_1967().method_8396(null, target, class_3417.field_15145, class_3419.field_15245, 1, 0.8F + source.comp_1967().method_8409().method_43057() * 0.4F));
		wrap(class_1802.field_20414, (source, target) ->
			source.comp_1967().method_8396(null, target, class_3417.field_29543, class_3419.field_15245, 1.0F, 1.0F));
		wrap(class_1802.field_8694, (source, target) ->
			source.comp_1967().method_8396(null, target, class_3417.field_14969, class_3419.field_15245, 0.75F, 0.8F));
		class_2357 bottle = class_2315.field_10919.get(class_1802.field_8469);
		if (bottle != null) {
			class_2315.method_10009(class_1802.field_8469, (source, stack) -> {
				// Because && binds tighter than ||, the level is read only from states that have
				// the property, and a level of 5 or more counts.
				class_2680 front = source.comp_1967().method_8320(target(source));
				// Checked before dispensing, since the target changes once the bottle is filled
				boolean fills = source.comp_1967().method_8316(target(source)).method_15767(class_3486.field_15517) || front.method_28498(class_4481.field_20420) && front.method_11654(class_4481.field_20420) >= 5;
				class_1799 result = bottle.dispense(source, stack);
				if (fills) {
					source.comp_1967().method_8396(null, source.comp_1968(), class_3417.field_14779, class_3419.field_15254, 1.0F, 1.0F);
				}
				return result;
			});
		}
		class_2357 chest = class_2315.field_10919.get(class_1802.field_8106);
		if (chest != null) {
			class_2315.method_10009(class_1802.field_8106, (source, stack) -> {
				class_238 box = new class_238(target(source));
				// Only entities for which method_6703 is still false are collected before
				// dispensing, so the sound plays only for those that change during this dispense.
				List<class_1492> without = source.comp_1967().method_8390(class_1492.class, box, candidate -> !candidate.method_6703());
				class_1799 result = chest.dispense(source, stack);
				for (class_1492 horse : without) {
					if (horse.method_6703()) {
						((AbstractChestedHorseInvoker) horse).telmelin$playChestEquipsSound();
					}
				}
				return result;
			});
		}
		class_2357 bucket = class_2315.field_10919.get(class_1802.field_8550);
		if (bucket != null) {
			class_2315.method_10009(class_1802.field_8550, (source, stack) -> {
				class_2338 target = target(source);
				class_2680 before = source.comp_1967().method_8320(target);
				class_1799 result = bucket.dispense(source, stack);
				// Block states are compared by reference. Only a changed block whose old block is
				// a class_2263 plays its optional sound, and an empty Optional plays nothing.
				if (source.comp_1967().method_8320(target) != before && before.method_26204() instanceof class_2263 pickup) {
					pickup.method_32351().ifPresent(sound ->
						source.comp_1967().method_45447(null, target, sound, class_3419.field_15245));
				}
				return result;
			});
		}
	}

	private static void wrap(class_1792 item, BiConsumer<class_2342, class_2338> sound) {
		class_2357 original = class_2315.field_10919.get(item);
		if (original == null) {
			return;
		}
		class_2315.method_10009(item, (source, stack) -> {
			// Count and damage are read before delegating because the original behavior may change
			// this stack in place.
			int count = stack.method_7947();
			int damage = stack.method_7919();
			class_1799 result = original.dispense(source, stack);
			// For example, a dispense that takes a stack of 3 down to 2 plays the sound. A failed
			// dispense that returns the same unchanged stack stays silent.
			if (stack.method_7947() < count || stack.method_7919() > damage || result != stack && result.method_7960()) {
				sound.accept(source, target(source));
			}
			return result;
		});
	}

	/**
	 * Offsets the dispenser position by the facing read from its block state.
	 */
	private static class_2338 target(class_2342 source) {
		return source.comp_1968().method_10093(source.comp_1969().method_11654(class_2315.field_10918));
	}

	private DispenserSounds() {
	}
}
