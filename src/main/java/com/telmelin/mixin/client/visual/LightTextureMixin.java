/*
 * Replaces the body of updateLightTexture with NewLightmap.fill when the newLightmap option is on
 * and field_4137 has both field_1687 and field_1724 set. Otherwise the original method runs
 * unchanged. When the option is on, the handler reads and clears the shadowed field_4135 flag, so
 * each set of that flag leads to at most one refill followed by field_4138.method_4524().
 */
package com.telmelin.mixin.client.visual;

import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.visual.NewLightmap;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_310;
import net.minecraft.class_757;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_765.class)
public abstract class LightTextureMixin {
    @Shadow private boolean field_4135;
    @Shadow private float field_21528;
    @Shadow @Final private class_1011 field_4133;
    @Shadow @Final private class_1043 field_4138;
    @Shadow @Final private class_757 field_4134;
    @Shadow @Final private class_310 field_4137;

    @Inject(
        method = "updateLightTexture(F)V",
        cancellable = true,
        at = @At("HEAD")
    )
    private void telmelin$newLightmap(float partialTicks, CallbackInfo info) {
        // Each failed check returns before the cancel, so the original method still runs in those
        // cases.
        if (!VBEClientConfig.get().newLightmap || this.field_4137.field_1687 == null || this.field_4137.field_1724 == null) {
            return;
        }
        // The cancel happens even when field_4135 is false, so with the option on the original
        // update never runs.
        info.cancel();
        if (this.field_4135) {
            this.field_4135 = false;
            NewLightmap.fill(this.field_4133, this.field_4137, this.field_4134, this.field_21528, partialTicks);
            this.field_4138.method_4524();
        }
    }
}
