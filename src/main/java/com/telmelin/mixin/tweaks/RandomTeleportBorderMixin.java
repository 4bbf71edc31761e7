package com.telmelin.mixin.tweaks;

import net.minecraft.class_1309;
import net.minecraft.class_2784;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * randomTeleport: las coordenadas X y Z de destino se limitan al interior del borde del mundo.
 * Al máximo se le resta 1e-5 para quedar estrictamente dentro.
 */
@Mixin(class_1309.class)
public abstract class RandomTeleportBorderMixin {

    /**
     * With argsOnly, ordinal 0 and 2 select the first and third double arguments; the second is
     * never clamped.
     */
    @ModifyVariable(method = "randomTeleport", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private double telmelin$clampX(double x) {
        class_2784 border = ((class_1309) (Object) this).method_37908().method_8621();
        // Example: with border bounds -100 and 100, x = 250 becomes 99.99999 and x = -300 becomes
        // -100.
        return class_3532.method_15350(x, border.method_11976(), border.method_11963() - 1.0E-5);
    }

    @ModifyVariable(method = "randomTeleport", at = @At("HEAD"), argsOnly = true, ordinal = 2)
    private double telmelin$clampZ(double z) {
        class_2784 border = ((class_1309) (Object) this).method_37908().method_8621();
        return class_3532.method_15350(z, border.method_11958(), border.method_11977() - 1.0E-5);
    }
}
