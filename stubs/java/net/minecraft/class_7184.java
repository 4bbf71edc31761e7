/** Stand-in for Minecraft 1.21.1's Animation (plain: only what this mod calls). */
package net.minecraft;

import java.util.List;
import java.util.Map;

/** Length in seconds, whether it loops, and each bone's transformations. */
public record class_7184(float comp_597, boolean comp_598, Map<String, List<class_7179>> comp_599) {
}
