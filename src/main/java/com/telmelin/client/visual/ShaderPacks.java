package com.telmelin.client.visual;

import com.telmelin.platform.Platform;

import net.irisshaders.iris.api.v0.IrisApi;

/** Paquetes de shaders: con uno en uso (Iris) la niebla se deja a vanilla. */
final class ShaderPacks {
    static boolean inUse() {
        // isModLoaded is checked first so IrisApi is only touched when Iris is present.
        return Platform.get().isModLoaded("iris") && IrisApi.getInstance().isShaderPackInUse();
    }

    private ShaderPacks() {
    }
}
