/** Stand-in for Minecraft 1.21.1's RenderLayer (plain: only what this mod calls). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1921 {
    private static final Map<String, class_1921> LAYERS = new HashMap<>();
    /** The layer whose drawing state is set up (between method_23516 and method_23518). */
    public static class_1921 active;
    private final String name;
    private final class_2960 texture;

    protected class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    private static class_1921 of(String name, class_2960 texture) {
        return LAYERS.computeIfAbsent(texture == null ? name : name + "[" + texture + "]", key -> new class_1921(name, texture));
    }

    public static class_1921 method_23577() { return of("solid", null); }
    public static class_1921 method_23579() { return of("cutout_mipped", null); }
    public static class_1921 method_23581() { return of("cutout", null); }
    public static class_1921 method_23583() { return of("translucent", null); }
    public static class_1921 method_56849() { return of("fast_clouds", null); }
    public static class_1921 method_56850() { return of("clouds", null); }
    public static class_1921 method_23576(class_2960 texture) { return of("entity_cutout", texture); }

    /**
     * Only records this layer in active, unlike Minecraft, which runs the layer's render-state
     * setup; method_23518 clears it without restoring anything.
     */
    public void method_23516() { active = this; }
    public void method_23518() { active = null; }

    public class_2960 getTexture() { return this.texture; }

    @Override
    public String toString() { return this.texture == null ? this.name : this.name + "[" + this.texture + "]"; }
}
