/*
 * Overrides getSoundType at its head for three fixed blocks while newBlockSounds is on, returning
 * a VBESounds type instead.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBESounds;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 新方块音效：当 {@code newBlockSounds} 启用时，
 * 让三个原版方块改用铁/刷怪笼音效.
 */
@Mixin(class_4970.class_4971.class)
public abstract class BlockSoundTypeMixin {

    /**
     * Bound to this state's block, which is compared by identity below.
     */
    @Shadow
    public abstract class_2248 method_26204();

    @Inject(method = "getSoundType", at = @At("HEAD"), cancellable = true)
    private void telmelin$newBlockSounds(CallbackInfoReturnable<class_2498> cir) {
        class_2248 block = this.method_26204();
        // Any other block, or the option turned off, falls through to the original method.
        if ((block == class_2246.field_10085 || block == class_2246.field_10576 || block == class_2246.field_10260)
                && VBEConfig.get().newBlockSounds) {
            // field_10260 gets SPAWNER; field_10085 and field_10576 both get IRON.
            cir.setReturnValue(block == class_2246.field_10260 ? VBESounds.SPAWNER : VBESounds.IRON);
        }
    }
}
