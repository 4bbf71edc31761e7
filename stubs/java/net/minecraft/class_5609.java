/** Stand-in for Minecraft 1.21.1's ModelData (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;

public class class_5609 {
	private final class_5610 root = new class_5610(List.of(), class_5603.NONE);

	public class_5610 getRoot() { return root; }
	public class_5610 method_32111() { return root; }
}
