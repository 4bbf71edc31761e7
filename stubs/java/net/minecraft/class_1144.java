/** Stand-in for Minecraft 1.21.1's SoundManager (plain: the debug line of how many sounds play). */
package net.minecraft;

public class class_1144 {
    /** Sounds playing now (stand-in: set by whoever plays them). */
    public int playing;

    /**
     * Minecraft reports live source limits and stream counts, not these fixed numbers.
     */
    public String method_20305() { return String.format(java.util.Locale.ROOT, "Sounds: %d/247 + 0/8", this.playing); }
}
