/** Stand-in for Minecraft 1.21.1's StatusEffect (plain: only what this mod calls). */
package net.minecraft;

/** A kind of status effect: its category, colour, the sound played when it is applied, and its per-tick work. */
public class class_1291 {
	private final class_4081 category;
	private final int color;
	private class_3414 applySound;

	protected class_1291(class_4081 category, int color) {
		this.category = category;
		this.color = color;
	}

	public class_1291 method_58616(class_3414 sound) { this.applySound = sound; return this; }

	public class_4081 method_18792() { return category; }
	public int method_5556() { return color; }
	public boolean method_5573() { return category == class_4081.field_18271; }

	public boolean method_5552(int duration, int amplifier) { return false; }
	public boolean method_5572(class_1309 entity, int amplifier) { return true; }

	/** Called once when the effect starts on the entity: plays its apply sound. */
	public void method_58620(class_1309 entity, int amplifier) {
		if (applySound != null && entity.method_37908() != null)
			entity.method_37908().method_8486(entity.method_23317(), entity.method_23318(), entity.method_23321(), applySound, entity.method_5634(), 1.0F, 1.0F, false);
	}

	public class_3414 applySound() { return applySound; }

	public String method_5567() {
		class_2960 id = class_7923.field_41174.method_10221(this);
		return id == null ? "effect.unregistered" : "effect." + id.method_12836() + "." + id.method_12832();
	}

	public class_2561 method_5560() { return class_2561.method_43471(this.method_5567()); }
}
