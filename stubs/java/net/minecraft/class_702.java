/** Stand-in for Minecraft 1.21.1's ParticleManager (plain: the debug count of live particles). */
package net.minecraft;

public class class_702 {
    /** Live particles (stand-in: set by whoever adds them). */
    public int particleCount;

    public String method_3052() { return String.valueOf(this.particleCount); }
}
