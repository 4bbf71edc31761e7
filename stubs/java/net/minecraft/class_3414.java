/** Stand-in for Minecraft 1.21.1's SoundEvent (plain: only what this mod calls). */
package net.minecraft;

public class class_3414 {
    private final class_2960 id;
    private final float distanceToTravel;

    private class_3414(class_2960 id, float distanceToTravel) { this.id = id; this.distanceToTravel = distanceToTravel; }

    public static class_3414 method_47908(class_2960 id) { return new class_3414(id, 16.0F); }
    public static class_3414 method_47909(class_2960 id, float distanceToTravel) { return new class_3414(id, distanceToTravel); }

    public class_2960 method_14833() { return id; }
    /**
     * Here a volume above 1 overrides a fixed range; the game's sound event always returns a fixed
     * range when it has one.
     */
    public float method_43044(float volume) { return volume > 1.0F ? 16.0F * volume : distanceToTravel; }
    @Override public String toString() { return "SoundEvent[" + id + "]"; }
}
