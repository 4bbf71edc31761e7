/** Stand-in for Minecraft 1.21.1's ServerTickManager (plain: only what this mod calls). */
package net.minecraft;

public class class_8915 {
    private boolean sprinting;

    public boolean method_54670() { return sprinting; }

}
