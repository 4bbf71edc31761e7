/*
 * Tests the icicle block's outline shape and what one method_26199 call does when an icicle lacks
 * support or hangs over LAVA. A fall is observed through level.tickBlocks and the position of the
 * ICICLE_LAND sound; melting is observed through the position becoming empty.
 */
package com.telmelin.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmelin.registry.VBEBlocks;
import com.telmelin.registry.VBESounds;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class IcicleTest {
    @BeforeAll
    static void start() {
        Launcher.start();
    }

    @Test
    void theIcicleHasItsThinOutline() {
        class_3218 level = new class_3218(null, class_1937.field_25179, null);
        class_2338 pos = new class_2338(0, 70, 0);
        level.method_8501(pos, VBEBlocks.ICICLE.method_9564());
        // The outline's minimum x must be 5/16 = 0.3125 of a block, within 1e-9 to allow for
        // floating-point error.
        assertEquals(5.0 / 16, level.method_8320(pos).method_26218(level, pos).method_1107().field_1323, 1e-9);
    }

    @Test
    void anUnsupportedIcicleFallsAndOneOverLavaMelts() {
        class_3218 level = new class_3218(null, class_1937.field_25179, null);
        class_2338 pos = new class_2338(0, 70, 0);
        // An icicle at y 70 with nothing around it, and field_10340 at y 65. After method_26199
        // and one tickBlocks the icicle is gone, and ICICLE_LAND plays at y 66 (70 - 4), the cell
        // right above the landing block.
        level.method_8501(pos, VBEBlocks.ICICLE.method_9564());
        level.method_8501(pos.method_10069(0, -5, 0), class_2246.field_10340.method_9564());
        level.method_8320(pos).method_26199(level, pos, level.field_9229);
        level.tickBlocks();
        assertTrue(level.method_8320(pos).method_26215());
        assertEquals(pos.method_10069(0, -4, 0), level.playedSounds.stream().filter(s -> s.sound() == VBESounds.ICICLE_LAND)
                .map(s -> class_2338.method_49637(s.x(), s.y(), s.z())).findFirst().orElseThrow());

        level.method_8501(pos.method_10084(), class_2246.field_10340.method_9564());
        // An icicle pointing field_11033, with field_10340 above and LAVA below; a single
        // method_26199 call empties the position without any tickBlocks.
        level.method_8501(pos, VBEBlocks.ICICLE.method_9564().method_11657(IcicleBlock.VERTICAL_DIRECTION, class_2350.field_11033));
        level.method_8501(pos.method_10074(), class_2246.LAVA.method_9564());
        level.method_8320(pos).method_26199(level, pos, level.field_9229);
        assertTrue(level.method_8320(pos).method_26215());
    }
}
