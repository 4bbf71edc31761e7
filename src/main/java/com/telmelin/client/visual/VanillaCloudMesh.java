/*
 * Builds a cloud vertex buffer around the camera. `build` allocates a byte buffer, `emit` writes
 * quads through a builder, and the result is wrapped in `Built` together with the camera cell, the
 * 4-block height band, the mode and the radius it was built for. Fancy mode writes 8-block cells
 * over a grid of 2·radius by 2·radius cells, choosing bottom and top faces by cloudY and adding
 * side faces only near the centre. Fast mode writes one plane of 32-block quads. The holder of the
 * `Built` releases both the mesh and the byte buffer through `discard`.
 */
package com.telmelin.client.visual;

import net.minecraft.class_287;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_3532;
import net.minecraft.class_9799;
import net.minecraft.class_9801;

import org.jetbrains.annotations.Nullable;

/**
 * Malla de nubes estilo vanilla: celdas de 8 bloques con caras inferior y superior, y caras
 * laterales solo en las celdas a no más de SIDE_TILES del centro. En modo rápido emite un único
 * plano de quads de 32 bloques.
 */
public final class VanillaCloudMesh {
    public static final int BOTH_SIDES = 3;
    public static final int MAX_DRIFT = 24;
    public static final int SIDE_TILES = 12;
    /**
     * Inset of 1/1024 block that pulls top and positive-side faces just inside the cell, so they
     * do not coincide with a neighbouring column's coplanar face.
     */
    private static final float EPSILON = 1.0F / 1024.0F;
    /**
     * Texture-coordinate step per block: 256 blocks advance U or V by 1.0.
     */
    private static final float UV = 1.0F / 256.0F;

    public static Built build(double cameraX, double cameraY, double cameraZ, boolean fancy, int radius) {
        // 1048576-byte buffer; if building throws, the catch closes it before rethrowing,
        // otherwise ownership passes to the returned Built.
        class_9799 buffer = new class_9799(1048576);
        try {
            class_287 builder = new class_287(buffer, class_293.class_5596.field_27382, class_290.field_1577);
            emit(builder, cameraX, cameraY, cameraZ, fancy, radius);
            // The mesh field is nullable in Built; floor rounds negative positions down, so camera
            // x −0.5 gives cell −1 and camera y 7 gives band 1.
            return new Built(
                    builder.method_60794(),
                    buffer,
                    class_3532.method_15357(cameraX),
                    class_3532.method_15357(cameraY / 4.0),
                    class_3532.method_15357(cameraZ),
                    fancy,
                    radius);
        } catch (RuntimeException exception) {
            buffer.close();
            throw exception;
        }
    }

