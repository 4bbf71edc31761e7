/** Stand-in for Minecraft 1.21.1's StatusEffectInstance (plain: only what this mod calls). */
package net.minecraft;

/** An effect on an entity: type, remaining duration (-1 = infinite), amplifier; its fade factor eases in over 22 ticks and out over the last 22. */
public class class_1293 {
	public static final int field_40627 = -1;
	private static final int FADE_TICKS = 22;
	private final class_6880<class_1291> type;
	private int duration;
	private int amplifier;
	private final boolean ambient, showParticles, showIcon;
	private int fade, prevFade;

	public class_1293(class_6880<class_1291> type) { this(type, 0, 0); }
	public class_1293(class_6880<class_1291> type, int duration) { this(type, duration, 0); }
	public class_1293(class_6880<class_1291> type, int duration, int amplifier) { this(type, duration, amplifier, false, true); }
	public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles) { this(type, duration, amplifier, ambient, showParticles, showParticles); }
	public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.showParticles = showParticles;
		this.showIcon = showIcon;
	}

	public class_1293(class_1293 other) { this(other.type, other.duration, other.amplifier, other.ambient, other.showParticles, other.showIcon); }

	public class_6880<class_1291> method_5579() { return type; }
	public int method_5584() { return duration; }
	public int method_5578() { return amplifier; }
	public boolean method_5591() { return ambient; }
	public boolean method_5581() { return showParticles; }
	public boolean method_5592() { return showIcon; }
	public boolean method_48559() { return duration == field_40627; }
	public boolean method_55654(class_6880<class_1291> effect) { return type.equals(effect) || type.comp_349() == effect.comp_349(); }

	/** Takes the stronger amplifier or the longer duration of the same effect; true when something changed. */
	public boolean method_5590(class_1293 other) {
		// Unlike Minecraft, no weaker effect is kept hidden to return later, and the ambient,
		// particle and icon flags never change.
		boolean changed = false;
		if (other.amplifier > amplifier) { amplifier = other.amplifier; duration = other.duration; changed = true; }
		else if (other.amplifier == amplifier && (other.duration > duration && duration != field_40627 || other.method_48559())) { duration = other.duration; changed = true; }
		return changed;
	}

	/** One tick: runs the effect's work when due and counts down; false once it has run out. */
	public boolean method_5585(class_1309 entity, Runnable onChange) {
		prevFade = fade;
		if (duration > FADE_TICKS || duration == field_40627) fade = Math.min(FADE_TICKS, fade + 1);
		else fade = Math.max(0, fade - 1);
		if (duration == 0) return false;
		if (type.comp_349().method_5552(duration, amplifier) && !type.comp_349().method_5572(entity, amplifier)) return false;
		if (duration != field_40627) duration--;
		return duration != 0;
	}

	public float method_55653(class_1309 entity, float tickDelta) {
		return (prevFade + (fade - prevFade) * tickDelta) / FADE_TICKS;
	}

	public String method_5586() { return type.comp_349().method_5567(); }

	/**
	 * Unlike Minecraft, the ambient, particle and icon flags are not compared.
	 */
	@Override public boolean equals(Object o) { return o instanceof class_1293 i && i.type.equals(type) && i.duration == duration && i.amplifier == amplifier; }
	@Override public int hashCode() { return type.hashCode() * 31 + duration * 7 + amplifier; }
	@Override public String toString() { return this.method_5586() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration; }
}
