/** Stand-in for Minecraft 1.21.1's RabbitEntity (plain: only what this mod calls). */
package net.minecraft;

/** Hops: a jump (entity status 1, or startJump on the server) runs jumpTicks up to the jump duration. */
public class class_1463 extends class_1429 {
	private int field_6851;
	private int field_6849;

	public class_1463(class_1299<? extends class_1463> type, class_1937 world) { super(type, world); }

	/**
	 * Unlike the game's startJump, this never sets the jumping flag.
	 */
	public void method_6618() { this.field_6849 = 10; this.field_6851 = 0; }

	@Override
	public void method_5711(byte status) {
		if (status == 1) this.method_6618();
		else super.method_5711(status);
	}

	@Override
	public void method_6007() {
		super.method_6007();
		if (this.field_6851 != this.field_6849) {
			this.field_6851++;
		} else if (this.field_6849 != 0) {
			this.field_6851 = 0;
			this.field_6849 = 0;
		}
	}

	@Override public boolean method_6481(class_1799 stack) { return isItem(stack, "carrot", "golden_carrot", "dandelion"); }
	@Override public class_1463 method_5613(class_3218 world, class_1296 other) { return class_1299.field_6140.method_5883(world); }
}
