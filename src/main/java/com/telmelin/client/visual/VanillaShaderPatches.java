/*
 * Rewrites terrain shader source text in memory before it is compiled, using exact string
 * replacement. patchFragment adds rotated-grid supersampling (RGSS) of the block texture to the
 * OpenGL terrain fragment shaders. patchVulkanTerrain does the same for VulkanMod's terrain
 * fragment shaders. While VulkanFog.pipelinePatched is set, it also passes a camera-relative
 * position from the vertex shader to the fragment shader and replaces the fog line with a blend of
 * fog, sky copy and chunk fade, declaring UBO fields named by VulkanFog.uniforms() plus the
 * samplers VbeSky and VbeFade. When an expected marker is missing, that patch is skipped and a
 * warning is logged; on the Vulkan fog path, pipelinePatched is also cleared.
 */
package com.telmelin.client.visual;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.client.config.VBEClientConfig;

import java.util.Set;

/**
 * Parches de código a los shaders de terreno: antes de compilarlos se
 * reemplaza su fuente en memoria. Un parche que no encuentra su texto deja
 * el shader intacto y lo avisa en el log.
 */
public final class VanillaShaderPatches {

    /** Shaders de terreno a los que se aplica RGSS (ver {@link #patchFragment}). */
    private static final Set<String> TERRAIN = Set.of(
            "rendertype_solid", "rendertype_cutout_mipped", "rendertype_translucent");

    /** Fragmento del shader de terreno al que se inyecta el muestreo RGSS. */
    private static final String SAMPLE = "vec4 color = texture(Sampler0, texCoord0)";
    /**
     * Serves both as a required marker and as the anchor for the RGSS helper; String.replace
     * replaces every occurrence, so the helper is inserted before each one.
     */
    private static final String MAIN = "void main() {";

    // --- Parches de VulkanMod: shaders de terreno (ver VulkanFog) ---
    private static final String VULKAN_FOG =
            "fragColor = linear_fog(color, vertexDistance, FogStart, FogEnd, FogColor);";
    /**
     * The Vulkan markers are matched character for character, spacing included: the vertex output
     * is written "layout (location" with a space, while the fragment input has none.
     */
    private static final String VULKAN_VERTEX_OUT =
            "layout (location = 2) out float vertexDistance;";
    private static final String VULKAN_VERTEX_DISTANCE =
            "vertexDistance = fog_distance(pos.xyz, 0);";
    private static final String VULKAN_FRAGMENT_IN =
            "layout(location = 2) in float vertexDistance;";
    /**
     * This is the last expected field of the terrain UBO; the extra fog uniforms are appended
     * right after it.
     */
    private static final String VULKAN_UBO_END = "float AlphaCutout;";
    /**
     * Fog is the larger of environmental fog (always spherical distance) and distance fog, scaled
     * by FogColor.a. Distance fog is cylindrical (the max of horizontal length and |y|) when
     * VbeCylindricalFog > 0.5. vbeBackground only ramps in over the last tenth of environmental
     * fog: at 0.95, smoothstep(0.9, 1.0) gives 0.5. The fade cell is the 16-block column under the
     * fragment, counted from the grid origin. Outside the grid, visibility stays 1.
     */
    private static final String VULKAN_26_FOG = """
            float vbeSpherical = length(vbeRelPos);
                float vbeCylindrical = max(length(vbeRelPos.xz), abs(vbeRelPos.y));
                float vbeEnvironmental = vbeFogValue(vbeSpherical, VbeEnvStart, VbeEnvEnd);
                float vbeDistance = vbeFogValue(VbeCylindricalFog > 0.5 ? vbeCylindrical : vbeSpherical, FogStart, FogEnd);
                float vbeFog = max(vbeEnvironmental, vbeDistance) * FogColor.a;
                float vbeBackground = max(smoothstep(0.9, 1.0, vbeEnvironmental), vbeDistance) * FogColor.a;
                float vbeVisibility = 1.0;
                if (VbeFadeActive > 0.5) {
                    ivec2 vbeCell = ivec2(floor((vec2(VbeFadeCamX, VbeFadeCamZ) + vbeRelPos.xz) / 16.0));
                    if (all(greaterThanEqual(vbeCell, ivec2(0))) && all(lessThan(vbeCell, ivec2(int(VbeFadeSize))))) {
                        vbeVisibility = texelFetch(VbeFade, vbeCell, 0).r;
                    }
                }
                if (vbeBackground > 0.0 || vbeVisibility < 1.0) {
                    vec3 vbeSky = VbeSkyActive > 0.5 ? texelFetch(VbeSky, ivec2(gl_FragCoord.xy), 0).rgb : FogColor.rgb;
                    vec3 vbeFogged = mix(color.rgb, mix(FogColor.rgb, vbeSky, vbeBackground), vbeFog);
                    fragColor = vec4(mix(vbeSky, vbeFogged, vbeVisibility), color.a);
                } else {
                    fragColor = vec4(mix(color.rgb, FogColor.rgb, vbeFog), color.a);
                }""";

