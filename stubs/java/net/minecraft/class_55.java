/** Stand-in for Minecraft 1.21.1's LootPool (plain: only what this mod calls). */
package net.minecraft;

public class class_55 {
    public static class_56 method_347() { return new class_56(); }

    public static class class_56 {}
}
