/** Stand-in for VulkanMod's WorldRenderer (plain: only what this mod calls). */
package net.vulkanmod.render.chunk;

import net.vulkanmod.vulkan.texture.SamplerManager;

public class WorldRenderer {
	/** Binds the block atlas sampler for a terrain layer; returns the sampler used. */
	public long renderSectionLayer(int maxLod) {
		return SamplerManager.getSampler(false, false, true, maxLod);
	}
}
