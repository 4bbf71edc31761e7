/** Stand-in for Minecraft 1.21.1's FlowableFluid (plain: only what this mod calls). */
package net.minecraft;

public abstract class class_3609 extends class_3611 {
    protected class_3609() {}
}
