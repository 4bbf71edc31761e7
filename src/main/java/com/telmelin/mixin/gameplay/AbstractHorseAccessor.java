/*
 * Mixin accessor that exposes the inventory field of class_1496 to code outside the class.
 */
package com.telmelin.mixin.gameplay;

import net.minecraft.class_1277;
import net.minecraft.class_1496;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1496.class)
public interface AbstractHorseAccessor {

    @Accessor("inventory")
    class_1277 telmelin$getInventory();
}
