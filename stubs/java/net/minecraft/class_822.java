/** Stand-in for Minecraft 1.21.1's BeaconBlockEntityRenderer (plain: only what this mod calls; the beam is not drawn). */
package net.minecraft;

public class class_822 {
	public int method_33893() { return 256; }
}
