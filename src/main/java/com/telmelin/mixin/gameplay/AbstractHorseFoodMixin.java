/*
 * Lets class_1496 horses take the class_1802.field_8179 item while horsesEatCarrots is on. isFood
 * is widened at return so the item counts as food. For that item, handleEating is replaced at its
 * head by its own healing, growth and taming steps. Other items, or the option turned off, leave
 * both methods as they are.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;

import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_5712;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1496.class)
public abstract class AbstractHorseFoodMixin extends class_1429 {

    protected AbstractHorseFoodMixin(class_1299<? extends class_1429> type, class_1937 level) {
        super(type, level);
    }

    @Shadow
    public abstract int method_6729();

    @Shadow
    public abstract int method_6755();

    @Shadow
    public abstract int method_6745(int i);

    @Shadow
    public abstract boolean method_6727();

    /**
     * A private shadow needs a body, but Mixin binds calls to the target's method, so the
     * AssertionError is never reached.
     */
    @Shadow
    private void method_6733() {
        throw new AssertionError();
    }

    @Inject(method = "isFood", at = @At("RETURN"), cancellable = true)
    private void telmelin$carrotIsFood(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        // Only turns a false result into true. An item the original already accepts is untouched.
        if (!cir.getReturnValueZ() && VBEConfig.get().horsesEatCarrots && stack.method_31574(class_1802.field_8179)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "handleEating", at = @At("HEAD"), cancellable = true)
    private void telmelin$carrot(class_1657 player, class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        // Returning without a value lets the original handleEating run.
        if (!VBEConfig.get().horsesEatCarrots || !stack.method_31574(class_1802.field_8179)) return;

        boolean used = false;
        // First effect: method_6025(3.0F), applied when method_6032 is below method_6063.
        if (this.method_6032() < this.method_6063()) {
            this.method_6025(3.0F);
            used = true;
        }
        // The particle spawns on both sides. method_5615(60), and the used flag it sets, apply
        // only where field_9236 is false.
        if (this.method_6109()) {
            this.method_37908().method_8406(class_2398.field_11211, this.method_23322(1.0), this.method_23319() + 0.5, this.method_23325(1.0), 0.0, 0.0, 0.0);
            if (!this.method_37908().field_9236) {
                this.method_5615(60);
                used = true;
            }
        }
        // Applies if an earlier step applied or method_6727 is false. It also needs method_6729
        // below method_6755, and it runs on the server only.
        if ((used || !this.method_6727()) && this.method_6729() < this.method_6755() && !this.method_37908().field_9236) {
            this.method_6745(3);
            used = true;
        }
        // The follow-up calls run once, however many effects applied.
        if (used) {
            this.method_6733();
            this.method_32876(class_5712.field_28735);
        }
        // setReturnValue cancels the original, so the result is always this flag. A client-side
        // call can return false where the server returns true, because two of the steps run on the
        // server only.
        cir.setReturnValue(used);
    }
}
