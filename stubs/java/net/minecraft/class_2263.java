/** Stand-in for Minecraft 1.21.1's FluidDrainable (plain: only what this mod calls). */
package net.minecraft;

import java.util.Optional;

public interface class_2263 {
    class_1799 method_9700(class_1657 player, class_1936 world, class_2338 pos, class_2680 state);

    Optional<class_3414> method_32351();
}
