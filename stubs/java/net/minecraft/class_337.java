/** Stand-in for Minecraft 1.21.1's BossBarHud (plain: whether a boss bar asks for thick fog). */
package net.minecraft;

public class class_337 {
    /** Set while a shown boss bar thickens fog (stand-in: set directly). */
    public boolean thickenFog;

    public boolean method_1800() { return this.thickenFog; }
}