    public static String patchFragment(String name, String source) {
        // Returns the source untouched if it is null, if the name is not one of the three TERRAIN
        // shaders, or if RGSS is off in the config.
        if (source == null || !TERRAIN.contains(name) || !VBEClientConfig.get().rgss()) {
            return source;
        }
        // Con Sodium no se parchea el shader de terreno.
        if (Renderers.sodium()) return source;
        // Both markers must be present, so a shader never gets the helper without the call or the
        // call without the helper.
        if (source.contains(SAMPLE) && source.contains(MAIN)) {
            // The helper fades from a plain textureGrad sample to the RGSS average as one screen
            // pixel spans one to two texels. For a 1024-wide texture, pixelSize is 1/1024, so
            // blendFactor is 0 up to a footprint of 1/1024 and 1 from 2/1024. The mip level comes
            // from the geometric mean of the two derivative lengths: for 3/1024 it is log2(3) ≈
            // 1.58, so levels 1 and 2 are blended 0.58 toward level 2. The four offset samples per
            // level are summed, then scaled by 0.25.
            return source.replace(MAIN, """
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

                    void main() {""").replace(SAMPLE,
                    "vec4 color = wt_sampleRGSS(Sampler0, texCoord0, 1.0 / vec2(textureSize(Sampler0, 0)))");
        }
        // Un shader distinto del esperado se deja intacto, sin RGSS.
        VanillaBackportExtras.LOGGER.warn(
                "Shader de terreno {} distinto del esperado (¿un paquete de recursos?): RGSS desactivado en él", name);
        return source;
    }

    // --- VulkanMod: shaders de terreno (ver VulkanFog) ---

