/** Stand-in for Minecraft 1.21.1's StatusEffects (plain: only what this mod calls). */
package net.minecraft;

public final class class_1294 {
	/**
	 * Each entry is a plain class_1291 with no per-tick work, whereas Minecraft's poison deals
	 * damage over time.
	 */
	public static final class_6880<class_1291> field_5899 = register("poison", class_4081.field_18272, 8889187);
	public static final class_6880<class_1291> field_5911 = register("weakness", class_4081.field_18272, 4738376);
	public static final class_6880<class_1291> field_5919 = register("blindness", class_4081.field_18272, 2039587);
	public static final class_6880<class_1291> field_5922 = register("saturation", class_4081.field_18271, 16262179);
	public static final class_6880<class_1291> field_5923 = register("water_breathing", class_4081.field_18271, 10017472);
	public static final class_6880<class_1291> field_5925 = register("night_vision", class_4081.field_18271, 12779366);
	public static final class_6880<class_1291> field_5927 = register("conduit_power", class_4081.field_18271, 1950417);
	public static final class_6880<class_1291> field_38092 = register("darkness", class_4081.field_18272, 2696993);

	private class_1294() {}

	private static class_6880<class_1291> register(String id, class_4081 category, int color) {
		return class_2378.method_47985(class_7923.field_41174, class_2960.method_60656(id), new class_1291(category, color));
	}
}
