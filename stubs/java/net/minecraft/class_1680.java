/** Stand-in for Minecraft 1.21.1's SnowballEntity (plain: only what this mod calls). */
package net.minecraft;

/** A thrown snowball: it shows its item and is gone once it hits something. */
public class class_1680 extends class_3857 {
	public class_1680(class_1299<? extends class_1680> type, class_1937 world) { super(type, world); }
	public class_1680(class_1937 world, class_1309 owner) { super(class_1299.field_6068, owner, world); }
	public class_1680(class_1937 world, double x, double y, double z) { super(class_1299.field_6068, x, y, z, world); }

	@Override protected class_1792 method_16942() { return class_1802.field_8543; }

	@Override
	protected void method_7488(class_239 hitResult) {
		// Unlike vanilla, hit blazes take no damage.
		super.method_7488(hitResult);
		if (!this.method_37908().field_9236) { this.method_37908().method_8421(this, (byte) 3); this.method_31472(); }
	}
}
