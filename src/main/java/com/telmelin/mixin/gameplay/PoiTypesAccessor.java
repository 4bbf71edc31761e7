package com.telmelin.mixin.gameplay;

import java.util.Map;

import net.minecraft.class_2680;
import net.minecraft.class_4158;
import net.minecraft.class_6880;
import net.minecraft.class_7477;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the map from block states to point of interest types.
 */
@Mixin(class_7477.class)
public interface PoiTypesAccessor {
    /**
     * Mixin supplies the body; the throw is reached only if the accessor was not applied.
     */
    @Accessor("TYPE_BY_STATE")
    static Map<class_2680, class_6880<class_4158>> telmelin$typeByState() {
        throw new AssertionError();
    }
}
