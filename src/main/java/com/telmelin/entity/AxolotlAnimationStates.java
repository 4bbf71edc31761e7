/*
 * Declares six accessors, each returning an animation state an implementing axolotl must supply.
 */
package com.telmelin.entity;

import net.minecraft.class_7094;

public interface AxolotlAnimationStates {
    class_7094 telmelin$swim();

    class_7094 telmelin$walk();

    class_7094 telmelin$idleUnderWater();

    class_7094 telmelin$idleUnderWaterOnGround();

    class_7094 telmelin$idleOnGround();

    class_7094 telmelin$playDead();
}
