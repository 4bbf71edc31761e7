/** Stand-in for Fabric API's MaterialFinder (plain: only what this mod calls). */
package net.fabricmc.fabric.api.renderer.v1.material;

public class MaterialFinder {
	public RenderMaterial find() { return RenderMaterial.STANDARD; }
}
