/** Stand-in for Sodium's CloudRenderer (plain: only what this mod calls). */
package net.caffeinemc.mods.sodium.client.render.immediate;

public class CloudRenderer {
	/** What a cloud mesh was built for. */
	public record CloudGeometryParameters(int originX, int originZ, int radius, int orientation, boolean fancy) {}
}
