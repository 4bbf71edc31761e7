/*
 * While previewIceFaceCulling is on, class_2386 blocks skip drawing any face that borders a block
 * in the FACE_OCCLUDING_ICE_BLOCKS tag.
 */
package com.telmelin.mixin;

import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBETags;

import net.minecraft.class_2350;
import net.minecraft.class_2373;
import net.minecraft.class_2386;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Ice blocks skip rendering the faces that touch blocks in the
 * face-occluding ice tag.
 */
@Mixin(class_2373.class)
public abstract class IceFaceCullingMixin {
    /**
     * Hooks class_2373 but acts only for class_2386 instances, so other subclasses keep vanilla
     * culling.
     */
    @Inject(method = "skipRendering", at = @At("HEAD"), cancellable = true)
    private void telmelin$iceFaceCulling(class_2680 state, class_2680 neighbour, class_2350 direction, CallbackInfoReturnable<Boolean> cir) {
        // Tests only the neighbour's tag; the face direction plays no part.
        if ((Object) this instanceof class_2386 && VBEConfig.get().previewIceFaceCulling && neighbour.method_26164(VBETags.Blocks.FACE_OCCLUDING_ICE_BLOCKS)) {
            // True skips the face and cancels vanilla's check. When the condition fails, vanilla
            // decides as usual.
            cir.setReturnValue(true);
        }
    }
}
