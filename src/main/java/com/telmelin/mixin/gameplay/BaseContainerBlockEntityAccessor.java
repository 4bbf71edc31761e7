package com.telmelin.mixin.gameplay;

import net.minecraft.class_1273;
import net.minecraft.class_2624;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the lock key of a container block entity.
 */
@Mixin(class_2624.class)
public interface BaseContainerBlockEntityAccessor {

    /**
     * Mixin resolves "lockKey" by field name; without a matching field, the accessor fails to
     * apply.
     */
    @Accessor("lockKey")
    class_1273 telmelin$getLockKey();
}
