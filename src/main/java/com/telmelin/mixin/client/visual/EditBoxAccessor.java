/*
 * Exposes the isEditable field of class_342 as a read-only accessor through Mixin.
 */
package com.telmelin.mixin.client.visual;

import net.minecraft.class_342;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_342.class)
public interface EditBoxAccessor {
	@Accessor("isEditable")
	boolean telmelin$isEditable();
}
