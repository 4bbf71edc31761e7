/** Stand-in for Minecraft 1.21.1's ResourceFactory (plain: only what loading a shader program calls). */
package net.minecraft;

import java.util.Optional;

@FunctionalInterface
public interface class_5912 {
    Optional<class_3298> method_14486(class_2960 id);
}
