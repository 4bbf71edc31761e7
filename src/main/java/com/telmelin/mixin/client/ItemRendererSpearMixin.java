/*
 * Picks spear models by where they are drawn. getModel returns an extra "_in_hand" model for
 * spears when the platform has loaded a real one. render then puts the stack's base model back for
 * the three display contexts it lists, so those views show the base model. All other items pass
 * through both hooks untouched.
 */
package com.telmelin.mixin.client;

import com.telmelin.item.SpearItem;
import com.telmelin.platform.ClientPlatform;

import net.minecraft.class_1087;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_763;
import net.minecraft.class_7923;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_918.class)
public abstract class ItemRendererSpearMixin {

    /**
     * The renderer's own item-model lookup. render uses it to fetch a stack's base model,
     * bypassing getModel.
     */
    @Shadow
    @Final
    private class_763 field_4732;

    @Unique
    private static class_2960 telmelin$inHand(class_1799 stack) {
        // For an item "example:stone_spear" this builds "example:item/stone_spear_in_hand". The
        // namespace is kept and only the path is replaced.
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        return id.method_45136("item/" + id.method_12832() + "_in_hand");
    }

    // Use the separate in-hand model for spears when it was loaded.
    @Inject(method = "getModel", at = @At("HEAD"), cancellable = true)
    private void telmelin$spearInHand(class_1799 stack, @Nullable class_1937 level,
                                      @Nullable class_1309 entity, int seed,
                                      CallbackInfoReturnable<class_1087> cir) {
        if (stack.method_7909() instanceof SpearItem) {
            class_1087 model = ClientPlatform.get().getExtraModel(telmelin$inHand(stack));
            // A null result, or the same object as the model manager's missing model, lets the
            // normal getModel lookup run.
            if (model != null && model != class_310.method_1551().method_1554().method_4744()) {
                // Setting the return value at HEAD cancels the rest of getModel, so the in-hand
                // model is used as is.
                cir.setReturnValue(model);
            }
        }
    }

    @ModifyVariable(method = "render", at = @At("HEAD"), argsOnly = true)
    private class_1087 telmelin$spearIcon(class_1087 model, class_1799 stack, class_811 context) {
        if (stack.method_7909() instanceof SpearItem
                && (context == class_811.field_4317
                        || context == class_811.field_4318
                        || context == class_811.field_4319)) {
            // Whatever model reached render, including an in-hand one from getModel, is replaced
            // here by the base model for the three listed contexts.
            return field_4732.method_3308(stack);
        }
        return model;
    }
}
