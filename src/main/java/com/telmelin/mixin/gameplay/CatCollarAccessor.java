/*
 * Mixin invoker that lets outside code call setCollarColor on a class_1451.
 */
package com.telmelin.mixin.gameplay;

import net.minecraft.class_1451;
import net.minecraft.class_1767;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * 调用 Cat 的 setCollarColor 方法（色彩合成用）。
 */
@Mixin(class_1451.class)
public interface CatCollarAccessor {

    /**
     * Callers cast the cat to this interface, as CatCollarMixin does for the offspring.
     */
    @Invoker("setCollarColor")
    void telmelin$setCollar(class_1767 color);
}
