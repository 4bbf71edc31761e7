/** Stand-in for Minecraft 1.21.1's Monitor (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;

public final class class_313 {
    private final List<class_319> videoModes;

    /** Stand-in: a monitor offering these video modes. */
    public class_313(List<class_319> videoModes) { this.videoModes = List.copyOf(videoModes); }

    public int method_1619(class_319 mode) { return this.videoModes.indexOf(mode); }
    public class_319 method_1620(int index) { return this.videoModes.get(index); }
    public int method_1621() { return this.videoModes.size(); }
}
