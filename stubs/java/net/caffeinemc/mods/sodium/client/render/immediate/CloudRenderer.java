/** Stand-in for Sodium's CloudRenderer (plain: only what this mod calls). */
package net.caffeinemc.mods.sodium.client.render.immediate;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_758;
import org.joml.Matrix4f;

public class CloudRenderer {
	/** Fog start and end in effect while the clouds were drawn. */
	public float drawnFogStart, drawnFogEnd;

	/** Sets up the terrain fog for the clouds, then draws them (nothing is drawn). */
	public void render(class_4184 camera, class_638 level, Matrix4f projectionMatrix, class_4587 poseStack, float ticks, float tickDelta) {
		class_758.method_3211(camera, class_758.class_4596.field_20946, Math.max(32.0F, class_310.method_1551().field_1690.method_38521() * 16.0F), false, tickDelta);
		drawnFogStart = RenderSystem.getShaderFogStart();
		drawnFogEnd = RenderSystem.getShaderFogEnd();
	}

	/** What a cloud mesh was built for. */
	public record CloudGeometryParameters(int originX, int originZ, int radius, int orientation, boolean fancy) {}
}
