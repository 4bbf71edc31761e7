/** Stand-in for Minecraft 1.21.1's AnimationState (plain: only what this mod calls). */
package net.minecraft;

import java.util.function.Consumer;

/** Whether an animation runs and since which age (in ticks) it started. */
public class class_7094 {
	private long updatedAt = Long.MAX_VALUE;
	private long timeRunning;

	public void method_41322(int age) { this.updatedAt = age * 1000L / 20L; this.timeRunning = 0L; }
	public void method_41324(int age) { if (!this.method_41327()) this.method_41322(age); }
	public void method_41325() { this.updatedAt = Long.MAX_VALUE; }
	public boolean method_41327() { return updatedAt != Long.MAX_VALUE; }
	public void method_41323(Consumer<class_7094> consumer) { if (this.method_41327()) consumer.accept(this); }

	/** Advances the running time to the given age (ticks + partial) at the given speed. */
	public void method_43686(float animationProgress, float speedMultiplier) {
		if (!this.method_41327()) return;
		long now = (long) (animationProgress * 1000.0F / 20.0F);
		this.timeRunning += (long) ((now - updatedAt) * speedMultiplier);
		this.updatedAt = now;
	}

	public long method_43687() { return timeRunning; }

	/** Yarn-named aliases some stand-ins call. */
	public void update(float animationProgress, float speedMultiplier) { this.method_43686(animationProgress, speedMultiplier); }
	public boolean isRunning() { return this.method_41327(); }
	public long getTimeRunning() { return this.method_43687(); }
}
