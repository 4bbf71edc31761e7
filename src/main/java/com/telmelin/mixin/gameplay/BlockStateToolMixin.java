/*
 * Clears the correct-tool requirement for block states in the DROPS_WITHOUT_TOOL tag by rewriting
 * requiresCorrectToolForDrops at return.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBETags;

import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class_4971.class)
public abstract class BlockStateToolMixin {

    /**
     * {@code anyToolDrops}：标签
     * （{@link VBETags.Blocks#DROPS_WITHOUT_TOOL}）中的方块忽略掉落时的正确工具要求.
     * 选项关闭后方块回归原版工具要求.
     */
    @Inject(method = "requiresCorrectToolForDrops", at = @At("RETURN"), cancellable = true)
    private void telmelin$anyTool(CallbackInfoReturnable<Boolean> cir) {
        // Only a true result is turned to false. The tag test runs on the state itself through a
        // cast from the mixin.
        if (cir.getReturnValueZ() && VBEConfig.get().anyToolDrops
                && ((class_2680) (Object) this).method_26164(VBETags.Blocks.DROPS_WITHOUT_TOOL)) {
            cir.setReturnValue(false);
        }
    }
}
