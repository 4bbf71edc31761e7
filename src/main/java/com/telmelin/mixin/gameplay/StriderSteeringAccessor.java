/*
 * Accessor that exposes the steering field of a class_4985 as a class_4980 to outside code.
 */
package com.telmelin.mixin.gameplay;

import net.minecraft.class_4980;
import net.minecraft.class_4985;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4985.class)
public interface StriderSteeringAccessor {

    @Accessor("steering")
    class_4980 telmelin$getSteering();
}
