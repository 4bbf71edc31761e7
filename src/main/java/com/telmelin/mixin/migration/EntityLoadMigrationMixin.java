package com.telmelin.mixin.migration;

import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Migración del NBT de entidades al cargarlas.
 *
 * 1. Nautilus: el booleano "saddled" pasa a ser un SaddleItem con el ítem silla real,
 *    y body_armor_item se copia a ArmorItem si aún no existe.
 * 2. Copper Golem: antenna_item se vuelve el 4º elemento de ArmorItems.
 */
@Mixin(class_1297.class)
public abstract class EntityLoadMigrationMixin {

    /**
     * Runs at the head of load, so the tag is rewritten before the entity reads any of it.
     */
    @Inject(method = "load", at = @At("HEAD"))
    private void telmelin$migrate(class_2487 nbt, CallbackInfo ci) {
        class_2960 id = class_7923.field_41177.method_10221(((class_1297) (Object) this).method_5864());
        // Only the minecraft namespace is migrated; a modded entity with the same path is left
        // untouched.
        if (!id.method_12836().equals("minecraft")) return;

        switch (id.method_12832()) {
            case "nautilus", "zombie_nautilus" -> {
                // An existing SaddleItem is never overwritten, and a false or absent flag creates
                // nothing.
                if (nbt.method_10577("saddled") && !nbt.method_10573("SaddleItem", 10)) {
                    var saddle = new class_2487();
                    saddle.method_10582("id", "minecraft:saddle");
                    saddle.method_10569("count", 1);
                    nbt.method_10566("SaddleItem", saddle);
                }
                // The flag is removed even when SaddleItem already existed, so the old key never
                // survives a load.
                nbt.method_10551("saddled");
                if (nbt.method_10573("body_armor_item", 10)
                        && !nbt.method_10573("ArmorItem", 10)) {
                    // A copy is stored so the two keys do not share one compound; body_armor_item
                    // itself is kept.
                    nbt.method_10566("ArmorItem", nbt.method_10562("body_armor_item").method_10553());
                }
            }
            case "copper_golem" -> {
                // This break leaves the switch, so a golem without antenna_item is not touched at
                // all.
                if (!nbt.method_10573("antenna_item", 10)) break;
                // The list is padded with empty compounds up to four entries so index 3 always
                // exists.
                var armor = nbt.method_10554("ArmorItems", 10);
                while (armor.size() < 4) armor.add(new class_2487());
                // No machacar un ítem ya puesto en ese slot.
                if (armor.method_10602(3).method_33133()) {
                    // If slot 3 is already filled, antenna_item stays in the tag and is tried
                    // again on the next load.
                    armor.method_10606(3, nbt.method_10562("antenna_item").method_10553());
                    nbt.method_10566("ArmorItems", armor);
                    nbt.method_10551("antenna_item");
                }
            }
            default -> {}
        }
    }
}
