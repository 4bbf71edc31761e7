/** Stand-in for VulkanMod's DrawUtil (plain: counts the full-screen blits; nothing is drawn). */
package net.vulkanmod.render.util;

public final class DrawUtil {
	public static int blits;

	public static void blitQuad() { blits++; }
}
