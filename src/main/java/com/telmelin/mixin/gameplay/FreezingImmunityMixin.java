package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBEEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_3483;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Freezing immunity: entity types in the freeze-immune tag cannot receive the
 * FREEZING effect; with previewFrostbite on, three more entity types are
 * immune as well.
 */
@Mixin(class_1309.class)
public abstract class FreezingImmunityMixin {

    @Inject(method = "canBeAffected", at = @At("HEAD"), cancellable = true)
    private void telmelin$freezingImmunity(class_1293 instance, CallbackInfoReturnable<Boolean> cir) {
        // Other effects fall through to the target method.
        if (!instance.method_55654(VBEEffects.FREEZING)) return;
        class_1299<?> type = ((class_1309) (Object) this).method_5864();
        boolean undead = VBEConfig.get().previewFrostbite && (type == class_1299.field_6051 || type == class_1299.field_6071 || type == class_1299.field_6123);
        // Only ever forces false. The three types count only with previewFrostbite on, while the
        // tag applies regardless.
        if (undead || type.method_20210(class_3483.field_29825)) {
            cir.setReturnValue(false);
        }
    }
}
