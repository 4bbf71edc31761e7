/*
 * Adds a world options button to the pause menu grid just before the original code checks
 * isLocalServer. The button appears only when field_22787.method_1496() is true and
 * worldOptionsInPause is on. Clicking it hands a new WorldOptionsScreen, built with this pause
 * screen, to field_22787.method_1507.
 */
package com.telmelin.mixin.client.visual;

import com.llamalad7.mixinextras.sugar.Local;
import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.screen.WorldOptionsScreen;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_7845;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
public abstract class PauseScreenWorldOptionsMixin extends class_437 {
    protected PauseScreenWorldOptionsMixin(class_2561 title) {
        super(title);
    }

    @Inject(
        method = "createPauseMenu",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Minecraft;isLocalServer()Z")
    )
    private void telmelin$worldOptions(CallbackInfo info, @Local class_7845.class_7939 rowHelper) {
        if (this.field_22787.method_1496() && VBEClientConfig.get().worldOptionsInPause) {
            // The button is 204 wide and is added to the row helper with a trailing argument of 2.
            rowHelper.method_47613(
                class_4185.method_46430(
                    class_2561.method_43471("options.worldOptions.button"),
                    b -> this.field_22787.method_1507(new WorldOptionsScreen(this))
                ).method_46432(204).method_46431(),
                2
            );
        }
    }
}
