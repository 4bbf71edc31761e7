/** Stand-in for Minecraft 1.21.1's TickManager (plain: only what this mod calls). */
package net.minecraft;

public class class_8921 {
    private float tickRate = 20.0F;
    private boolean frozen;
    private int stepTicks;

    public float method_54748() { return tickRate; }
    public float method_54749() { return 1000.0F / tickRate; }
    public boolean method_54752() { return stepTicks > 0; }
    public boolean method_54754() { return frozen; }
    public void method_54671(float rate) { tickRate = Math.max(rate, 1.0F); }
    public void method_54675(boolean frozen) { this.frozen = frozen; }
    public void method_54677(int steps) { stepTicks = steps; }
}
