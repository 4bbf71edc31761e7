/*
 * Turns a left click with a spear in the main hand into a stab request sent to the server.
 * startAttack sends a SpearStabPayload, runs two player calls and a main-hand swing, then reports
 * success without running the normal attack. continueAttack is cancelled whenever the main hand
 * holds a spear, so no block breaking happens.
 */
package com.telmelin.mixin.client;

import com.telmelin.item.SpearItem;
import com.telmelin.network.SpearStabPayload;
import com.telmelin.platform.ClientPlatform;

import net.minecraft.class_1268;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public abstract class MinecraftSpearMixin {

    @Shadow
    public class_746 field_1724;

    /**
     * A countdown on the client. While it is above zero, the spear branch is skipped and the
     * normal startAttack runs.
     */
    @Shadow
    protected int field_1771;

    // A spear attack is a stab sent to the server instead of a normal attack.
    @Inject(method = "startAttack", at = @At("HEAD"), cancellable = true)
    private void telmelin$stab(CallbackInfoReturnable<Boolean> cir) {
        class_746 player = field_1724;
        // With no player, an active countdown or no spear in the main hand, the normal attack
        // logic runs.
        if (player == null || field_1771 > 0 || !(player.method_6047().method_7909() instanceof SpearItem)) {
            return;
        }

        // A charge below 1.0 at 0.5, or either of the other two checks, returns false. The normal
        // attack is still skipped because the return value is set.
        if (player.method_3144() || player.method_7325() || player.method_7261(0.5F) < 1.0F) {
            cir.setReturnValue(false);
            return;
        }

        // The payload is sent before the local state is changed.
        ClientPlatform.get().send(new SpearStabPayload());
        player.method_7350();
        player.method_6104(class_1268.field_5808);
        cir.setReturnValue(true);
    }

    @Inject(method = "continueAttack", at = @At("HEAD"), cancellable = true)
    private void telmelin$noMining(boolean leftClick, CallbackInfo ci) {
        if (field_1724 != null && field_1724.method_6047().method_7909() instanceof SpearItem) {
            ci.cancel();
        }
    }
}