    private static void emit(
            class_287 builder,
            double cameraX,
            double cameraY,
            double cameraZ,
            boolean fancy,
            int radius) {
        // Adding floor(camera) to the local x and z makes U and V equal the world block coordinate
        // over 256; camera x 300.7 gives offsetU 300/256 ≈ 1.17.
        float offsetU = class_3532.method_15357(cameraX) * UV;
        float offsetV = class_3532.method_15357(cameraZ) * UV;

        float topRed = 1.0F, topGreen = 1.0F, topBlue = 1.0F;
        float xSideRed = 0.9F, xSideGreen = 0.9F, xSideBlue = 0.9F;
        float zSideRed = 0.8F, zSideGreen = 0.8F, zSideBlue = 0.8F;
        float bottomRed = 0.7F, bottomGreen = 0.7F, bottomBlue = 0.7F;
        // Altura de la capa de nubes, ajustada a bandas de 4 bloques
        float cloudY = (float) Math.floor(cameraY / 4.0) * 4.0F;

        if (!fancy) {
            // Fast mode spans at least −32..32 per axis in 32-block steps; radius 10 gives extent
            // 80, so x0 takes −80, −48, −16, 16 and 48, which is 5 by 5 quads.
            int extent = Math.max(32, radius * 8);
            for (int x0 = -extent; x0 < extent; x0 += 32) {
                for (int z0 = -extent; z0 < extent; z0 += 32) {
                    quad(builder, x0, cloudY, z0 + 32, x0 + 32, cloudY, z0 + 32, x0 + 32, cloudY, z0, x0, cloudY, z0,
                            offsetU, offsetV, topRed, topGreen, topBlue, 0.0F, -1.0F, 0.0F, 0.0F, 0.0F);
                }
            }
            return;
        }

        // Indices run from 1−radius to radius, so radius 2 gives −1..2 on each axis, 4 by 4 cells
        // of 8 blocks.
        for (int dx = 1 - radius; dx <= radius; ++dx) {
            for (int dz = 1 - radius; dz <= radius; ++dz) {
                float originX = dx * 8;
                float originZ = dz * 8;
                boolean nearCenter = Math.max(Math.abs(dx), Math.abs(dz)) <= SIDE_TILES;
                // Bottom faces need cloudY > −5 and top faces cloudY ≤ 5; since cloudY is a
                // multiple of 4, both are written only at −4, 0 and 4.
                if (cloudY > -5.0F) {
                    quad(builder, originX, cloudY, originZ + 8, originX + 8, cloudY, originZ + 8,
                            originX + 8, cloudY, originZ, originX, cloudY, originZ,
                            offsetU, offsetV, bottomRed, bottomGreen, bottomBlue, 0.0F, -1.0F, 0.0F, 0.0F, 0.0F);
                }
                if (cloudY <= 5.0F) {
                    float topY = cloudY + 4.0F - EPSILON;
                    quad(builder, originX, topY, originZ + 8, originX + 8, topY, originZ + 8,
                            originX + 8, topY, originZ, originX, topY, originZ,
                            offsetU, offsetV, topRed, topGreen, topBlue, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F);
                }
                // Each direction gets 8 slices per cell, one per block column. −x faces are
                // skipped for dx ≤ −4 and +x faces for dx > 4, so cells far out on one side keep
                // only the faces pointing back toward the centre.
                if (nearCenter && dx > -4) {
                    for (int i = 0; i < 8; ++i) {
                        float faceX = originX + i;
                        quad(builder, faceX, cloudY, originZ + 8, faceX, cloudY + 4, originZ + 8,
                                faceX, cloudY + 4, originZ, faceX, cloudY, originZ,
                                offsetU, offsetV, xSideRed, xSideGreen, xSideBlue, -1.0F, 0.0F, 0.0F, 0.5F, 0.0F);
                    }
                }
                if (nearCenter && dx <= 4) {
                    for (int i = 0; i < 8; ++i) {
                        // Here du works out to −0.5 + EPSILON, which shifts the U lookup back to
                        // the middle of column i despite the inset. With i 3, faceX − originX ≈ 4
                        // and U samples x 3.5, the same column the −x face samples with du 0.5.
                        float faceX = originX + i + 1.0F - EPSILON;
                        quad(builder, faceX, cloudY, originZ + 8, faceX, cloudY + 4, originZ + 8,
                                faceX, cloudY + 4, originZ, faceX, cloudY, originZ,
                                offsetU, offsetV, xSideRed, xSideGreen, xSideBlue, 1.0F, 0.0F, 0.0F,
                                i + 0.5F - (faceX - originX), 0.0F);
                    }
                }
                if (nearCenter && dz > -4) {
                    for (int i = 0; i < 8; ++i) {
                        float faceZ = originZ + i;
                        quad(builder, originX, cloudY + 4, faceZ, originX + 8, cloudY + 4, faceZ,
                                originX + 8, cloudY, faceZ, originX, cloudY, faceZ,
                                offsetU, offsetV, zSideRed, zSideGreen, zSideBlue, 0.0F, 0.0F, -1.0F, 0.0F, 0.5F);
                    }
                }
                if (nearCenter && dz <= 4) {
                    for (int i = 0; i < 8; ++i) {
                        float faceZ = originZ + i + 1.0F - EPSILON;
                        quad(builder, originX, cloudY + 4, faceZ, originX + 8, cloudY + 4, faceZ,
                                originX + 8, cloudY, faceZ, originX, cloudY, faceZ,
                                offsetU, offsetV, zSideRed, zSideGreen, zSideBlue, 0.0F, 0.0F, 1.0F,
                                0.0F, i + 0.5F - (faceZ - originZ));
                    }
                }
            }
        }
    }

    private static void quad(
            class_287 builder,
            float x0,
            float y0,
            float z0,
            float x1,
            float y1,
            float z1,
            float x2,
            float y2,
            float z2,
            float x3,
            float y3,
            float z3,
            float uOffset,
            float vOffset,
            float red,
            float green,
            float blue,
            float nx,
            float ny,
            float nz,
            float du,
            float dv) {
        vertex(builder, x0, y0, z0, uOffset, vOffset, red, green, blue, nx, ny, nz, du, dv);
        vertex(builder, x1, y1, z1, uOffset, vOffset, red, green, blue, nx, ny, nz, du, dv);
        vertex(builder, x2, y2, z2, uOffset, vOffset, red, green, blue, nx, ny, nz, du, dv);
        vertex(builder, x3, y3, z3, uOffset, vOffset, red, green, blue, nx, ny, nz, du, dv);
    }

    private static void vertex(
            class_287 builder,
            float x,
            float y,
            float z,
            float uOffset,
            float vOffset,
            float red,
            float green,
            float blue,
            float nx,
            float ny,
            float nz,
            float du,
            float dv) {
        // Writes position, then UV from local x and z plus the du, dv shift and the camera offset,
        // then the colour with a fixed alpha of 0.8, then the normal.
        builder.method_22912(x, y, z)
                .method_22913((x + du) * UV + uOffset, (z + dv) * UV + vOffset)
                .method_22915(red, green, blue, 0.8F)
                .method_22914(nx, ny, nz);
    }

    private VanillaCloudMesh() {
    }

    public record Built(@Nullable class_9801 mesh, class_9799 bytes, int cellX, int band, int cellZ,
                        boolean fancy, int radius) {
        /**
         * Closes the mesh only when one was built, then always closes the byte buffer.
         */
        public void discard() {
            if (mesh != null) {
                mesh.close();
            }
            bytes.close();
        }
    }
}
