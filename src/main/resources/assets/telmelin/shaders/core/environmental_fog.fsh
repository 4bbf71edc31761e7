#version 150

uniform sampler2D DepthSampler;

uniform mat4 InvProjMat;
uniform mat4 InvViewMat;
uniform vec4 FogColor;
uniform float EnvironmentalStart;
uniform float EnvironmentalEnd;
uniform float RenderDistanceStart;
uniform float RenderDistanceEnd;

in vec2 texCoord;

out vec4 fragColor;

void main() {
    float depth = texture(DepthSampler, texCoord).r;
    float dist = RenderDistanceEnd;
    if (depth < 1.0) {
        // Posición relativa a la cámara a partir de la profundidad
        vec4 view = InvProjMat * vec4(vec3(texCoord, depth) * 2.0 - 1.0, 1.0);
        vec3 pos = (InvViewMat * vec4(view.xyz / view.w, 1.0)).xyz;
        // Hacia el borde de la distancia de renderizado, la misma niebla que el cielo
        dist = mix(length(pos), RenderDistanceEnd, smoothstep(RenderDistanceStart, RenderDistanceEnd, max(length(pos.xz), abs(pos.y))));
    }
    // Se mezcla sobre la escena con el alfa
    fragColor = vec4(FogColor.rgb, smoothstep(EnvironmentalStart, EnvironmentalEnd, dist) * FogColor.a);
}
