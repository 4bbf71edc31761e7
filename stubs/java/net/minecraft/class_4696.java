/** Stand-in for Minecraft 1.21.1's RenderLayers (plain: only what this mod calls). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_4696 {
    /** Block -> chunk layer, filled by Fabric's BlockRenderLayerMap. */
    public static final Map<class_2248, class_1921> BLOCKS = new HashMap<>();
    public static boolean fancyGraphicsOrBetter;

    static {
        BLOCKS.put(class_2246.field_10589, class_1921.method_23583());
    }

    public static class_1921 method_23679(class_2680 state) {
        if (state.method_26164(class_3481.field_15503)) {
            return fancyGraphicsOrBetter ? class_1921.method_23579() : class_1921.method_23577();
        }
        class_1921 layer = BLOCKS.get(state.method_26204());
        return layer != null ? layer : class_1921.method_23577();
    }

    public static void method_23682(boolean fancyGraphicsOrBetter) {
        class_4696.fancyGraphicsOrBetter = fancyGraphicsOrBetter;
    }
}
