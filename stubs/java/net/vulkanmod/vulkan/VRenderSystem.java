/** Stand-in for VulkanMod's VRenderSystem (plain: only what this mod calls). */
package net.vulkanmod.vulkan;

public final class VRenderSystem {
	public static final float[] modelOffset = new float[3];

	public static void setModelOffset(float x, float y, float z) { modelOffset[0] = x; modelOffset[1] = y; modelOffset[2] = z; }
}
