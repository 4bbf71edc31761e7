/** Stand-in for Sodium's ShaderLoader (plain: reads a shader's text from the class path). */
package net.caffeinemc.mods.sodium.client.gl.shader;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.class_2960;

public class ShaderLoader {
	public static String getShaderSource(class_2960 name) {
		String path = "/assets/" + name.method_12836() + "/shaders/" + name.method_12832();
		try (InputStream in = ShaderLoader.class.getResourceAsStream(path)) {
			if (in == null) throw new IllegalStateException("Shader not found: " + path);
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
