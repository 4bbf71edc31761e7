/** Stand-in for Minecraft 1.21.1's ComponentMap (plain: only what this mod calls). */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Components by type (an item's defaults). */
public interface class_9323 {
	class_9323 field_49584 = new class_9324().method_57838();

	<T> T method_57829(class_9331<? extends T> type);

	Set<class_9331<?>> method_57831();

	default boolean method_57832(class_9331<?> type) { return this.method_57829(type) != null; }

	default <T> T method_58695(class_9331<? extends T> type, T fallback) { T value = this.method_57829(type); return value != null ? value : fallback; }

	static class_9324 method_57827() { return new class_9324(); }

	class class_9324 {
		private final Map<class_9331<?>, Object> values = new LinkedHashMap<>();

		public <T> class_9324 method_57840(class_9331<T> type, T value) {
			if (value == null) values.remove(type); else values.put(type, value);
			return this;
		}

		public class_9323 method_57838() {
			Map<class_9331<?>, Object> copy = Map.copyOf(values);
			return new class_9323() {
				@SuppressWarnings("unchecked")
				@Override public <T> T method_57829(class_9331<? extends T> type) { return (T) copy.get(type); }
				@Override public Set<class_9331<?>> method_57831() { return copy.keySet(); }
				@Override public String toString() { return copy.toString(); }
			};
		}
	}
}
