/** Stand-in for Minecraft 1.21.1's BiomeSource (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;

public class class_1966 {
    public void method_38114(List<String> info, class_2338 pos, class_6544.class_6552 sampler) {}
}
