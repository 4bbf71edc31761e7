/** Stand-in for Minecraft 1.21.1's CatEntity (plain: only what this mod calls). */
package net.minecraft;

public class class_1451 extends class_1321 {
	private class_1767 collarColor = class_1767.field_7964;

	public class_1451(class_1299<? extends class_1451> type, class_1937 world) { super(type, world); }

	public class_1767 method_16096() { return collarColor; }
	public void method_16094(class_1767 color) { this.collarColor = color; }

	@Override public boolean method_6481(class_1799 stack) { return isItem(stack, "cod", "salmon"); }

	/** A kitten; a tamed parent gives it its owner and one parent's collar colour. */
	public class_1451 method_6573(class_3218 world, class_1296 other) {
		// Minecraft also gives the kitten one parent's variant at random; this stub sets no
		// variant.
		class_1451 kitten = class_1299.field_16281.method_5883(world);
		if (kitten != null && other instanceof class_1451 otherCat && this.method_6181()) {
			kitten.method_6174(this.method_6139());
			kitten.method_6173(true, true);
			kitten.method_16094(this.field_5974.method_43048(2) == 0 ? this.method_16096() : otherCat.method_16096());
		}
		return kitten;
	}

	@Override public class_1296 method_5613(class_3218 world, class_1296 other) { return this.method_6573(world, other); }

	@Override
	public void method_5652(class_2487 nbt) { super.method_5652(nbt); nbt.method_10569("CollarColor", collarColor.method_7789()); }

	@Override
	public void method_5749(class_2487 nbt) { super.method_5749(nbt); if (nbt.method_10545("CollarColor")) this.collarColor = class_1767.method_7791(nbt.method_10550("CollarColor")); }
}
