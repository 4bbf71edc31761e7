/** Stand-in for Minecraft 1.21.1's DefaultAttributeContainer (plain: only what this mod calls). */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** The base value of each attribute an entity type has. */
public class class_5132 {
	private final Map<class_6880<class_1320>, Double> baseValues;

	private class_5132(Map<class_6880<class_1320>, Double> baseValues) { this.baseValues = Map.copyOf(baseValues); }

	public static class_5133 method_26861() { return new class_5133(); }

	public boolean method_27310(class_6880<class_1320> attribute) { return baseValues.containsKey(attribute); }
	public double method_26864(class_6880<class_1320> attribute) {
		Double base = baseValues.get(attribute);
		if (base == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
		return base;
	}
	public Map<class_6880<class_1320>, Double> baseValues() { return baseValues; }

	public static class class_5133 {
		private final Map<class_6880<class_1320>, Double> baseValues = new LinkedHashMap<>();

		public class_5133 method_26867(class_6880<class_1320> attribute) { return this.method_26868(attribute, attribute.comp_349().method_6169()); }
		public class_5133 method_26868(class_6880<class_1320> attribute, double base) { baseValues.put(attribute, base); return this; }
		public class_5132 method_26866() { return new class_5132(baseValues); }
	}
}
