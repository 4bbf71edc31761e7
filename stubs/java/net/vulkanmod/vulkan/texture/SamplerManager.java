/** Stand-in for VulkanMod's SamplerManager (plain: only what this mod calls). */
package net.vulkanmod.vulkan.texture;

public final class SamplerManager {
	/** A sampler handle that stands for these settings. */
	public static long getSampler(boolean clamp, boolean linearFiltering, boolean mipmapLinear, int maxLod) {
		return 1 + (clamp ? 1 : 0) + (linearFiltering ? 2 : 0) + (mipmapLinear ? 4 : 0) + 8L * maxLod;
	}
}
