/** Stand-in for Minecraft 1.21.1's ArmorStandEntity (plain: only what this mod calls). */
package net.minecraft;

/** An armour stand: a hit wobbles it, a second hit within 5 ticks (or any hit from a creative player) breaks it. */
public class class_1531 extends class_1309 {
	public long field_7112;

	public class_1531(class_1299<? extends class_1531> type, class_1937 world) { super(type, world); }

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		if (this.method_37908().field_9236 || this.method_31481()) return false;
		if (source.method_48789(class_8103.field_42242)) { this.method_5768(); return false; }
		if (this.method_5679(source) || this.method_5767()) return false;
		if (source.method_5529() instanceof class_1657 player && (!player.method_7294() || player.method_31549().field_7477)) {
			if (!player.method_7294()) return false;
			this.method_5768();
			return true;
		}
		long time = this.method_37908().method_8510();
		if (time - this.field_7112 > 5L) {
			this.method_37908().method_8421(this, (byte) 32);
			this.field_7112 = time;
		} else {
			// Breaks without dropping the stand or its items, unlike Minecraft.
			this.method_5768();
		}
		return true;
	}

	@Override public void method_5768() { this.method_5650(class_1297.class_5529.field_26998); }
}
