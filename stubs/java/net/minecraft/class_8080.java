/** Stand-in for Minecraft 1.21.1's LimbAnimator (plain: only what this mod calls). */
package net.minecraft;

/** How fast an entity's limbs swing, set by its movement each tick. */
public class class_8080 {
	private float prevSpeed, speed, pos;

	public void method_48568(float speed) { this.speed = speed; }
	public void method_48567(float speed, float multiplier) { this.prevSpeed = this.speed; this.speed += (Math.min(speed * multiplier, 1.0F) - this.speed) * 0.4F; this.pos += this.speed; }
	public float method_48566() { return speed; }
	public float method_48570(float tickDelta) { return prevSpeed + (speed - prevSpeed) * tickDelta; }
	public float method_48569() { return pos; }
	public boolean method_48571() { return speed > 1.0E-5F; }
}
