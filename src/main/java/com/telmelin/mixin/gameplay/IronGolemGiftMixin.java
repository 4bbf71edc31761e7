/*
 * Adds an OfferFlowerToCopperGolemGoal at priority 5 to field_6201 after registerGoals has run, so
 * it joins the goals the original method registers.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.entity.golem.OfferFlowerToCopperGolemGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1427;
import net.minecraft.class_1439;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Lets iron golems offer flowers to copper golems. */
@Mixin(class_1439.class)
public abstract class IronGolemGiftMixin extends class_1427 {

    /**
     * Exists only so the mixin can extend class_1427 and reach the inherited field_6201.
     */
    protected IronGolemGiftMixin(class_1299<? extends class_1427> type, class_1937 level) {
        super(type, level);
    }

    @Inject(method = "registerGoals", at = @At("TAIL"))
    private void telmelin$offerToCopperGolems(CallbackInfo ci) {
        this.field_6201.method_6277(5, new OfferFlowerToCopperGolemGoal((class_1439) (Object) this));
    }
}
