package com.telmelin.mixin.tweaks;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.telmelin.config.VBEConfig;

import net.minecraft.class_1309;
import net.minecraft.class_1547;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Zombie y esqueleto: el desgaste del casco al protegerse del sol tiene en cuenta
 * los encantamientos de durabilidad si la opción está activada.
 */
@Mixin({class_1642.class, class_1547.class})
public abstract class SunHelmetMixin {

    // Every setDamageValue call inside aiStep of either class passes through here.
    @WrapOperation(method = "aiStep", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/item/ItemStack;setDamageValue(I)V"))
    private void telmelin$enchantedWear(class_1799 helmet, int damage, Operation<Void> original) {
        // Example: a helmet at 10 set to 12 gives amount 2; if method_60117 returns 1, 11 is
        // stored.
        int amount = damage - helmet.method_7919(); // desgaste que aplica vanilla
        if (VBEConfig.get().sunHelmetEnchantments
                && ((class_1309) (Object) this).method_37908() instanceof class_3218 level) {
            amount = class_1890.method_60117(level, helmet, amount);
        }
        // With the option off or on a level that is not class_3218, the original damage value is
        // passed through unchanged.
        original.call(helmet, helmet.method_7919() + amount);
    }
}
