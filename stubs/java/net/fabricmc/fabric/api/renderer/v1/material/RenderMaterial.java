/** Stand-in for Fabric API's RenderMaterial (plain: only what this mod calls). */
package net.fabricmc.fabric.api.renderer.v1.material;

public final class RenderMaterial {
	public static final RenderMaterial STANDARD = new RenderMaterial();
}
