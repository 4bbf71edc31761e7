/** Stand-in for Fabric API's ModelHelper (plain: only what this mod calls). */
package net.fabricmc.fabric.api.renderer.v1.model;

public final class ModelHelper {
	/** Face index meaning "no cull face" (after the six directions). */
	public static final int NULL_FACE_ID = 6;
}
