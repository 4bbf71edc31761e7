/** Stand-in for Minecraft 1.21.1's Packet (plain: a marker for what a network handler sends). */
package net.minecraft;

public interface class_2596<T> {
}
