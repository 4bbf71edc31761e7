/*
 * Adds a copper golem build to the carved pumpkin block: a head block (class_2246.field_10147 or
 * field_10009) placed on a block tagged VBETags.Blocks.COPPER. canSpawnGolem is widened with a
 * copper-only check so the placement is accepted. Then trySpawnGolem matches the full two-row
 * pattern, clears it, spawns the CopperGolem and puts a copper chest where the copper block stood.
 * Both patterns are built on first use and cached in static fields, and both hooks do nothing
 * unless Update.COPPER_AGE is enabled.
 */
package com.telmelin.mixin.gameplay;

import com.telmelin.config.Update;
import com.telmelin.entity.golem.CopperGolem;
import com.telmelin.registry.VBEBlocks;
import com.telmelin.registry.VBEEntities;
import com.telmelin.registry.VBETags;

import net.minecraft.class_174;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2276;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2694;
import net.minecraft.class_2697;
import net.minecraft.class_2700;
import net.minecraft.class_3222;
import net.minecraft.class_4538;
import net.minecraft.class_5953;
import net.minecraft.class_5955;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2276.class)
public abstract class CarvedPumpkinBlockMixin {

    @Unique private static class_2700 telmelin$copperGolemBase;
    @Unique private static class_2700 telmelin$copperGolemFull;

    @Unique private static class_2700 telmelin$base() {
        // Built once on first call and reused. The ' ' row gets no predicate of its own here, so
        // only the '#' row is constrained by this code.
        if (telmelin$copperGolemBase == null) {
            telmelin$copperGolemBase = class_2697.method_11701().method_11702(" ", "#")
                    .method_11700('#', class_2694.method_11678(state -> state != null && state.method_26164(VBETags.Blocks.COPPER)))
                    .method_11704();
        }
        return telmelin$copperGolemBase;
    }

    @Unique private static class_2700 telmelin$full() {
        if (telmelin$copperGolemFull == null) {
            telmelin$copperGolemFull = class_2697.method_11701().method_11702("^", "#")
                    .method_11700('^', class_2694.method_11678(state -> state != null && (state.method_27852(class_2246.field_10147)
                            || state.method_27852(class_2246.field_10009))))
                    .method_11700('#', class_2694.method_11678(state -> state != null && state.method_26164(VBETags.Blocks.COPPER)))
                    .method_11704();
        }
        return telmelin$copperGolemFull;
    }

    @Inject(
            method = "canSpawnGolem",
            at = @At("RETURN"),
            cancellable = true
    )
    private void telmelin$canSpawnCopperGolem(class_4538 level, class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // Only turns a vanilla false into true; a vanilla true is left as is.
        if (!cir.getReturnValueZ() && Update.COPPER_AGE.enabled() && telmelin$base().method_11708(level, pos) != null) {
            cir.setReturnValue(true);
        }
    }

    @Inject(
            method = "trySpawnGolem",
            at = @At("TAIL")
    )
    private void telmelin$trySpawnCopperGolem(class_1937 level, class_2338 pos, CallbackInfo ci) {
        if (!Update.COPPER_AGE.enabled()) return;
        class_2700.class_2702 match = telmelin$full().method_11708(level, pos);
        if (match == null) return;

        CopperGolem golem = VBEEntities.COPPER_GOLEM.method_5883(level);
        if (golem == null) return;

        // Row 0 of the match is the head and row 1 the copper block. The copper state must be read
        // here, before the pattern is cleared below.
        class_2694 copper = match.method_11717(0, 1, 0);
        class_2680 copperState = copper.method_11681();
        class_2350 facing = match.method_11717(0, 0, 0).method_11681()
                .method_11654(class_2276.field_10748); // CarvedPumpkinBlock.FACING
        class_2338 spawnPos = match.method_11717(0, 0, 0).method_11683();

        // Clear the pattern and spawn the golem in its place.
        class_2276.method_45454(level, match);
        // Places the golem at the centre of the head's block, 0.05 above its floor, with both
        // rotations 0. For example, a head at (10, 64, -3) gives (10.5, 64.05, -2.5).
        golem.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 0.05, spawnPos.method_10260() + 0.5, 0.0f, 0.0f);
        level.method_8649(golem);
        // Every class_3222 within the golem's bounding box grown by 5.0 gets the
        // class_174.field_1182 trigger.
        for (class_3222 player : level.method_18467(class_3222.class, golem.method_5829().method_1014(5.0))) {
            class_174.field_1182.method_9124(player, golem);
        }
        class_2276.method_45456(level, match);

        // Replace the copper block with a copper chest of the same oxidation level.
        class_5955.class_5811 weather = telmelin$weatherOf(copperState.method_26204());
        // A COPPER-tagged block that is not a class_5955 counts as waxed, which picks the waxed
        // chest set. The chest faces the way the head did and is set with flag 2.
        boolean waxed = !(copperState.method_26204() instanceof class_5955);
        class_2248 chest = (waxed ? VBEBlocks.WAXED_COPPER_CHESTS : VBEBlocks.COPPER_CHESTS).get(weather);
        level.method_8652(copper.method_11683(),
                chest.method_9564().method_11657(class_2281.field_10768, facing), 2); // ChestBlock.FACING
        golem.spawn(weather);
    }

    @Unique private static class_5955.class_5811 telmelin$weatherOf(class_2248 block) {
        // Unwaxed copper reports its own state. Otherwise the block is looked up in the
        // class_5953.field_29561 map and that result is asked; a block found in neither falls back
        // to field_28704.
        if (block instanceof class_5955 copper) return copper.method_33622();
        class_2248 unwaxed = class_5953.field_29561.get().get(block);
        return unwaxed instanceof class_5955 unwaxedCopper ? unwaxedCopper.method_33622()
                : class_5955.class_5811.field_28704;
    }
}
