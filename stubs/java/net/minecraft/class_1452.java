/** Stand-in for Minecraft 1.21.1's PigEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_1452 extends class_1429 implements class_5146 {
	private static final class_2940<Boolean> field_6816 = class_2945.method_12791(class_1452.class, class_2943.field_13323);
	private static final class_2940<Integer> field_6815 = class_2945.method_12791(class_1452.class, class_2943.field_13327);
	private final class_4980 field_23230;

	public class_1452(class_1299<? extends class_1452> type, class_1937 world) {
		super(type, world);
		this.field_23230 = new class_4980(this.field_6011, field_6815, field_6816);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(field_6816, false);
		builder.method_56912(field_6815, 0);
	}

	public boolean method_6725() { return field_23230.method_26311(); }
	public boolean method_6765() { return this.method_5805() && !this.method_6109(); }
	public void method_6576(class_1799 saddle, class_3419 soundCategory) {
		field_23230.method_26310(true);
		class_3414 sound = this.method_45328();
		if (soundCategory != null && sound != null) this.method_37908().method_8486(this.method_23317(), this.method_23318(), this.method_23321(), sound, soundCategory, 0.5F, 1.0F, false);
	}

	@Override public boolean method_6481(class_1799 stack) { return isItem(stack, "carrot", "potato", "beetroot"); }
	@Override public class_1452 method_5613(class_3218 world, class_1296 other) { return class_1299.field_6093.method_5883(world); }

	@Override public void method_5652(class_2487 nbt) { super.method_5652(nbt); field_23230.writeNbt(nbt); }
	@Override public void method_5749(class_2487 nbt) { super.method_5749(nbt); field_23230.readNbt(nbt); }
}
