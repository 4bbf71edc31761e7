/** Stand-in for Minecraft 1.21.1's SimpleParticleType (plain: only what this mod calls). */
package net.minecraft;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
    protected class_2400(boolean alwaysShow) { super(alwaysShow); }

    public class_2400 method_29140() { return this; }
    @Override public class_2396<?> method_10295() { return method_29140(); }
}
