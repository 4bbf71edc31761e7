/** Stand-in for Minecraft 1.21.1's TrackedDataHandler (plain: only what this mod calls). */
package net.minecraft;

/** The type of a tracked value; the stand-in keeps values as they are, so a handler only names the type. */
public interface class_2941<T> {
	default T method_12714(T value) { return value; }

	static <T> class_2941<T> method_56031() { return new class_2941<>() {}; }
}
