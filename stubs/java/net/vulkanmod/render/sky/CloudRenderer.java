/** Stand-in for VulkanMod's CloudRenderer (plain: only what this mod calls). */
package net.vulkanmod.render.sky;

import com.mojang.blaze3d.systems.RenderSystem;
import net.vulkanmod.vulkan.VRenderSystem;

public class CloudRenderer {
	/** Fog start and end in effect while the clouds were drawn. */
	public float drawnFogStart, drawnFogEnd;

	/** Cloud grid radius in cells. */
	public int buildClouds() { return 32; }

	public void renderClouds(float x, float y, float z) {
		VRenderSystem.setModelOffset(x, y, z);
		drawnFogStart = RenderSystem.getShaderFogStart();
		drawnFogEnd = RenderSystem.getShaderFogEnd();
	}
}
