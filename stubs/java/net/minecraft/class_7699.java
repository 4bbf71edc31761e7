/** Stand-in for Minecraft 1.21.1's FeatureSet (plain: only what this mod calls). */
package net.minecraft;

public final class class_7699 {
    class_7699() {}
}
