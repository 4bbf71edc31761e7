/** Stand-in for Minecraft 1.21.1's PostEffectProcessor (plain: only what this mod calls). */
package net.minecraft;

public class class_279 {
    private final String name;

    public class_279(String name) {
        this.name = name;
    }

    public String method_1260() { return this.name; }
}
