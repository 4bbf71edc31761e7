/*
 * Gives read access to private fields of class_340: three boolean flags for which charts are
 * drawn, four chart objects, and a tick time logger. DebugScreenOverlayMixin casts the overlay to
 * this interface and hands it to DebugHud.render, so that code can reach these fields.
 */
package com.telmelin.mixin.client.debug;

import net.minecraft.class_340;
import net.minecraft.class_8756;
import net.minecraft.class_8757;
import net.minecraft.class_8758;
import net.minecraft.class_8759;
import net.minecraft.class_9191;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_340.class)
public interface DebugScreenOverlayAccessor {
	@Accessor("renderProfilerChart")
	boolean telmelin$renderProfilerChart();

	@Accessor("renderFpsCharts")
	boolean telmelin$renderFpsCharts();

	@Accessor("renderNetworkCharts")
	boolean telmelin$renderNetworkCharts();

	@Accessor("fpsChart")
	class_8757 telmelin$fpsChart();

	@Accessor("tpsChart")
	class_8759 telmelin$tpsChart();

	@Accessor("pingChart")
	class_8758 telmelin$pingChart();

	@Accessor("bandwidthChart")
	class_8756 telmelin$bandwidthChart();

	@Accessor("tickTimeLogger")
	class_9191 telmelin$tickTimeLogger();
}
