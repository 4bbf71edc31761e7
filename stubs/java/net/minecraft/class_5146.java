/** Stand-in for Minecraft 1.21.1's Saddleable (plain: only what this mod calls). */
package net.minecraft;

public interface class_5146 {
	boolean method_6765();
	void method_6576(class_1799 saddle, class_3419 soundCategory);
	boolean method_6725();
	default class_3414 method_45328() { return class_7923.field_41172.method_10223(class_2960.method_60656("entity.horse.saddle")); }
}
