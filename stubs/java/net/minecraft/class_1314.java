/** Stand-in for Minecraft 1.21.1's PathAwareEntity (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_1314 extends class_1308 {
	protected class_1314(class_1299<? extends class_1314> type, class_1937 world) { super(type, world); }

	public float method_6144(class_2338 pos, class_4538 world) { return 0.0F; }
	public float method_6149(class_2338 pos) { return this.method_6144(pos, this.method_37908()); }
}
