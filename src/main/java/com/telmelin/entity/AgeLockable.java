package com.telmelin.entity;

import com.telmelin.registry.VBEParticles;
import com.telmelin.registry.VBESounds;
import com.telmelin.registry.VBETags;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

/** A baby whose growth a golden dandelion can lock. */
public interface AgeLockable {
    boolean telmelin$isAgeLocked();

    void telmelin$setAgeLocked(boolean locked);

    void telmelin$resetToBabyAge();

    boolean telmelin$isBaby();

    int telmelin$getAgeLockParticleTimer();

    void telmelin$setAgeLockParticleTimer(int ticks);

    /** Counts the particle timer down on a locked baby and, when it runs out, shows the pause particles round it. */
    static void tickParticles(AgeLockable mob) {
        // This only acts on locked babies in a server level. Elsewhere the timer is left as it is.
        if (!mob.telmelin$isAgeLocked() || !mob.telmelin$isBaby() || !(((class_1297) mob).method_37908() instanceof class_3218 level)) return;
        // A timer of 0 or less fires on the first call. After that, particles show once every 20
        // ticks.
        int timer = mob.telmelin$getAgeLockParticleTimer() - 1;
        if (timer <= 0) {
            timer = 20;
            particles(level, (class_1297) mob, true);
        }
        mob.telmelin$setAgeLockParticleTimer(timer);
    }

    /** A golden dandelion used on a baby toggles its lock; unlocking lets it grow again from a newborn's age. */
    static class_1269 useGoldenDandelion(class_1799 stack, class_1657 player, class_1309 entity) {
        // Adults, non-lockable entities and tagged types get the fallthrough result. Nothing
        // changes and the item is kept.
        if (!(entity instanceof AgeLockable mob) || !mob.telmelin$isBaby() || entity.method_5864().method_20210(VBETags.EntityTypes.CANNOT_BE_AGE_LOCKED)) {
            return class_1269.field_5811;
        }
        // The state, sound, particles and item cost all happen only on the server. The client
        // returns the result alone.
        if (entity.method_37908() instanceof class_3218 level) {
            boolean locked = !mob.telmelin$isAgeLocked();
            mob.telmelin$setAgeLocked(locked);
            // Unlocking resets the age, so growth starts again from a newborn's age rather than
            // where it stopped.
            if (!locked) mob.telmelin$resetToBabyAge();
            entity.method_5783(locked ? VBESounds.GOLDEN_DANDELION_USE : VBESounds.GOLDEN_DANDELION_UNUSE, 1.0F, 1.0F);
            particles(level, entity, locked);
            // This consumes one item from the stack, using the player.
            stack.method_57008(1, player);
        }
        // The result depends on whether this runs on the client or the server, so both sides
        // return from the same call.
        return class_1269.method_29236(entity.method_37908().field_9236);
    }

    private static void particles(class_3218 level, class_1297 entity, boolean paused) {
        level.method_14199(paused ? VBEParticles.PAUSE_MOB_GROWTH : VBEParticles.RESET_MOB_GROWTH, entity.method_23317(), entity.method_23323(0.5), entity.method_23321(),
                paused ? 1 : 5, entity.method_17681() / 2, entity.method_17682() / 4, entity.method_17681() / 2, 0.0);
    }
}
