/** Stand-in for Minecraft 1.21.1's GlDebugInfo (plain: only what this mod calls). */
package net.minecraft;

public class class_4494 {
    /**
     * Fixed text, not queried.
     */
    public static String method_22088() { return "Stand-in"; }
    public static String method_22090() { return "Stand-in renderer"; }
    public static String method_22091() { return "3.2.0 Stand-in"; }
    public static String method_22089() { return Runtime.getRuntime().availableProcessors() + "x " + System.getProperty("os.arch"); }
}
