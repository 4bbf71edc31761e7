/*
 * Accessor that reads an option sub-screen's list field, which can be null, from outside the
 * class.
 */
package com.telmelin.mixin.client.options;

import net.minecraft.class_353;
import net.minecraft.class_4667;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4667.class)
public interface OptionsSubScreenAccessor {
	@Accessor("list")
	@Nullable class_353 telmelin$list();
}
