/** Stand-in for Minecraft 1.21.1's SpawnEggItem (plain: only what this mod calls). */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1826 extends class_1792 {
	private static final Map<class_1299<? extends class_1308>, class_1826> field_8914 = new LinkedHashMap<>();
	private final class_1299<?> type;
	private final int primaryColor, secondaryColor;

	public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
		super(settings);
		this.type = type;
		this.primaryColor = primaryColor;
		this.secondaryColor = secondaryColor;
		field_8914.put(type, this);
	}

	public static class_1826 method_8019(class_1299<?> type) { return field_8914.get(type); }
	/**
	 * Ignores the stack, unlike Minecraft, which reads its entity data component.
	 */
	public class_1299<?> method_8015(class_1799 stack) { return type; }
	/** Spawns the egg's mob on the used face (server side) and takes the egg. */
	@Override
	public class_1269 method_7884(class_1838 context) {
		if (!(context.method_8045() instanceof class_3218 world)) return class_1269.field_5812;
		// Always offsets, unlike Minecraft, which spawns inside a clicked block lacking a
		// collision shape.
		class_2338 pos = context.method_8037().method_10093(context.method_8038());
		class_1297 entity = this.method_8015(context.method_8041()).method_5883(world);
		if (entity == null) return class_1269.field_5811;
		entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0F, 0.0F);
		if (entity instanceof class_1308 mob) mob.method_5943(world, new class_1266(world.difficulty, world.timeOfDay, 0L, 0.0F), class_3730.field_16465, null);
		world.method_8649(entity);
		context.method_8041().method_7934(1);
		return class_1269.field_21466;
	}

	public int method_8016(int tintIndex) { return tintIndex == 0 ? primaryColor : secondaryColor; }
}
