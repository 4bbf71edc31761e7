/*
 * Runs inside class_315's constructor just before load() is called. It appends the mappings from
 * ModernKeys.create to the field_1839 array so they are already present when load() runs, and
 * moves field_1906 into the spectator category.
 */
package com.telmelin.mixin.client.input;

import com.telmelin.client.input.ModernKeys;

import java.util.List;

import net.minecraft.class_304;
import net.minecraft.class_315;

import org.apache.commons.lang3.ArrayUtils;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_315.class)
public abstract class OptionsKeysMixin {
	@Shadow
	@Final
	@Mutable
	public class_304[] field_1839;

	@Shadow
	@Final
	public class_304 field_1906;

	@Inject(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Options;load()V"))
	private void telmelin$modernKeys(CallbackInfo ci) {
		List<class_304> added = ModernKeys.create(KeyMappingAccessor.telmelin$categorySortOrder());
		// When nothing was added, the array and field_1906's category stay as they were.
		if (added.isEmpty()) return;
		// field_1839 is final in the target, and @Mutable lets this line replace it with a longer
		// array that keeps the old entries first.
		field_1839 = ArrayUtils.addAll(field_1839, added.toArray(class_304[]::new));
		((KeyMappingAccessor) field_1906).telmelin$setCategory("key.categories.spectator");
	}
}
