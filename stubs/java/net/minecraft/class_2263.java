/** Stand-in for Minecraft 1.21.1's FluidDrainable (plain: only what this mod calls). */
package net.minecraft;

import java.util.Optional;

public interface class_2263 {
    Optional<class_3414> method_32351();
}
