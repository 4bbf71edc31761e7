/** Stand-in for Fabric API's WorldRenderContext (plain: only what this mod calls). */
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_9779;
import org.joml.Matrix4f;

public interface WorldRenderContext {
	class_4184 camera();
	Matrix4f projectionMatrix();
	Matrix4f positionMatrix();
	class_9779 tickCounter();
	class_638 world();

	/** Host side: the context the world renderer passes to the events. */
	static WorldRenderContext of(class_4184 camera, Matrix4f projection, Matrix4f position, class_9779 tickCounter, class_638 world) {
		return new Simple(camera, projection, position, tickCounter, world);
	}

	record Simple(class_4184 camera, Matrix4f projectionMatrix, Matrix4f positionMatrix, class_9779 tickCounter, class_638 world) implements WorldRenderContext {}
}
