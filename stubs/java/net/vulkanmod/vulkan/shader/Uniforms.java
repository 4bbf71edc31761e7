/** Stand-in for VulkanMod's Uniforms (plain: the float uniforms a shader's UBO reads, by name). */
package net.vulkanmod.vulkan.shader;

import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;
import java.util.function.Supplier;

public final class Uniforms {
	public static final Object2ReferenceOpenHashMap<String, Supplier<Float>> vec1f_uniformMap = new Object2ReferenceOpenHashMap<>();
}
