/** Stand-in for Minecraft 1.21.1's JukeboxPlayableComponent (plain: the length of the song the disc plays). */
package net.minecraft;

/**
 * Holds ticks; the game's component holds the song, timed in seconds.
 */
public record class_9792(int lengthInTicks) {}
