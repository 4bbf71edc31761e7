/*
 * Takes over player damage at its head for one case only: the amount is zero, the preview setting
 * is on, and the source entity is a class_3857 whose item is in the knockback tag. Such a hit
 * skips the rest of the player's own hurt method and instead calls the living-entity version
 * through super, after some player checks. Every other hit returns early and takes the normal path
 * unchanged.
 */
package com.telmelin.mixin;

import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBETags;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1656;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3857;
import net.minecraft.class_8103;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets a zero-damage hit from a thrown item in {@code knocks_back_players_even_with_zero_damage}
 * go through the living entity hurt logic, so the player is still knocked back.
 */
@Mixin(class_1657.class)
public abstract class PlayerMixin extends class_1309 {
    @Shadow
    @Final
    private class_1656 field_7503;

    protected PlayerMixin(class_1299<? extends class_1309> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Shadow
    protected abstract void method_7262();

    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void telmelin$knockBackWithZeroDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The cheap checks on amount, level flag and config come first, so most hits leave before
        // the projectile is examined.
        if (amount != 0.0F || this.method_37908().field_9236 || !VBEConfig.get().previewSnowballKnockback) {
            return;
        }
        if (!(source.method_5526() instanceof class_3857 projectile)
                || !projectile.method_7495().method_31573(VBETags.Items.KNOCKS_BACK_PLAYERS_EVEN_WITH_ZERO_DAMAGE)) {
            return;
        }

        // immune or dead players aren't hit at all
        if (this.method_5679(source) || (this.field_7503.field_7480 && !source.method_48789(class_8103.field_42242)) || this.method_29504()) {
            cir.setReturnValue(false);
            return;
        }
        // field_6278 is zeroed and method_7262 is called before the super call, so both still
        // happen even though the rest of the player's hurt method is cancelled.
        this.field_6278 = 0;
        this.method_7262();
        cir.setReturnValue(super.method_5643(source, amount));
    }
}
