/*
 * Invoker that lets outside code call the window's setMode method.
 */
package com.telmelin.mixin.client.options;

import net.minecraft.class_1041;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1041.class)
public interface WindowAccessor {
	@Invoker("setMode")
	void telmelin$setMode();
}
