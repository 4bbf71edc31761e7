/*
 * Filters the loom's selectable patterns after the game has built the list. When
 * bannerPatternItems is on and the given stack is empty, patterns in either of the two class_7446
 * tags are dropped, so those patterns cannot be picked without an item. A non-empty stack returns
 * the original list.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;

import java.util.List;

import net.minecraft.class_1726;
import net.minecraft.class_1799;
import net.minecraft.class_2582;
import net.minecraft.class_6880;
import net.minecraft.class_7446;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1726.class)
public abstract class LoomMenuMixin {

    @Inject(method = "getSelectablePatterns", at = @At("RETURN"), cancellable = true)
    private void telmelin$needsItem(class_1799 stack, CallbackInfoReturnable<List<class_6880<class_2582>>> cir) {
        if (stack.method_7960() && VBEConfig.get().bannerPatternItems) {
            // A new list is built rather than editing the returned one. toList() gives an
            // unmodifiable list.
            cir.setReturnValue(cir.getReturnValue().stream().filter(pattern -> !pattern.method_40225(class_7446.field_39144) && !pattern.method_40225(class_7446.field_39141)).toList());
        }
    }
}
