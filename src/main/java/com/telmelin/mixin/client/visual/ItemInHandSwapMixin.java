package com.telmelin.mixin.client.visual;

import net.minecraft.class_1799;
import net.minecraft.class_759;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Evita la animación de cambio de ítem en la mano cuando solo cambia el daño
 * de la herramienta.
 */
@Mixin(class_759.class)
public abstract class ItemInHandSwapMixin {

    @Redirect(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;matches(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemStack;)Z"))
    private boolean telmelin$ignoreDamage(final class_1799 inUse, final class_1799 inHand) {
        if (class_1799.method_7973(inUse, inHand)) {
            return true;
        }
        // Only stacks where method_7984 holds and the counts match are compared again. inHand's
        // damage value, or its absence, is put on withSameDamage before the full match.
        if (class_1799.method_7984(inUse, inHand) && inUse.method_7947() == inHand.method_7947()) {
            // ¿Iguales salvo el daño? entonces no recolocar la mano.
            final class_1799 withSameDamage = inUse.method_7972();
            // Forzar en la copia el daño del otro stack.
            final Integer otherDamage = inHand.method_57824(class_9334.field_49629);
            if (otherDamage != null) {
                withSameDamage.method_57379(class_9334.field_49629, otherDamage);
            } else {
                withSameDamage.method_57381(class_9334.field_49629);
            }
            // True makes tick treat the stacks as equal, so no swap animation plays.
            return class_1799.method_7973(withSameDamage, inHand);
        }
        return false;
    }
}
