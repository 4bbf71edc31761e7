/** Stand-in for VulkanMod's SPIRVUtils (plain: a shader's text is kept as its binary; nothing is compiled). */
package net.vulkanmod.vulkan.shader;

public final class SPIRVUtils {
	public enum ShaderKind { VERTEX_SHADER, FRAGMENT_SHADER }

	public record SPIRV(String source) {}

	public static SPIRV compileShader(String filename, String source, ShaderKind kind) { return new SPIRV(source); }
}
