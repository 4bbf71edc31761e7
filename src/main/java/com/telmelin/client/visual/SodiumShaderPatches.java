/*
 * Rewrites shader source text. `patch` leaves every shader unchanged except the one named
 * `OPAQUE_FRAGMENT`, and only when the client config enables RGSS. In that case it inserts the
 * GLSL helper in `RGSS_FUNCTIONS` ahead of main and replaces the texture call with a per-material
 * choice between the helper and the original sampling. If either anchor string is missing, the
 * source comes back unchanged with a warning.
 */
package com.telmelin.client.visual;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.client.config.VBEClientConfig;

import net.minecraft.class_2960;

/**
 * Parchea el fragment de terreno opaco de Sodium para que los materiales con mips muestreen la
 * textura de bloques con RGSS (supermuestreo en cuadrícula rotada).
 *
 * <p>Cada muestra promedia cuatro desplazamientos en cuadrícula rotada, leídos con textureLod en los
 * dos niveles de mip vecinos y mezclados entre sí; cuando el texel cubre menos de un píxel se usa el
 * muestreo normal.</p>
 */
public final class SodiumShaderPatches {
    /**
     * GLSL blendFactor ramps from 0 to 1 as the larger per-axis screen step grows from one to two
     * texels, so below one texel only textureGrad runs. The mip level is log2 of the geometric
     * mean of both derivative lengths in texels. For example, lengths of 3 and 12 texels give 6, a
     * level of about 2.58, so levels 2 and 3 are mixed at 0.58 and the four taps are averaged by
     * 0.25.
     */
    static final String RGSS_FUNCTIONS = """
            // Vanilla Backport Extras: RGSS de 26.x
            vec4 wt_sampleRGSS(sampler2D source, vec2 uv, vec2 pixelSize) {
                vec2 du = dFdx(uv);
                vec2 dv = dFdy(uv);
                vec2 texelScreenSize = sqrt(du * du + dv * dv);
                float maxTexelSize = max(texelScreenSize.x, texelScreenSize.y);
                float minPixelSize = min(pixelSize.x, pixelSize.y);
                float blendFactor = smoothstep(minPixelSize, minPixelSize * 2.0, maxTexelSize);
                if (blendFactor <= 0.0) {
                    return textureGrad(source, uv, du, dv);
                }
                float duLength = length(du);
                float dvLength = length(dv);
                float effectiveDerivative = sqrt(min(duLength, dvLength) * max(duLength, dvLength));
                float mipLevelExact = max(0.0, log2(effectiveDerivative / minPixelSize));
                float mipLevelLow = floor(mipLevelExact);
                float mipBlend = fract(mipLevelExact);
                const vec2 offsets[4] = vec2[](vec2(0.125, 0.375), vec2(-0.125, -0.375), vec2(0.375, -0.125), vec2(-0.375, 0.125));
                vec4 low = vec4(0.0);
                vec4 high = vec4(0.0);
                for (int i = 0; i < 4; ++i) {
                    vec2 sampleUV = uv + offsets[i] * pixelSize;
                    low += textureLod(source, sampleUV, mipLevelLow);
                    high += textureLod(source, sampleUV, mipLevelLow + 1.0);
                }
                vec4 rgss = mix(low, high, mipBlend) * 0.25;
                return mix(textureGrad(source, uv, du, dv), rgss, blendFactor);
            }

            """;
    private static final String OPAQUE_FRAGMENT = "blocks/block_layer_opaque.fsh";
    /**
     * Exact text that replace looks for, so any whitespace difference in the shader makes contains
     * fail and leaves the shader unpatched.
     */
    private static final String SAMPLE = "vec4 color = texture(u_BlockTex, v_TexCoord, lodBias);";
    private static final String MAIN = "void main() {";

    public static String patch(class_2960 name, String source) {
        // A null source passes through, and the config is read again on every call.
        if (source == null || !name.method_12832().equals(OPAQUE_FRAGMENT) || !VBEClientConfig.get().rgss()) {
            return source;
        }
        if (!source.contains(SAMPLE) || !source.contains(MAIN)) {
            VanillaBackportExtras.LOGGER.warn("Shader de terreno de Sodium distinto del esperado: RGSS desactivado");
            return source;
        }
        VanillaBackportExtras.LOGGER.info("RGSS aplicado al shader de terreno de Sodium");
        // Helpers go before main so they are declared before use; materials where
        // _material_use_mips is false keep the lodBias path, and pixelSize is one over the level-0
        // texture size.
        return source
                .replace(MAIN, RGSS_FUNCTIONS + MAIN)
                .replace(SAMPLE,
                        "vec4 color = _material_use_mips(v_Material)"
                                + " ? wt_sampleRGSS(u_BlockTex, v_TexCoord, 1.0 / vec2(textureSize(u_BlockTex, 0)))"
                                + " : texture(u_BlockTex, v_TexCoord, lodBias);");
    }

    private SodiumShaderPatches() {
    }
}
