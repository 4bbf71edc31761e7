#version 150

uniform sampler2D DiffuseSampler;
uniform sampler2D DepthSampler;
uniform sampler2D SkySampler;
uniform sampler2D FadeSampler;

uniform mat4 InvProjMat;
uniform mat4 InvViewMat;
uniform vec4 FogColor;
uniform float EnvironmentalStart;
uniform float EnvironmentalEnd;
uniform float RenderDistanceStart;
uniform float RenderDistanceEnd;
uniform float SkyEnd;
uniform float FadeActive;
uniform float FadeSize;
uniform vec2 FadeCamera;

in vec2 texCoord;

out vec4 fragColor;

void main() {
    vec3 color = texture(DiffuseSampler, texCoord).rgb;
    float depth = texture(DepthSampler, texCoord).r;
    float dist = SkyEnd;
    if (depth < 1.0) {
        // Posición relativa a la cámara a partir de la profundidad
        vec4 view = InvProjMat * vec4(vec3(texCoord, depth) * 2.0 - 1.0, 1.0);
        vec3 pos = (InvViewMat * vec4(view.xyz / view.w, 1.0)).xyz;
        dist = length(pos);
        // El borde de la distancia de renderizado y los chunks que aparecen dejan ver el cielo
        float visible = 1.0 - smoothstep(RenderDistanceStart, RenderDistanceEnd, max(length(pos.xz), abs(pos.y)));
        if (FadeActive > 0.5) {
            visible *= texture(FadeSampler, (FadeCamera + pos.xz) / (16.0 * FadeSize)).r;
        }
        color = mix(texture(SkySampler, texCoord).rgb, color, visible);
    }
    color = mix(color, FogColor.rgb, smoothstep(EnvironmentalStart, EnvironmentalEnd, dist) * FogColor.a);
    fragColor = vec4(color, 1.0);
}
