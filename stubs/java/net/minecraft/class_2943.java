/** Stand-in for Minecraft 1.21.1's TrackedDataHandlerRegistry (plain: only what this mod calls). */
package net.minecraft;

public final class class_2943 {
	public static final class_2941<Byte> field_13319 = class_2941.method_56031();
	public static final class_2941<Integer> field_13327 = class_2941.method_56031();
	public static final class_2941<Float> field_13320 = class_2941.method_56031();
	public static final class_2941<String> field_13326 = class_2941.method_56031();
	public static final class_2941<Boolean> field_13323 = class_2941.method_56031();

	private class_2943() {}
}
