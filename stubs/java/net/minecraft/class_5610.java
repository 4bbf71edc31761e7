/** Stand-in for Minecraft 1.21.1's ModelPartData (plain: only what this mod calls). */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
	private final List<class_630.class_628> cuboids;
	private final class_5603 transform;
	private final Map<String, class_5610> children = new LinkedHashMap<>();

	class_5610(List<class_630.class_628> cuboids, class_5603 transform) { this.cuboids = cuboids; this.transform = transform; }

	public class_5610 addChild(String name, class_5606 builder, class_5603 transform) {
		class_5610 child = new class_5610(builder.build(), transform);
		// A child with the same name is replaced here together with its children, unlike the
		// game's ModelPartData, which moves the old child's children onto the new one.
		children.put(name, child);
		return child;
	}

	public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) { return addChild(name, builder, transform); }

	public class_5610 getChild(String name) { return children.get(name); }
	public class_5610 method_32116(String name) { return getChild(name); }

	/** Builds the part tree; each part starts at, and keeps as default, its transform. */
	public class_630 createPart(int textureWidth, int textureHeight) {
		Map<String, class_630> parts = new LinkedHashMap<>();
		children.forEach((name, child) -> parts.put(name, child.createPart(textureWidth, textureHeight)));
		class_630 part = new class_630(cuboids, parts);
		part.method_41918(transform);
		part.method_32085(transform);
		return part;
	}
}
