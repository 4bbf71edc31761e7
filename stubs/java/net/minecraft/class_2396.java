/** Stand-in for Minecraft 1.21.1's ParticleType (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
    private final boolean alwaysShow;

    protected class_2396(boolean alwaysShow) { this.alwaysShow = alwaysShow; }

    public boolean method_10299() { return alwaysShow; }
}
