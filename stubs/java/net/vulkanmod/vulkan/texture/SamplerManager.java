/** Stand-in for VulkanMod's SamplerManager (plain: only what this mod calls). */
package net.vulkanmod.vulkan.texture;

public final class SamplerManager {
	/** A sampler handle that stands for these settings. */
	public static long getSampler(boolean clamp, boolean linearFiltering, boolean mipmapLinear, int maxLod) {
		return 1 + (clamp ? 1 : 0) + (linearFiltering ? 2 : 0) + (mipmapLinear ? 4 : 0) + 8L * maxLod;
	}

	/** The sampler for these settings, with that many anisotropic samples when {@code anisotropy} (cached by VulkanMod). */
	public static long getSampler(boolean clamp, boolean linearFiltering, int maxLod, boolean anisotropy, int maxAnisotropy) {
		return getSampler(clamp, linearFiltering, true, maxLod) + (anisotropy ? 1024L * maxAnisotropy : 0L);
	}
}
