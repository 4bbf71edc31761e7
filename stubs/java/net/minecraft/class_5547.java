/** Stand-in for Minecraft 1.21.1's Degradable (plain: only what this mod calls). */
package net.minecraft;

public interface class_5547<T extends Enum<T>> {
    T method_33622();
}
