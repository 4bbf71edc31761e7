/** Stand-in for Minecraft 1.21.1's WorldRenderer (plain: only what this mod calls). */
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import org.joml.Matrix4f;

public class class_761 implements AutoCloseable {
    private final class_310 field_4088;
    private class_638 field_4085;
    /** Stand-in counters and last values, read by checks (nothing is drawn). */
    public int reloads;
    public int skyRenders;
    public int endSkyRenders;
    public int lastWeatherRadius;
    public class_9801 lastClouds;

    public class_761(class_310 client) {
        this.field_4088 = client;
    }

    /**
     * A null world still bumps reloads here; the game reloads only when a world is given and
     * otherwise frees its chunks.
     */
    public void method_3244(class_638 world) {
        this.field_4085 = world;
        this.method_3279();
    }

    public void method_3279() { this.reloads++; class_4696.method_23682(class_310.method_1517()); }

    public String method_3289() {
        int view = this.field_4088.field_1690.method_38521();
        // Every chunk in the square counts as rendered once a world is set, so the first figure is
        // 0 or the full count; the game reports chunks actually built.
        int chunks = (2 * view + 1) * (2 * view + 1);
        return String.format("C: %d/%d D: %d", this.field_4085 == null ? 0 : chunks, chunks, view);
    }

    public String method_3272() {
        // Rendered entities are always 0 here; the game counts those it drew.
        return "E: 0/" + (this.field_4085 == null ? 0 : this.field_4085.method_18120());
    }

    /** One frame of the world: fog colour, sky, terrain fog, after-translucent hooks, clouds, weather (nothing is drawn). */
    public void method_22710(class_9779 tickCounter, boolean renderBlockOutline, class_4184 camera, class_757 gameRenderer, class_765 lightmap, Matrix4f positionMatrix, Matrix4f projectionMatrix) {
        float tickDelta = tickCounter.method_60637(false);
        float viewDistance = gameRenderer.method_3193();
        class_243 pos = camera.method_19326();
        boolean thickFog = this.field_4085.method_28103().method_28110((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1350));
        class_758.method_3210(camera, tickDelta, this.field_4085, this.field_4088.field_1690.method_38521(), gameRenderer.method_3195(tickDelta));
        class_758.method_3212();
        this.method_3257(positionMatrix, projectionMatrix, tickDelta, camera, thickFog,
                () -> class_758.method_3211(camera, class_758.class_4596.field_20945, viewDistance, thickFog, tickDelta));
        class_758.method_3211(camera, class_758.class_4596.field_20946, Math.max(viewDistance, 32.0F), thickFog, tickDelta);
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(WorldRenderContext.of(camera, projectionMatrix, positionMatrix, tickCounter, this.field_4085));
        class_4587 matrices = new class_4587();
        matrices.method_34425(positionMatrix);
        // Clouds are built whatever the cloud option says; the game skips this call when clouds
        // are off.
        this.method_3259(matrices, positionMatrix, projectionMatrix, tickDelta, pos.field_1352, pos.field_1351, pos.field_1350);
        this.method_22714(lightmap, tickDelta, pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_3257(Matrix4f matrix4f, Matrix4f projectionMatrix, float tickDelta, class_4184 camera, boolean thickFog, Runnable fogCallback) {
        fogCallback.run();
        if (!thickFog && this.field_4085 != null) {
            class_5636 type = camera.method_19334();
            if (type != class_5636.field_27887 && type != class_5636.field_27885) {
                class_5294.class_5401 skyType = this.field_4085.method_28103().method_29992();
                if (skyType == class_5294.class_5401.field_25641) {
                    class_4587 matrices = new class_4587();
                    matrices.method_34425(matrix4f);
                    this.method_3250(matrices);
                } else if (skyType == class_5294.class_5401.field_25640) {
                    this.skyRenders++;
                }
            }
        }
    }

    public void method_3250(class_4587 matrices) { this.endSkyRenders++; }

    public void method_3259(class_4587 matrices, Matrix4f matrix4f, Matrix4f projectionMatrix, float tickDelta, double cameraX, double cameraY, double cameraZ) {
        float cloudsHeight = this.field_4085.method_28103().method_28108();
        if (Float.isNaN(cloudsHeight)) return;
        class_758.method_3212();
        class_243 color = this.field_4085.method_23785(tickDelta);
        double x = cameraX / 12.0;
        double y = cloudsHeight - (float) cameraY + 0.33F;
        double z = cameraZ / 12.0 + 0.33F;
        class_9801 built = this.method_3239(class_289.method_1348(), x, y, z, color);
        this.lastClouds = built;
        if (built != null) class_286.method_43433(built);
    }

    /** One flat 8x8 quad per cloud cell around the camera. */
    public class_9801 method_3239(class_289 tessellator, double x, double y, double z, class_243 color) {
        class_287 builder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1577);
        float cloudY = (float) Math.floor(y / 4.0) * 4.0F;
        float r = (float) color.field_1352, g = (float) color.field_1351, b = (float) color.field_1350;
        for (int cx = -3; cx <= 4; ++cx) {
            for (int cz = -3; cz <= 4; ++cz) {
                float x0 = cx * 8, z0 = cz * 8;
                builder.method_22912(x0, cloudY, z0 + 8).method_22915(r, g, b, 0.8F).method_22914(0.0F, -1.0F, 0.0F);
                builder.method_22912(x0 + 8, cloudY, z0 + 8).method_22915(r, g, b, 0.8F).method_22914(0.0F, -1.0F, 0.0F);
                builder.method_22912(x0 + 8, cloudY, z0).method_22915(r, g, b, 0.8F).method_22914(0.0F, -1.0F, 0.0F);
                builder.method_22912(x0, cloudY, z0).method_22915(r, g, b, 0.8F).method_22914(0.0F, -1.0F, 0.0F);
            }
        }
        return builder.method_60794();
    }

    /** Rain and snow around the camera; the radius is what a check reads. */
    public void method_22714(class_765 manager, float tickDelta, double cameraX, double cameraY, double cameraZ) {
        if (this.field_4085.method_8430(tickDelta) <= 0.0F) return;
        int radius = this.field_4088.field_1690.method_42534().method_41753() != class_5365.field_25427 ? 10 : 5;
        this.lastWeatherRadius = radius;
    }

    @Override
    public void close() {}
}
