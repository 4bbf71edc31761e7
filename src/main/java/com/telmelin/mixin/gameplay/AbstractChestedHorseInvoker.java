/*
 * Mixin invoker that lets outside code call playChestEquipsSound on a class_1492.
 */
package com.telmelin.mixin.gameplay;

import net.minecraft.class_1492;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1492.class)
public interface AbstractChestedHorseInvoker {

    /**
     * Cast a class_1492 instance to this interface to make the call.
     */
    @Invoker("playChestEquipsSound")
    void telmelin$playChestEquipsSound();
}
