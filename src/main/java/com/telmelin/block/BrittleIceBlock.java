/*
 * Ice that cracks in stages as living entities walk on it, and shatters once it is fully cracked.
 * When an entity steps on it on the server, the block's age goes up by one. At the maximum age the
 * block is destroyed instead, and each of its six neighbours then cracks or breaks. A scheduled
 * tick at the position works as a cooldown, so stepping cannot crack the block again until that
 * tick fires.
 */
package com.telmelin.block;

import com.mojang.serialization.MapCodec;
import com.telmelin.registry.VBESounds;
import com.telmelin.registry.VBETags;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2373;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5712;
import net.minecraft.class_5819;

public class BrittleIceBlock extends class_2373 {
    public static final MapCodec<BrittleIceBlock> CODEC = method_54094(BrittleIceBlock::new);
    public static final class_2758 AGE = class_2741.field_12497;
    public static final int MAX_AGE = 3;

    /**
     * Cooldown length, in game ticks, between cracks caused by stepping.
     */
    private static final int TICK_DELAY = 24;

    public BrittleIceBlock(class_4970.class_2251 properties) {
        super(properties);
        // New blocks start uncracked at age 0.
        method_9590(field_10647.method_11664().method_11657(AGE, 0));
    }

    @Override
    protected MapCodec<? extends class_2373> method_53969() {
        return CODEC;
    }

    @Override
    public void method_9591(class_1937 level, class_2338 pos, class_2680 state, class_1297 entity) {
        // Only the server changes state, and a pending tick at this position means the cooldown is
        // still running, so the step is ignored.
        if (level instanceof class_3218 serverLevel && shouldEntityIncreaseCracking(entity)
                && !serverLevel.method_14196().method_8674(pos, this)) {
            // Propagation happens only when this step destroyed the block, which means it was
            // already at MAX_AGE.
            if (slightlyMelt(state, serverLevel, pos)) {
                propagateMelting(serverLevel, pos);
            }

            // Starts the cooldown window that the pending-tick check above tests.
            serverLevel.method_39279(pos, this, TICK_DELAY);
        }

        super.method_9591(level, pos, state, entity);
    }

    /**
     * Only living entities count, and entity types in the tag are exempt.
     */
    protected boolean shouldEntityIncreaseCracking(class_1297 entity) {
        return entity instanceof class_1309 && !entity.method_5864().method_20210(VBETags.EntityTypes.DOES_NOT_BREAK_BRITTLE_ICE);
    }

    private void propagateMelting(class_3218 level, class_2338 pos) {
        class_2338.class_2339 mutablePos = new class_2338.class_2339();

        // Each of the six neighbours is handled once, and a neighbour broken here does not call
        // propagateMelting, so a chain stops after one layer.
        for (class_2350 direction : class_2350.values()) {
            mutablePos.method_25505(pos, direction);
            class_2680 state = level.method_8320(mutablePos);

            // A neighbour that only cracked gets its own cooldown, while a broken one gets none.
            if (state.method_27852(this) && !slightlyMelt(state, level, mutablePos)) {
                level.method_39279(mutablePos, this, TICK_DELAY);
            }
        }
    }

    /**
     * Returns true only when the block was destroyed. For example, age 1 becomes 2 and returns
     * false, while age 3 removes the block and returns true.
     */
    private boolean slightlyMelt(class_2680 state, class_3218 level, class_2338 pos) {
        int age = state.method_11654(AGE);

        if (age < MAX_AGE) {
            // flag 2: send the change to clients
            level.method_8652(pos, state.method_11657(AGE, age + 1), 2);
            level.method_8396(null, pos, VBESounds.BRITTLE_ICE_CRACK, class_3419.field_15245, 1.0f, 1.0f);

            // The burst of 32 block-break particles marks only the first crack, from 0 to 1.
            if (age == 0) {
                level.method_14199(
                        new class_2388(class_2398.field_11217, state),
                        pos.method_10263() + 0.5,
                        pos.method_10264() + 0.5,
                        pos.method_10260() + 0.5,
                        32,
                        0.25,
                        0.25,
                        0.25,
                        0.0);
            }
            // Each crack also emits a game event built from the state before the crack.
            level.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43287(state));
            return false;
        }

        // At MAX_AGE the block is removed with no drops.
        level.method_22352(pos, false);
        return true;
    }

    // Scheduled ticks only act as a cooldown marker for stepping; nothing happens when they fire.
    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {}

    @Override
    protected boolean method_9522(class_2680 state, class_2680 neighbour, class_2350 direction) {
        // Faces touching blocks in the occluding tag are culled, in addition to the parent rule.
        return neighbour.method_26164(VBETags.Blocks.FACE_OCCLUDING_ICE_BLOCKS)
                || super.method_9522(state, neighbour, direction);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers AGE so that it is stored in the block state.
        builder.method_11667(AGE);
    }
}
