/** Stand-in for Minecraft 1.21.1's EntityAttributeInstance (plain: only what this mod calls). */
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Base value plus modifiers: value = (base + adds) * (1 + base multipliers) * each (1 + total multiplier), clamped. */
public class class_1324 {
	private final class_6880<class_1320> attribute;
	private double baseValue;
	private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

	public class_1324(class_6880<class_1320> attribute, double baseValue) { this.attribute = attribute; this.baseValue = baseValue; }

	public class_6880<class_1320> method_6198() { return attribute; }
	public double method_6201() { return baseValue; }
	public void method_6192(double baseValue) { this.baseValue = baseValue; }
	public Collection<class_1322> method_6195() { return modifiers.values(); }
	/**
	 * Replaces any modifier that has the same id; Minecraft's addTemporaryModifier and
	 * addPersistentModifier throw IllegalArgumentException when that id is already applied, and
	 * only persistent ones are saved.
	 */
	public void method_26837(class_1322 modifier) { modifiers.put(modifier.comp_2447(), modifier); }
	public void method_26835(class_1322 modifier) { modifiers.put(modifier.comp_2447(), modifier); }
	public boolean method_6200(class_2960 id) { return modifiers.remove(id) != null; }
	public boolean method_6196(class_2960 id) { return modifiers.containsKey(id); }

	public double method_6194() {
		double value = baseValue;
		for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6328) value += m.comp_2449();
		double result = value;
		for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6330) result += value * m.comp_2449();
		for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6331) result *= 1.0 + m.comp_2449();
		return attribute.comp_349().method_6165(result);
	}
}
