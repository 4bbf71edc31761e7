/** Stand-in for VulkanMod's VulkanImage (plain: only its layout). */
package net.vulkanmod.vulkan.texture;

public class VulkanImage {
	/** Whether the image is in SHADER_READ_ONLY_OPTIMAL layout. */
	public boolean readOnly;

	public void readOnlyLayout() { readOnly = true; }
}
