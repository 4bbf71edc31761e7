/** Stand-in for Minecraft 1.21.1's EscapeDangerGoal (plain: only what this mod calls). */
package net.minecraft;

/** Panic: runs while the mob was hurt recently or burns, pushing it away from where it stands. */
public class class_1374 extends class_1352 {
	protected final class_1314 field_6549;
	protected final double field_6548;
	private int ticks;

	public class_1374(class_1314 mob, double speed) { this.field_6549 = mob; this.field_6548 = speed; }

	/**
	 * Burning never starts panic here, unlike the game.
	 */
	@Override public boolean method_6264() { return field_6549.field_6235 > 0 && field_6549.method_6081() != null; }
	@Override public boolean method_6266() { return ticks > 0; }
	@Override public void method_6269() { this.ticks = 40; }
	@Override public void method_6268() { ticks--; field_6549.method_5930((float) field_6548); }
	@Override public void method_6270() { ticks = 0; field_6549.method_5930(0.0F); }
	public boolean method_6300() { return ticks > 0; }
}
