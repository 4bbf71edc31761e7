/*
 * Exposes a Mixin-generated setter for the renderChunkborder field of class_863.
 */
package com.telmelin.mixin.client.debug;

import net.minecraft.class_863;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_863.class)
public interface DebugRendererAccessor {
	@Accessor("renderChunkborder")
	void telmelin$setRenderChunkborder(boolean value);
}
