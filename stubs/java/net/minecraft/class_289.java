/** Stand-in for Minecraft 1.21.1's Tessellator (plain: only what this mod calls). */
package net.minecraft;

public class class_289 {
    private static class_289 instance;
    private final class_9799 allocator = new class_9799(786432);

    public static class_289 method_1348() {
        if (instance == null) instance = new class_289();
        return instance;
    }

    public class_287 method_60827(class_293.class_5596 drawMode, class_293 format) {
        return new class_287(this.allocator, drawMode, format);
    }
}
