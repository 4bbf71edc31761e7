/** Stand-in for Minecraft 1.21.1's WorldBorder (plain: only what this mod calls). */
package net.minecraft;

public class class_2784 {
    private double centerX, centerZ, size = 5.9999968E7;

    public void method_11978(double x, double z) { centerX = x; centerZ = z; }
    public void method_11969(double size) { this.size = size; }
    public double method_11965() { return size; }
    /**
     * No clamping to the maximum radius, unlike Minecraft's bound getters.
     */
    public double method_11976() { return centerX - size / 2.0; }
    public double method_11963() { return centerX + size / 2.0; }
    public double method_11958() { return centerZ - size / 2.0; }
    public double method_11977() { return centerZ + size / 2.0; }

    public boolean method_35317(double x, double z) {
        return x >= method_11976() && x < method_11963() && z >= method_11958() && z < method_11977();
    }
}
