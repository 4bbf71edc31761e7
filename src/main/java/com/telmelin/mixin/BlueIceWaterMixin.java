/*
 * Changes water spreading when previewBrittleIce is on. If vanilla would spread water and blue ice
 * sits horizontally next to it, the water becomes brittle ice and the spread is cancelled.
 */
package com.telmelin.mixin;

import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBEBlocks;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_3486;
import net.minecraft.class_3609;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Water that would spread next to horizontally adjacent blue ice turns into brittle ice instead. */
@Mixin(class_2404.class)
public abstract class BlueIceWaterMixin {

    /**
     * The fluid this liquid block holds, tested against the class_3486.field_15517 tag.
     */
    @Shadow @Final protected class_3609 field_11279;

    /**
     * Runs at RETURN so it can read vanilla's decision first.
     */
    @Inject(method = "shouldSpreadLiquid", at = @At("RETURN"), cancellable = true)
    private void telmelin$brittleIce(
            class_1937 level, class_2338 pos, class_2680 state, CallbackInfoReturnable<Boolean> cir) {
        // Acts only when vanilla returned true, the fluid is in the tag and the flag is on. Any
        // other result is kept as it is.
        if (!cir.getReturnValueZ() || !this.field_11279.method_15791(class_3486.field_15517) || !VBEConfig.get().previewBrittleIce) return;
        // Takes the opposite of each horizontal direction, which covers the same four neighbours.
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            if (level.method_8320(pos.method_10093(direction.method_10153())).method_27852(class_2246.field_10384)) {
                // Replace the water with brittle ice and stop it spreading.
                level.method_8501(pos, VBEBlocks.BRITTLE_ICE.method_9564());
                // False stops vanilla spreading from a position that is no longer water.
                cir.setReturnValue(false);
                // Leaves at the first blue ice found, so the block is set at most once per call.
                return;
            }
        }
    }
}
