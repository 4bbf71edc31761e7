/** Stand-in for VulkanMod's SamplerManager (plain: only what this mod calls). */
package net.vulkanmod.vulkan.texture;

public final class SamplerManager {
	/** A sampler handle that stands for these settings. */
	public static long getSampler(boolean clamp, boolean linearFiltering, boolean mipmapLinear, int maxLod) {
		return 1 + (clamp ? 1 : 0) + (linearFiltering ? 2 : 0) + (mipmapLinear ? 4 : 0) + 8L * maxLod;
	}

	/** The device's maxSamplerAnisotropy (1 = no anisotropic filtering). */
	public static float deviceMaxAnisotropy = 16.0F;

	public static float maxAnisotropy() { return deviceMaxAnisotropy; }

	/** The sampler for these settings with that many anisotropic samples (cached by VulkanMod). */
	public static long getSampler(boolean clamp, boolean linearFiltering, boolean mipmapLinear, int maxLod, float maxAnisotropy) {
		return getSampler(clamp, linearFiltering, mipmapLinear, maxLod) + 1024L * (long) maxAnisotropy;
	}
}
