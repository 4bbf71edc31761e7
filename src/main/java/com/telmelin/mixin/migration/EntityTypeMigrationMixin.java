package com.telmelin.mixin.migration;

import java.util.Optional;

import net.minecraft.class_1299;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Las entidades poplar_boat y poplar_chest_boat se renombran a custom_boat y
 * custom_chest_boat con BoatType "minecraft:poplar" antes de resolver su tipo.
 */
@Mixin(class_1299.class)
public abstract class EntityTypeMigrationMixin {

    /**
     * Runs before the type is resolved and changes the caller's tag in place, so the new id and
     * BoatType stay in that NBT after the call.
     */
    @Inject(method = "by", at = @At("HEAD"))
    private static void telmelin$poplarBoats(class_2487 entityTag,
                                             CallbackInfoReturnable<Optional<class_1299<?>>> cir) {
        // Idempotente: la segunda corrida ya encuentra los ids nuevos.
        String type = entityTag.method_10558("id");
        // Any other id leaves the tag unchanged.
        String renamed = switch (type) {
            case "minecraft:poplar_boat" -> "minecraft:custom_boat";
            case "minecraft:poplar_chest_boat" -> "minecraft:custom_chest_boat";
            default -> null;
        };
        if (renamed != null) {
            entityTag.method_10582("id", renamed);
            // Set only for the two renamed ids; any BoatType already on such a tag is replaced.
            entityTag.method_10582("BoatType", "minecraft:poplar");
        }
    }
}
