/*
 * Holds the output of one cloud geometry build: an optional mesh, the class_9799 named bytes and
 * the parameters used. discard() closes the mesh when present, then bytes.
 */
package com.telmelin.client.visual;

import net.caffeinemc.mods.sodium.client.render.immediate.CloudRenderer;
import net.minecraft.class_9799;
import net.minecraft.class_9801;

import org.jetbrains.annotations.Nullable;

public record CloudBuild(@Nullable class_9801 mesh, class_9799 bytes, CloudRenderer.CloudGeometryParameters params) {
    public void discard() {
        if (mesh != null) {
            mesh.close();
        }
        bytes.close();
    }

    @Override
    @Nullable
    public class_9801 mesh() {
        return mesh;
    }
}
