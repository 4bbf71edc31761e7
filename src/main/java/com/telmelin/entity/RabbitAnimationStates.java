/*
 * Declares two accessors, telmelin$hop and telmelin$idleHeadTilt, each returning a class_7094.
 */
package com.telmelin.entity;

import net.minecraft.class_7094;

public interface RabbitAnimationStates {
    class_7094 telmelin$hop();

    class_7094 telmelin$idleHeadTilt();
}
