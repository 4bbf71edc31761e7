/*
 * Exposes a nullable class_1282 through the single accessor telmelin$lastHit.
 */
package com.telmelin.tweaks;

import net.minecraft.class_1282;

import org.jetbrains.annotations.Nullable;

public interface ArmorStandBreaker {

	@Nullable class_1282 telmelin$lastHit();
}
