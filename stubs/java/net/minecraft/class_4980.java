/** Stand-in for Minecraft 1.21.1's SaddledComponent (plain: only what this mod calls). */
package net.minecraft;

/** The saddle flag and boost time of a pig or strider, kept in its tracked data. */
public class class_4980 {
	private final class_2945 dataTracker;
	private final class_2940<Integer> boostTime;
	private final class_2940<Boolean> saddled;
	public boolean field_23216;
	public int field_23217;

	public class_4980(class_2945 dataTracker, class_2940<Integer> boostTime, class_2940<Boolean> saddled) {
		this.dataTracker = dataTracker;
		this.boostTime = boostTime;
		this.saddled = saddled;
	}

	public void method_26310(boolean saddled) { dataTracker.method_12778(this.saddled, saddled); }
	public boolean method_26311() { return dataTracker.method_12789(saddled); }
	public int method_26312() { return dataTracker.method_12789(boostTime); }
	public boolean method_26308(class_5819 random) {
		if (field_23216) return false;
		field_23216 = true;
		field_23217 = 0;
		dataTracker.method_12778(boostTime, random.method_43048(841) + 140);
		return true;
	}
	public void writeNbt(class_2487 nbt) { nbt.method_10556("Saddle", this.method_26311()); }
	public void readNbt(class_2487 nbt) { this.method_26310(nbt.method_10577("Saddle")); }
}
