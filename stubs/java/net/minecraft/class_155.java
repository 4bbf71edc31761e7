/** Stand-in for Minecraft 1.21.1's SharedConstants (plain: only what this mod calls). */
package net.minecraft;

public class class_155 {
    private static final class_6489 VERSION = new class_6489() {
        @Override public String method_48019() { return "1.21.1"; }
        @Override public class_6595 method_37912() { return new class_6595(3955); }
    };

    public static class_6489 method_16673() { return VERSION; }
    public static int method_31372() { return 767; }
}
