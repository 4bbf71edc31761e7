/*
 * Takes over renderClouds unless Sodium or Vulkan is active. A cloud mesh is built around the
 * current cloud cell, uploaded into a vertex buffer, and drawn with a translation that covers
 * camera movement since the build. The first build, or a build after a fancy or radius change,
 * runs synchronously. When the camera changes band or drifts more than 24 cells from the mesh, a
 * rebuild runs on a background executor and is swapped in on a later frame, once it is done. Two
 * buffers alternate, so each upload goes into the spare one, and CloudRange times every frame and
 * records which action ran.
 */
package com.telmelin.mixin.client.visual;

import com.mojang.blaze3d.systems.RenderSystem;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.client.visual.CloudRange;
import com.telmelin.client.visual.Renderers;
import com.telmelin.client.visual.VanillaCloudMesh;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_156;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_291;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4063;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_758;
import net.minecraft.class_761;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Nubes de vanilla con la malla construida en otro hilo y recolocada cuando la
 * cámara se aleja de ella.
 */
@Mixin(class_761.class)
public abstract class LevelRendererAsyncCloudsMixin {

    @Shadow
    private class_638 field_4085;
    @Shadow
    @Final
    private class_310 field_4088;

    /**
     * The buffer being drawn, which stays null until the first mesh with data is uploaded.
     */
    @Unique
    private class_291 telmelin$cloudBuffer;
    /**
     * The previously drawn buffer, reused for the next upload instead of allocating a new one.
     */
    @Unique
    private class_291 telmelin$spareCloudBuffer;
    /**
     * Settings and cell of the mesh in telmelin$cloudBuffer; its bytes are already closed once it
     * is stored here.
     */
    @Unique
    private VanillaCloudMesh.Built telmelin$built;
    /**
     * The pending background build, with at most one in flight because a new one starts only while
     * this is null.
     */
    @Unique
    private CompletableFuture<VanillaCloudMesh.Built> telmelin$cloudJob;

