/*
 * Turns the config's cloudRange, multiplied by 16, into block distances, tile radii and cell radii
 * for cloud rendering, and sets the shader fog for cloud drawing. It also times cloud work when
 * the telmelin.dev.shots system property is true.
 */
package com.telmelin.client.visual;

import com.mojang.blaze3d.systems.RenderSystem;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.client.config.VBEClientConfig;

public final class CloudRange {
    /**
     * Width of one cloud cell in blocks, used to turn block distances into cell counts.
     */
    private static final float CELL_SIZE = 12.0F;
    public static boolean renderingSodiumClouds;

    public static final int ORIGIN_SNAP = 6;

    /**
     * Example: cloudRange 40 gives 640 / 12 = 53.3, rounded up to 54 cells, so snapping is on;
     * cloudRange 36 gives exactly 48 and stays off.
     */
    public static boolean snapping() {
        return cellRadius() > 48;
    }

    public static int snapOrigin(int cell) {
        // floorDiv rounds toward negative infinity, so cell -1 snaps to -6 rather than 0 and every
        // snapped origin is a multiple of 6.
        return snapping() ? Math.floorDiv(cell, ORIGIN_SNAP) * ORIGIN_SNAP : cell;
    }

    public static float blocks() {
        return Math.min(VBEClientConfig.get().cloudRange * 16.0F, 2048.0F);
    }

    public static int vanillaTileRadius() {
        // Example: cloudRange 12 gives 192 blocks and 192 / 96 = 2, raised to the minimum of 4;
        // cloudRange 32 gives 512 / 96 = 5.3, rounded up to 6.
        return Math.max(4, (int) Math.ceil(blocks() / (CELL_SIZE * 8.0F)));
    }

    public static int cellRadius() {
        // Unlike blocks(), this is not capped at 2048 blocks.
        return (int) Math.ceil(VBEClientConfig.get().cloudRange * 16.0F / CELL_SIZE);
    }

    public static void applySodiumCloudFog() {
        float end = Math.min(VBEClientConfig.get().cloudRange * 16.0F, 2048.0F);
        RenderSystem.setShaderFogStart(0.0F);
        // Fog ends at a quarter of the capped range.
        RenderSystem.setShaderFogEnd(end / 4.0F);
    }

    private static final boolean TIMING = Boolean.getBoolean("telmelin.dev.shots");
    private static long start;
    public static String action = "";

    public static void beginTiming() {
        if (TIMING) {
            start = System.nanoTime();
            action = "";
        }
    }

    public static void endTiming() {
        if (TIMING) {
            long micros = (System.nanoTime() - start) / 1000L;
            // Only passes slower than 4 ms are logged.
            if (micros > 4000L) {
                VanillaBackportExtras.LOGGER.info("[shots] nubes: {} ms (radio {} celdas) {}",
                        micros / 1000.0,
                        cellRadius(),
                        action
                );
            }
        }
    }

    private CloudRange() {
    }
}
