/*
 * Emits a game event after melt finishes, unless sculkHearsMelting is off or the dimension's
 * comp_644 flag is set.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2386;
import net.minecraft.class_2680;
import net.minecraft.class_5712;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 冰融化时 (非 ultraWarm 维度) 发出游戏事件, 让幽匿感测体能听到融冰.
 */
@Mixin(class_2386.class)
public abstract class IceMeltMixin {

    @Inject(method = "melt", at = @At("TAIL"))
    private void telmelin$iceMelts(class_2680 state, class_1937 level, class_2338 pos, CallbackInfo ci) {
        if (!VBEConfig.get().sculkHearsMelting || level.method_8597().comp_644()) return;
        // Sends class_5712.field_28165 at the melted position. Its context is built from the state
        // passed to melt, not from whatever replaced it.
        level.method_43276(class_5712.field_28165, pos, class_5712.class_7397.method_43287(state));
    }
}
