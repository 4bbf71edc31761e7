/** Stand-in for Minecraft 1.21.1's SpawnLocation (plain: only what this mod calls). */
package net.minecraft;

/** Where a mob of a type may be placed by natural spawning (on the ground, in water, ...). */
public interface class_9168 {
	boolean method_56558(class_4538 world, class_2338 pos, class_1299<?> type);
}
