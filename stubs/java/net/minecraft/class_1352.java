/** Stand-in for Minecraft 1.21.1's Goal (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_1352 {
	public abstract boolean method_6264();
	public boolean method_6266() { return this.method_6264(); }
	public boolean method_6267() { return true; }
	public void method_6269() {}
	public void method_6270() {}
	public void method_6268() {}
	public boolean method_38846() { return false; }
}
