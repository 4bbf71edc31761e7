/*
 * Changes climbing for this living entity class while the elytraClimbable option is on. When
 * method_6128() is true and the block from method_55667() is tagged CAN_GLIDE_THROUGH, onClimbable
 * answers false, so the entity does not catch on that block. At the end of each tick, shared flag
 * 7 is set to false if method_6128() still holds, field_5976 is set and method_6101() reports
 * true.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBETags;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityGlideMixin extends class_1297 {

    protected LivingEntityGlideMixin(class_1299<?> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Shadow
    public abstract boolean method_6128();

    @Shadow
    public abstract boolean method_6101();

    @Inject(method = "onClimbable", at = @At("HEAD"), cancellable = true)
    private void telmelin$glideThrough(CallbackInfoReturnable<Boolean> cir) {
        // This runs at HEAD and sets a result only when all three checks pass. Otherwise the
        // normal climbable check runs unchanged. The config check comes first, so the block lookup
        // is skipped when the option is off.
        if (VBEConfig.get().elytraClimbable && method_6128() && this.method_55667().method_26164(VBETags.Blocks.CAN_GLIDE_THROUGH)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void telmelin$stopOnClimbable(CallbackInfo ci) {
        // This is checked at TAIL, so field_5976 and method_6101() reflect the state that this
        // tick leaves behind.
        if (VBEConfig.get().elytraClimbable && this.method_6128() && this.field_5976 && this.method_6101()) {
            // shared flag 7: fall flying
            this.method_5729(7, false);
        }
    }
}
