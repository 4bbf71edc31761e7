/** Stand-in for Minecraft 1.21.1's StriderEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_4985 extends class_1429 implements class_5146 {
	private static final class_2940<Boolean> field_23243 = class_2945.method_12791(class_4985.class, class_2943.field_13323);
	private static final class_2940<Integer> field_23241 = class_2945.method_12791(class_4985.class, class_2943.field_13327);
	private final class_4980 field_23240;

	public class_4985(class_1299<? extends class_4985> type, class_1937 world) {
		super(type, world);
		this.field_23240 = new class_4980(this.field_6011, field_23241, field_23243);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(field_23243, false);
		builder.method_56912(field_23241, 0);
	}

	public boolean method_6725() { return field_23240.method_26311(); }
	public boolean method_6765() { return this.method_5805() && !this.method_6109(); }
	/**
	 * Only sets the saddle flag; StriderEntity also plays the saddle sound when a sound category
	 * is given.
	 */
	public void method_6576(class_1799 saddle, class_3419 soundCategory) { field_23240.method_26310(true); }

	@Override public boolean method_6481(class_1799 stack) { return isItem(stack, "warped_fungus"); }
	@Override public class_4985 method_5613(class_3218 world, class_1296 other) { return class_1299.field_23214.method_5883(world); }

	@Override public void method_5652(class_2487 nbt) { super.method_5652(nbt); field_23240.writeNbt(nbt); }
	@Override public void method_5749(class_2487 nbt) { super.method_5749(nbt); field_23240.readNbt(nbt); }
}
