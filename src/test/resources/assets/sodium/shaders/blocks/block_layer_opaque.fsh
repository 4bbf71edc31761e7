void main() {
    vec4 color = texture(u_BlockTex, v_TexCoord, lodBias);
}
