/*
 * Adds random-tick weathering to a class_2337 block. method_9542 opts a state into random ticks
 * only when it is class_2246.field_27171 and class_5955.method_34737 has a next block for it.
 * method_9514 then may replace the block in place with the state that method_34725 builds from the
 * current one.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.Update;

import net.minecraft.class_2246;
import net.minecraft.class_2337;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5554;
import net.minecraft.class_5819;
import net.minecraft.class_5955;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Lets the lightning rod weather into its next copper stage on random ticks
 * while the copper age update is enabled.
 */
@Mixin(class_5554.class)
public abstract class LightningRodBlockMixin extends class_2337 {
    protected LightningRodBlockMixin(class_4970.class_2251 properties) {
        super(properties);
    }

    protected boolean method_9542(class_2680 pState) {
        return pState.method_27852(class_2246.field_27171)
                && class_5955.method_34737(pState.method_26204()).isPresent();
    }

    protected void method_9514(class_2680 pState, class_3218 pLevel, class_2338 pPos, class_5819 pRandom) {
        if (pState.method_27852(class_2246.field_27171)
                && pRandom.method_43057() < 0.05688889f
                && Update.COPPER_AGE.enabled()) {
            // The next stage is looked up again rather than taken from method_9542, so a state
            // with no successor writes nothing.
            class_5955.method_34737(pState.method_26204())
                    .ifPresent(next -> pLevel.method_8501(pPos, next.method_34725(pState)));
        }
    }
}
