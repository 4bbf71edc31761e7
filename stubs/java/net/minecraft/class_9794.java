/** Stand-in for Minecraft 1.21.1's JukeboxManager (plain: whether a song plays and how long it has left; it tells the jukebox when it starts or stops). */
package net.minecraft;

public class class_9794 {
    private final Runnable onChange;
    private int length = -1;
    private int ticks;

    public class_9794(Runnable onChange) { this.onChange = onChange; }

    public boolean method_60754() { return length >= 0; }

    /** Stand-in helpers: start a song of the given length, stop it, play one tick, the ticks left. */
    public void play(int lengthInTicks) { length = lengthInTicks; ticks = 0; onChange.run(); }
    public void stop() { if (method_60754()) { length = -1; ticks = 0; onChange.run(); } }
    /**
     * Ends at the length; the game allows 20 more ticks.
     */
    public void tick() { if (method_60754() && ++ticks >= length) stop(); }
    public int ticksLeft() { return length - ticks; }
}
