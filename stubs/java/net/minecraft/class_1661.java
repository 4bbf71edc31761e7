/** Stand-in for Minecraft 1.21.1's PlayerInventory (plain: only what this mod calls). */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 36 main slots (0-8 hotbar), 4 armour slots (36-39, feet first) and the off hand (40). */
public class class_1661 implements class_1263 {
	public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
	public final List<class_1799> field_7548 = new ArrayList<>(Collections.nCopies(4, class_1799.field_8037));
	public final List<class_1799> field_7544 = new ArrayList<>(Collections.nCopies(1, class_1799.field_8037));
	public int field_7545;
	public final class_1657 field_7546;

	public class_1661(class_1657 player) { this.field_7546 = player; }

	private List<class_1799> list(int slot) { return slot < 36 ? field_7547 : slot < 40 ? field_7548 : field_7544; }
	private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

	public int method_5439() { return 41; }
	public class_1799 method_5438(int slot) { return slot < 0 || slot >= 41 ? class_1799.field_8037 : list(slot).get(index(slot)); }
	public void method_5447(int slot, class_1799 stack) { if (slot >= 0 && slot < 41) list(slot).set(index(slot), stack == null ? class_1799.field_8037 : stack); }
	public boolean method_5442() {
		for (int i = 0; i < 41; i++) if (!method_5438(i).method_7960()) return false;
		return true;
	}
	public class_1799 method_5434(int slot, int amount) {
		class_1799 stack = method_5438(slot);
		if (stack.method_7960() || amount <= 0) return class_1799.field_8037;
		class_1799 taken = stack.method_46651(Math.min(amount, stack.method_7947()));
		stack.method_7934(taken.method_7947());
		if (stack.method_7960()) method_5447(slot, class_1799.field_8037);
		return taken;
	}
	public class_1799 method_5441(int slot) { class_1799 stack = method_5438(slot); method_5447(slot, class_1799.field_8037); return stack; }
	/**
	 * Empty here; the game counts each change.
	 */
	public void method_5431() {}
	/**
	 * Always true here, where the game refuses a removed owner.
	 */
	public boolean method_5443(class_1657 player) { return true; }
	public void method_5448() { for (int i = 0; i < 41; i++) method_5447(i, class_1799.field_8037); }

	public class_1799 method_7391() { return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037; }
	public int method_7376() {
		for (int i = 0; i < 36; i++) if (field_7547.get(i).method_7960()) return i;
		return -1;
	}
	public boolean method_7394(class_1799 stack) {
		if (stack.method_7960()) return false;
		// Merges in main-slot order from 0; the game first tries the selected hotbar slot, then
		// the off hand.
		for (int i = 0; i < 36 && !stack.method_7960(); i++) {
			class_1799 here = field_7547.get(i);
			if (class_1799.method_31577(here, stack) && here.method_7947() < here.method_7914()) {
				int moved = Math.min(stack.method_7947(), here.method_7914() - here.method_7947());
				here.method_7933(moved);
				stack.method_7934(moved);
			}
		}
		int free;
		while (!stack.method_7960() && (free = method_7376()) >= 0) {
			class_1799 part = stack.method_46651(Math.min(stack.method_7947(), stack.method_7914()));
			stack.method_7934(part.method_7947());
			field_7547.set(free, part);
		}
		return stack.method_7960();
	}
	public int method_18861(class_1792 item) {
		int n = 0;
		for (int i = 0; i < 41; i++) if (method_5438(i).method_31574(item)) n += method_5438(i).method_7947();
		return n;
	}
}
