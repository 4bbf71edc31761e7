/** Stand-in for Minecraft 1.21.1's EntityRenderDispatcher (plain: only what this mod calls). */
package net.minecraft;

public class class_898 {
    private boolean field_4681;

    public void method_3955(boolean renderHitboxes) { this.field_4681 = renderHitboxes; }
    public boolean method_3958() { return this.field_4681; }
}
