/*
 * Puts the two dyes side by side in a crafting input, runs it through the level's recipe lookup
 * and returns the colour of the resulting dye, or a coin-flip pick between the two inputs.
 */
package com.telmelin.gameplay;

import java.util.List;

import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3956;
import net.minecraft.class_9694;

/**
 * Mixes two dye colours: the dye that crafting the two gives, else one of them at random.
 */
public final class DyeMixing {

    private DyeMixing() {
    }

    public static class_1767 mix(class_3218 level, class_1767 a, class_1767 b) {
        class_9694 input = class_9694.method_59986(2, 1, List.of(new class_1799(class_1769.method_7803(a)), new class_1799(class_1769.method_7803(b))));
        // The fallback covers both a missing recipe and a result that is not a dye item; a true
        // random boolean picks a, false picks b.
        return level.method_8433().method_8132(class_3956.field_17545, input, level)
                .map(recipe -> recipe.comp_1933().method_8116(input, level.method_30349()).method_7909())
                .filter(item -> item instanceof class_1769)
                .map(item -> ((class_1769) item).method_7802())
                .orElseGet(() -> level.field_9229.method_43056() ? a : b);
    }
}
