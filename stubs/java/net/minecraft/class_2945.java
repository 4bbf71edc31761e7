/** Stand-in for Minecraft 1.21.1's DataTracker (plain: only what this mod calls). */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Values of an entity's tracked data, keyed by class_2940; a key must be added by the builder before use. */
public class class_2945 {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final Object owner;
	private final Map<class_2940<?>, Object> values;
	private boolean dirty;

	private class_2945(Object owner, Map<class_2940<?>, Object> values) { this.owner = owner; this.values = values; }

	/**
	 * Ignores the owner class and draws ids from one counter shared by all classes; Minecraft
	 * numbers ids per entity class, after those of its superclass.
	 */
	public static <T> class_2940<T> method_12791(Class<?> owner, class_2941<T> handler) { return new class_2940<>(NEXT_ID.getAndIncrement(), handler); }

	@SuppressWarnings("unchecked")
	public <T> T method_12789(class_2940<T> key) {
		if (!values.containsKey(key)) throw new IllegalArgumentException("Tracked data " + key + " not defined for " + owner);
		return (T) values.get(key);
	}

	public <T> void method_12778(class_2940<T> key, T value) {
		if (!values.containsKey(key)) throw new IllegalArgumentException("Tracked data " + key + " not defined for " + owner);
		if (!java.util.Objects.equals(values.put(key, value), value)) dirty = true;
	}

	public boolean method_12790() { return dirty; }

	public static class class_9222 {
		private final Object owner;
		private final Map<class_2940<?>, Object> values = new LinkedHashMap<>();

		public class_9222(Object owner) { this.owner = owner; }

		public <T> class_9222 method_56912(class_2940<T> key, T value) {
			if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate tracked data " + key + " for " + owner);
			values.put(key, value);
			return this;
		}

		public class_2945 method_56914() { return new class_2945(owner, values); }
	}
}
