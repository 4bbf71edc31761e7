/** Stand-in for Minecraft 1.21.1's EntityAttribute (plain: only what this mod calls). */
package net.minecraft;

/** An attribute with its fallback value and range (ClampedEntityAttribute folded in). */
public class class_1320 {
	private final String translationKey;
	private final double fallback, min, max;

	public class_1320(String translationKey, double fallback, double min, double max) {
		this.translationKey = translationKey;
		this.fallback = fallback;
		this.min = min;
		this.max = max;
	}

	public double method_6169() { return fallback; }
	public String method_26830() { return translationKey; }
	public double method_6165(double value) { return Double.isNaN(value) ? min : class_3532.method_15350(value, min, max); }
}