    /**
     * @param shaderName el nombre del shader que VulkanMod compilará
     */
    public static String patchVulkanTerrain(String path, String shaderName, String source) {
        // A null source passes through as null.
        if (source == null) return null;
        // The vertex shader is only touched while the fog pipeline is patched. Otherwise it falls
        // through, and the .fsh checks below return it unchanged.
        if (VulkanFog.pipelinePatched && shaderName.endsWith("terrain/terrain.vsh")) {
            if (source.contains(VULKAN_VERTEX_OUT) && source.contains(VULKAN_VERTEX_DISTANCE)) {
                // Declares vbeRelPos at location 3, beside vertexDistance at location 2, and
                // assigns it the same pos.xyz the fog distance uses; the fragment patch reads it
                // at location 3.
                return source
                        .replace(VULKAN_VERTEX_OUT,
                                VULKAN_VERTEX_OUT + "\nlayout (location = 3) out vec3 vbeRelPos;")
                        .replace(VULKAN_VERTEX_DISTANCE,
                                VULKAN_VERTEX_DISTANCE + "\n    vbeRelPos = pos.xyz;");
            }
            VanillaBackportExtras.LOGGER.warn(
                    "Shader de vértices de terreno de VulkanMod distinto del esperado: niebla de 26.x desactivada");
            // Clearing the flag sends any later fragment call down the non-full path, so the
            // fragment shader does not read a vbeRelPos that this vertex shader never writes.
            VulkanFog.pipelinePatched = false;
            return source;
        }
        // Only the two terrain fragment shaders go on; every other shader is returned unchanged.
        if (!shaderName.endsWith("terrain/terrain.fsh")
                && !shaderName.endsWith("terrain_earlyZ/terrain_earlyZ.fsh")) return source;
        VBEClientConfig config = VBEClientConfig.get();
        // The full fog patch applies only to terrain.fsh. The early-Z variant can at most get the
        // simple environmental fog and RGSS.
        boolean full = VulkanFog.pipelinePatched && shaderName.endsWith("terrain/terrain.fsh");
        // All four markers are needed, because each one is a replacement anchor.
        if (full && source.contains(VULKAN_FOG) && source.contains(VULKAN_FRAGMENT_IN)
                && source.contains(VULKAN_UBO_END) && source.contains(MAIN)) {
            StringBuilder fields = new StringBuilder(VULKAN_UBO_END);
            // LinkedHashMap keeps insertion order, so eight float fields follow AlphaCutout in the
            // order uniforms() puts them, from VbeEnvStart to VbeFadeSize.
            VulkanFog.uniforms().keySet().forEach(name -> fields.append("\n    float ").append(name).append(';'));
            // vbeFogValue is a linear ramp from 0 at start to 1 at end: with start 10 and end 30,
            // a distance of 20 gives 0.5. VbeSky and VbeFade are bound at 4 and 5.
            source = source.replace(VULKAN_UBO_END, fields.toString())
                    .replace(VULKAN_FRAGMENT_IN, VULKAN_FRAGMENT_IN + """

                            layout(location = 3) in vec3 vbeRelPos;
                            layout(binding = 4) uniform sampler2D VbeSky;
                            layout(binding = 5) uniform sampler2D VbeFade;

                            float vbeFogValue(float distance, float start, float end) {
                                return distance <= start ? 0.0 : distance >= end ? 1.0 : (distance - start) / (end - start);
                            }""")
                    .replace(VULKAN_FOG, VULKAN_26_FOG);
            VanillaBackportExtras.LOGGER.info("Niebla de 26.x aplicada al shader de terreno de VulkanMod ({})", shaderName);
        } else if (full) {
            VanillaBackportExtras.LOGGER.warn(
                    "Shader de terreno de VulkanMod ({}) distinto del esperado: niebla de 26.x desactivada", shaderName);
            // The source keeps its original fog line but still goes on to the RGSS step below.
            VulkanFog.pipelinePatched = false;
        } else if (config.environmentalFog && source.contains(VULKAN_FOG)) {
            // This fallback is used when the full path is off or the shader is the early-Z one,
            // and it has no sky or fade. Environmental fog grows linearly to full at a distance of
            // 1024, so 512 gives 0.5. The max(..., 0.0001) keeps the distance term finite when
            // FogEnd equals FogStart.
            source = source.replace(VULKAN_FOG, """
                    float vbeEnvironmental = clamp(vertexDistance / 1024.0, 0.0, 1.0);
                        float vbeDistance = clamp((vertexDistance - FogStart) / max(FogEnd - FogStart, 0.0001), 0.0, 1.0);
                        fragColor = vec4(mix(color.rgb, FogColor.rgb, max(vbeEnvironmental, vbeDistance) * FogColor.a), color.a);""");
            VanillaBackportExtras.LOGGER.info("Niebla ambiental aplicada al shader de terreno de VulkanMod ({})", shaderName);
        }
        // The source may already carry a fog patch here, and RGSS is applied on top of it; unlike
        // patchFragment, there is no Sodium check.
        if (!config.rgss()) return source;
        if (source.contains(SAMPLE) && source.contains(MAIN)) {
            VanillaBackportExtras.LOGGER.info("RGSS aplicado al shader de terreno de VulkanMod ({})", shaderName);
            // Mismo muestreo RGSS que el parche de OpenGL.
            return source.replace(MAIN, """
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

                    void main() {""").replace(SAMPLE,
                    "vec4 color = wt_sampleRGSS(Sampler0, texCoord0, 1.0 / vec2(textureSize(Sampler0, 0)))");
        }
        // Un shader distinto del esperado se deja sin RGSS y se avisa en el log.
        VanillaBackportExtras.LOGGER.warn(
                "Shader de terreno de VulkanMod ({}) distinto del esperado: RGSS desactivado en él", shaderName);
        // Returns the source with whatever fog patch was applied, even when RGSS could not be
        // added.
        return source;
    }

    /**
     * Holds only static members, so it is never instantiated.
     */
    private VanillaShaderPatches() {}
}
