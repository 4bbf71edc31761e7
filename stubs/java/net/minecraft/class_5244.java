/** Stand-in for Minecraft 1.21.1's ScreenTexts (plain: only what this mod calls). */
package net.minecraft;

public class class_5244 {
    public static final class_2561 field_24333 = class_2561.method_43471("options.off");
    public static final class_2561 field_24334 = class_2561.method_43471("gui.done");
    public static final class_2561 field_24335 = class_2561.method_43471("gui.cancel");
}
