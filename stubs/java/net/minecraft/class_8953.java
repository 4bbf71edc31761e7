/** Stand-in for Minecraft 1.21.1's BreezeShootTask (plain: only what this mod calls). */
package net.minecraft;

public class class_8953 {
	/** A target is in shooting range between 2 and 16 blocks away. */
	public static boolean method_55041(class_8949 breeze, class_1309 target) {
		double d = breeze.method_19538().method_1025(target.method_19538());
		return d > 4.0 && d < 256.0;
	}
}
