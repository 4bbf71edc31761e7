/*
 * Keeps each salmon's size as a Size ordinal in an integer tracked-data entry. The entry is
 * defined as MEDIUM, rolled at spawn when the config allows, read back through telmelin$getSize,
 * and written to and read from saved data by name.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.VBEConfig;
import com.telmelin.entity.SalmonSize;

import java.util.Locale;

import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1315;
import net.minecraft.class_1425;
import net.minecraft.class_1462;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Salmon sizes: a spawned salmon picks small, medium or large (30/50/15), keeps it in
 * its tracked data for the renderer and saves it as {@code type}.
 */
@Mixin(class_1462.class)
public abstract class SalmonSizeMixin extends class_1425 implements SalmonSize {

    @Unique
    private static final class_2940<Integer> telmelin$SIZE = class_2945.method_12791(class_1462.class, class_2943.field_13327);

    protected SalmonSizeMixin(class_1299<? extends class_1425> type, class_1937 level) {
        super(type, level);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // MEDIUM (ordinal 1) is what a salmon keeps when the roll is off or its saved data has no
        // known name.
        builder.method_56912(telmelin$SIZE, SalmonSize.Size.MEDIUM.ordinal());
    }

    @Override
    public SalmonSize.Size telmelin$getSize() {
        // Indexes values() directly, so the entry must stay between 0 and 2; it is only ever set
        // from ordinals or from the roll.
        return SalmonSize.Size.values()[this.field_6011.method_12789(telmelin$SIZE)];
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 reason, class_1315 data) {
        if (VBEConfig.get().salmonSizes) {
            // The roll is 0 to 94: 0–29 is small, 30–79 medium and 80–94 large; for example, 79
            // gives medium and 80 gives large.
            int roll = this.field_5974.method_43048(95);
            this.field_6011.method_12778(telmelin$SIZE, roll < 30 ? 0 : roll < 80 ? 1 : 2);
        }
        return super.method_5943(level, difficulty, reason, data);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10582("type", this.telmelin$getSize().name().toLowerCase(Locale.ROOT));
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        for (SalmonSize.Size size : SalmonSize.Size.values()) {
            // Matching ignores case; an unknown name leaves the current size as it is.
            if (size.name().equalsIgnoreCase(nbt.method_10558("type"))) this.field_6011.method_12778(telmelin$SIZE, size.ordinal());
        }
    }
}
