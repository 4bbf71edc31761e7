/** Stand-in for Minecraft 1.21.1's PacketSizeChart (plain: draws its label; keeps its log). */
package net.minecraft;

public class class_8756 extends class_8755 {
    public class_8756(class_327 textRenderer, class_9191 log) { super(textRenderer, log, "KiB/s"); }
}
