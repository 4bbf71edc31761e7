/** Stand-in for Minecraft 1.21.1's MapDecorationType (plain: only what this mod calls). */
package net.minecraft;

public record class_9428(class_2960 assetId, boolean showOnItemFrame, int mapColor, boolean explorationMapElement, boolean trackCount) {
	public boolean method_58236() { return mapColor != -1; }
}
