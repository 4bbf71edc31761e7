package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;

import net.minecraft.class_2244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(class_2244.class)
public abstract class BedBlockMixin {

    /**
     * Entities bounce off beds at 0.66 scale (see {@code BedBlock#bounceUp}).
     * The option raises the hardcoded bounce factor from {@code 0.66} to
     * {@code 0.75}.
     */
    @ModifyConstant(method = "bounceUp", constant = @Constant(doubleValue = 0.66f))
    private double telmelin$bounce(double original) {
        // The matcher is 0.66f widened to double, so it matches (double) 0.66F, not the double
        // literal 0.66. With the option off, the original is kept.
        return VBEConfig.get().bedBounce75 ? 0.75 : original;
    }
}
