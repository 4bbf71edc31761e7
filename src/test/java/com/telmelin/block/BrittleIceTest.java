/*
 * Tests brittle ice by handing entities to the block's method_9591 and reading its AGE property
 * back; each test builds its own level with brittle ice at (0, 64, 0). The step helper returns the
 * age, or -1 once the position no longer holds brittle ice, so a broken block is told apart from
 * age 0.
 */
package com.telmelin.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telmelin.registry.VBEBlocks;
import com.telmelin.registry.VBESounds;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BrittleIceTest {
    @BeforeAll
    static void start() {
        Launcher.start();
    }

    /**
     * Creates a new entity of the given type and passes it, with the current state, to the block's
     * method_9591. The state is read again afterwards because the call may replace it.
     */
    private static int step(class_3218 level, class_2338 pos, class_1299<?> type) {
        class_1297 entity = type.method_5883(level);
        level.method_8320(pos).method_26204().method_9591(level, pos, level.method_8320(pos), entity);
        return level.method_8320(pos).method_27852(VBEBlocks.BRITTLE_ICE) ? level.method_8320(pos).method_11654(BrittleIceBlock.AGE) : -1;
    }

    @Test
    void steppingCracksItOnceEachCooldown() {
        class_3218 level = new class_3218(null, class_1937.field_25179, null);
        class_2338 pos = new class_2338(0, 64, 0);
        level.method_8501(pos, VBEBlocks.BRITTLE_ICE.method_9564());
        // The first step by class_1299.field_6093 raises AGE from 0 to 1, queues a block tick and
        // plays BRITTLE_ICE_CRACK. A second step right after stays at 1 while that tick is still
        // queued.
        assertEquals(1, step(level, pos, class_1299.field_6093));
        assertTrue(level.isTickQueued(pos, VBEBlocks.BRITTLE_ICE));
        assertEquals(VBESounds.BRITTLE_ICE_CRACK, level.playedSounds.get(0).sound());
        assertEquals(1, step(level, pos, class_1299.field_6093));
    }

    @Test
    void atAgeThreeItBreaksAndCracksItsNeighbours() {
        class_3218 level = new class_3218(null, class_1937.field_25179, null);
        class_2338 pos = new class_2338(0, 64, 0);
        level.method_8501(pos, VBEBlocks.BRITTLE_ICE.method_9564().method_11657(BrittleIceBlock.AGE, 3));
        level.method_8501(pos.method_10084(), VBEBlocks.BRITTLE_ICE.method_9564());
        // At AGE 3, a step by class_1299.field_6051 breaks the block (-1) and raises the brittle
        // ice above it from 0 to 1.
        assertEquals(-1, step(level, pos, class_1299.field_6051));
        assertEquals(1, level.method_8320(pos.method_10084()).method_11654(BrittleIceBlock.AGE));
    }

    @Test
    void nonLivingAndTaggedEntitiesLeaveItWhole() {
        class_3218 level = new class_3218(null, class_1937.field_25179, null);
        class_2338 pos = new class_2338(0, 64, 0);
        level.method_8501(pos, VBEBlocks.BRITTLE_ICE.method_9564());
        // Neither class_1299.field_6052 nor class_1299.field_6042 moves the age from 0.
        assertEquals(0, step(level, pos, class_1299.field_6052));
        assertEquals(0, step(level, pos, class_1299.field_6042));
    }
}
