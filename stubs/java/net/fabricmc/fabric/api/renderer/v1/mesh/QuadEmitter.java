/** Stand-in for Fabric API's QuadEmitter (plain: only what this mod calls). */
package net.fabricmc.fabric.api.renderer.v1.mesh;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.minecraft.class_2350;
import net.minecraft.class_777;

/** Keeps the quads emitted, with their material, cull face and per-vertex lightmap. */
public class QuadEmitter {
	public record Emitted(class_777 quad, RenderMaterial material, class_2350 cullFace, int[] lightmap) {}

	private final List<Emitted> emitted = new ArrayList<>();
	private class_777 quad;
	private RenderMaterial material;
	private class_2350 cullFace;
	private int[] lightmap = new int[4];

	public QuadEmitter fromVanilla(class_777 quad, RenderMaterial material, class_2350 cullFace) {
		this.quad = quad; this.material = material; this.cullFace = cullFace; this.lightmap = new int[4];
		return this;
	}

	public QuadEmitter lightmap(int vertex, int lightmap) { this.lightmap[vertex] = lightmap; return this; }
	/**
	 * Fabric resets the emitter after emit; here the last quad's fields stay set.
	 */
	public QuadEmitter emit() { emitted.add(new Emitted(quad, material, cullFace, lightmap.clone())); return this; }
	public List<Emitted> emitted() { return emitted; }
}
