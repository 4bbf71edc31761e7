/** Stand-in for Minecraft 1.21.1's YOffset (plain: only what this mod calls): a height above the world bottom. */
package net.minecraft;

public record class_5843(int aboveBottom) {
    public static class_5843 method_33840() { return new class_5843(0); }

    public static class_5843 method_33846(int offset) { return new class_5843(offset); }

    public int resolve(int bottomY) { return bottomY + aboveBottom; }
}
