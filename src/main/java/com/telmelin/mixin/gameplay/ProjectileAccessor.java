package com.telmelin.mixin.gameplay;

import java.util.UUID;

import net.minecraft.class_1676;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the stored owner UUID of a projectile.
 */
@Mixin(class_1676.class)
public interface ProjectileAccessor {
    /**
     * Can be null; the owner lookup in ThrownEnderpearlChunkMixin treats null as no owner.
     */
    @Accessor("ownerUUID")
    UUID telmelin$getOwnerUUID();
}
