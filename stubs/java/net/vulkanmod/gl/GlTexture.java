/** Stand-in for VulkanMod's GlTexture (plain: a GL texture id and the Vulkan image behind it). */
package net.vulkanmod.gl;

import java.util.HashMap;
import java.util.Map;
import net.vulkanmod.vulkan.texture.VulkanImage;

public class GlTexture {
	private static final Map<Integer, GlTexture> TEXTURES = new HashMap<>();
	private final VulkanImage image = new VulkanImage();

	public static GlTexture getTexture(int id) { return TEXTURES.computeIfAbsent(id, i -> new GlTexture()); }

	public VulkanImage getVulkanImage() { return image; }
}
