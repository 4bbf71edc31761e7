/*
 * Exposes the lightTextureLocation field of class_765 as a getter returning its class_2960 value.
 */
package com.telmelin.mixin.client.debug;

import net.minecraft.class_2960;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_765.class)
public interface LightTextureAccessor {
	@Accessor("lightTextureLocation")
	class_2960 telmelin$getLocation();
}
