/** Stand-in for Minecraft 1.21.1's PlayerEntityModel (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;

public class class_591<T extends class_1309> extends class_572<T> {
	private final List<class_630> parts;

	/**
	 * thinArms is ignored; the game uses it to shift the arm for held items.
	 */
	public class_591(class_630 root, boolean thinArms) {
		super(root);
		parts = root.traverse().stream().filter(part -> !part.isEmpty()).toList();
	}

	public class_630 method_22697(class_5819 random) { return parts.get(random.method_43048(parts.size())); }
}
