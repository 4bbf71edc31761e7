/*
 * Shortens getDimensionChangingDelay for two entity types while shorterPortalCooldowns is on.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1676;
import net.minecraft.class_8836;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 更短的跨维度冷却: 选项开启时, 部分实体的 getDimensionChangingDelay
 * 改为 10 tick, 弹射物改为 2 tick; 其余实体不变.
 */
@Mixin(class_1297.class)
public abstract class EntityPortalCooldownMixin {

    @Inject(method = "getDimensionChangingDelay", at = @At("HEAD"), cancellable = true)
    private void telmelin$shorterCooldown(CallbackInfoReturnable<Integer> cir) {
        if (!VBEConfig.get().shorterPortalCooldowns) return;
        // Viewed as Object so instanceof tests the runtime class.
        Object self = this;
        // class_8836 is tested first, so an entity matching both types gets 10. An entity matching
        // neither sets nothing, and the original method runs.
        if (self instanceof class_8836) cir.setReturnValue(10);
        else if (self instanceof class_1676) cir.setReturnValue(2);
    }
}