    @Inject(method = "renderClouds", at = @At("HEAD"), cancellable = true)
    private void telmelin$asyncClouds(final class_4587 poseStack, final Matrix4f frustumMatrix,
            final Matrix4f projectionMatrix, final float partialTick,
            final double camX, final double camY, final double camZ, final CallbackInfo ci) {
        // Con Sodium o Vulkan se deja el renderizado original.
        final int radius = CloudRange.vanillaTileRadius();
        // Returning before ci.cancel() lets the original renderer run.
        if (Renderers.sodium() || Renderers.vulkan()) {
            return;
        }
        // From here on the original never runs, so a NaN height leaves the frame with no clouds.
        ci.cancel();
        final float cloudHeight = this.field_4085.method_28103().method_28108();
        if (Float.isNaN(cloudHeight)) {
            return;
        }
        CloudRange.beginTiming();
        // The game time wraps at 102400 ticks before partialTick is added, then scales by 0.03
        // into a cloud drift offset.
        final double time = ((this.field_4085.method_8510() % 102400L) + partialTick) * 0.03F;
        double x = (camX + time) / 12.0D;
        double y = cloudHeight - (float) camY + 0.33F;
        double z = camZ / 12.0D + 0.33000001311302185D;
        // Wraps x and z into [0, 2048); for example, x = 2050 gives floor(2050/2048) = 1, leaving
        // 2.
        x -= (double) (class_3532.method_15357(x / 2048.0D) * 2048);
        z -= (double) (class_3532.method_15357(z / 2048.0D) * 2048);
        final int cellX = class_3532.method_15357(x);
        // Vertical position is bucketed into 4-unit bands, and a band change triggers a rebuild.
        final int band = class_3532.method_15357(y / 4.0D);
        final int cellZ = class_3532.method_15357(z);
        final boolean fancy = this.field_4088.field_1690.method_1632() == class_4063.field_18164;
        // Collects a finished job. A failure is logged and dropped, and the field is cleared
        // either way so that a new job can start.
        if (this.telmelin$cloudJob != null && this.telmelin$cloudJob.isDone()) {
            try {
                this.telmelin$swapIn(this.telmelin$cloudJob.join());
                CloudRange.action = "subida";
            } catch (final RuntimeException e) {
                VanillaBackportExtras.LOGGER.warn("No se pudo construir la malla de nubes en otro hilo", e);
            }
            this.telmelin$cloudJob = null;
        }
        VanillaCloudMesh.Built built = this.telmelin$built;
        // A pending job is discarded first because it was started for the old settings.
        if (built == null || built.fancy() != fancy || built.radius() != radius) {
            // Sin malla válida: construirla en este hilo.
            this.telmelin$discardJob();
            this.telmelin$swapIn(VanillaCloudMesh.build(x, y, z, fancy, radius));
            CloudRange.action = "síncrona";
        } else if (this.telmelin$cloudJob == null && (built.band() != band
                || Math.abs(telmelin$wrap(built.cellX() - cellX)) > 24
                || Math.abs(telmelin$wrap(built.cellZ() - cellZ)) > 24)) {
            // Recoloca en otro hilo cuando la cámara se aleja de la malla.
            final double bx = x;
            final double by = y;
            final double bz = z;
            // Runs on the class_156.method_18349 executor with copies of x, y and z. For example,
            // built.cellX 2040 against cellX 5 gives a delta of 2035, which wraps to -13, so no
            // rebuild is needed on that axis.
            this.telmelin$cloudJob = CompletableFuture.supplyAsync(
                    () -> VanillaCloudMesh.build(bx, by, bz, fancy, radius), class_156.method_18349());
        }
        // Re-read because the synchronous path above may have swapped in a new mesh.
        built = this.telmelin$built;
        // Nothing is drawn until a mesh with data has been uploaded, but timing is still closed.
        if (this.telmelin$cloudBuffer == null || built == null || built.mesh() == null) {
            CloudRange.endTiming();
            return;
        }
        // The caller's fog range is saved here and restored after drawing.
        final float fogStart = RenderSystem.getShaderFogStart();
        final float fogEnd = RenderSystem.getShaderFogEnd();
        class_758.method_3212();
        RenderSystem.setShaderFogStart(0.0F);
        RenderSystem.setShaderFogEnd(CloudRange.blocks());
        final class_243 cloudColor = this.field_4085.method_23785(partialTick);
        RenderSystem.setShaderColor((float) cloudColor.field_1352, (float) cloudColor.field_1351,
                (float) cloudColor.field_1350, 1.0F);
        poseStack.method_22903();
        poseStack.method_34425(frustumMatrix);
        // Scaling by 12 horizontally makes one mesh unit equal one cloud cell.
        poseStack.method_22905(12.0F, 1.0F, 12.0F);
        // Desplaza la malla construida a la posición actual de las nubes.
        poseStack.method_46416(-(float) (x - cellX) + telmelin$wrap(built.cellX() - cellX),
                (float) (y / 4.0D - band) * 4.0F + (band - built.band()) * 4.0F,
                -(float) (z - cellZ) + telmelin$wrap(built.cellZ() - cellZ));
        this.telmelin$cloudBuffer.method_1353();
        // A fancy mesh draws two passes, first with method_56850 and then with method_56849, while
        // a fast mesh draws only the second pass.
        for (int pass = built.fancy() ? 0 : 1; pass < 2; pass++) {
            final class_1921 renderType = pass == 0 ? class_1921.method_56850() : class_1921.method_56849();
            renderType.method_23516();
            this.telmelin$cloudBuffer.method_34427(poseStack.method_23760().method_23761(), projectionMatrix,
                    RenderSystem.getShader());
            renderType.method_23518();
        }
        class_291.method_1354();
        poseStack.method_22909();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderFogStart(fogStart);
        RenderSystem.setShaderFogEnd(fogEnd);
        CloudRange.endTiming();
    }

    /**
     * For example, a delta of 2000 becomes -48, and -1500 becomes 548, so each axis gives the
     * nearer of the two tiled copies.
     */
    @Unique
    private static int telmelin$wrap(final int delta) {
        // Recorrido más corto por el toroide de tiling (período 2048).
        return delta > 1024 ? delta - 2048 : delta < -1024 ? delta + 2048 : delta;
    }

    /**
     * A running build is not cancelled. Instead, method discard is chained onto its normal
     * completion, so the result is released rather than swapped in.
     */
    @Unique
    private void telmelin$discardJob() {
        if (this.telmelin$cloudJob != null) {
            this.telmelin$cloudJob.thenAccept(VanillaCloudMesh.Built::discard);
            this.telmelin$cloudJob = null;
        }
    }

    /**
     * The mesh bytes are closed in finally even when the upload throws, and telmelin$built is set
     * only if the upload did not throw. A result without a mesh still becomes telmelin$built,
     * which keeps the old buffer but makes the draw step skip.
     */
    @Unique
    private void telmelin$swapIn(final VanillaCloudMesh.Built built) {
        try {
            if (built.mesh() != null) {
                // Reusar el buffer de repuesto en vez de crear uno por malla.
                final class_291 target = this.telmelin$spareCloudBuffer != null
                        ? this.telmelin$spareCloudBuffer
                        : new class_291(class_291.class_8555.field_44793);
                target.method_1353();
                target.method_1352(built.mesh());
                class_291.method_1354();
                // The old current buffer becomes the spare, so the next upload overwrites it
                // rather than the one just filled.
                this.telmelin$spareCloudBuffer = this.telmelin$cloudBuffer;
                this.telmelin$cloudBuffer = target;
            }
        } finally {
            built.bytes().close();
        }
        this.telmelin$built = built;
    }
}
