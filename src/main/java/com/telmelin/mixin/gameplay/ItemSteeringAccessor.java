/*
 * Mixin accessor that exposes the class_4980 steering field of class_1452 to outside code.
 */
package com.telmelin.mixin.gameplay;

import net.minecraft.class_1452;
import net.minecraft.class_4980;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1452.class)
public interface ItemSteeringAccessor {

    @Accessor("steering")
    class_4980 telmelin$getSteering();
}
