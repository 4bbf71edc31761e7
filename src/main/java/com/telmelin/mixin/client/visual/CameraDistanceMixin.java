/*
 * Records the entity handed to setup at its head, then raises the value setup passes to getMaxZoom
 * to at least a per-type base distance times the method_55693 factor, using the larger of the
 * entity's and its vehicle's results. The remembered entity is an instance field overwritten on
 * every setup call.
 */
package com.telmelin.mixin.client.visual;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1922;
import net.minecraft.class_4184;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class)
public abstract class CameraDistanceMixin {
    @Unique
    private class_1297 vanillaBackportExtras$entity;

    @Inject(method = "setup", at = @At("HEAD"))
    private void vanillaBackportExtras$remember(class_1922 level, class_1297 entity, boolean detached, boolean thirdPersonReverse, float partialTick, CallbackInfo ci) {
        vanillaBackportExtras$entity = entity;
    }

    @ModifyArg(method = "setup", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Camera;getMaxZoom(F)F"))
    private float vanillaBackportExtras$cameraDistance(float original) {
        class_1297 entity = vanillaBackportExtras$entity;
        // Null when setup received no entity; the original distance then passes through.
        if (entity == null) return original;
        float size = vanillaBackportExtras$scale(entity) * vanillaBackportExtras$distance(entity);
        class_1297 vehicle = entity.method_5854();
        // Example: a rider at factor 1 gives 4 and its ghast vehicle at factor 1 gives 8, so size
        // becomes 8.
        if (vehicle != null)
            size = Math.max(size, vanillaBackportExtras$scale(vehicle) * vanillaBackportExtras$distance(vehicle));

        return Math.max(original, size);
    }

    @Unique
    private static float vanillaBackportExtras$scale(class_1297 entity) {
        // Entities that are not class_1309 count as factor 1.
        return entity instanceof class_1309 le ? le.method_55693() : 1f;
    }

    @Unique
    private static float vanillaBackportExtras$distance(class_1297 entity) {
        // Matches the registry id string from field_41177; unlisted types get 4.
        return switch (class_7923.field_41177.method_10221(entity.method_5864()).toString()) {
            case "minecraft:ghast", "minecraft:happy_ghast" -> 8f;
            case "minecraft:giant", "minecraft:ender_dragon" -> 16f;
            default -> 4f;
        };
    }
}
