/** Stand-in for Minecraft 1.21.1's PingChart (plain: draws its label; keeps its log). */
package net.minecraft;

public class class_8758 extends class_8755 {
    public class_8758(class_327 textRenderer, class_9191 log) { super(textRenderer, log, "ms"); }
}
