/** Stand-in for Minecraft 1.21.1's GoalSelector (plain: only what this mod calls). */
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** Goals by priority; each tick stops the running goals that should not continue, starts the ones that can, and ticks the running ones. */
public class class_1355 {
	private final List<Entry> goals = new ArrayList<>();

	private static final class Entry {
		final int priority;
		final class_1352 goal;
		boolean running;

		Entry(int priority, class_1352 goal) { this.priority = priority; this.goal = goal; }
	}

	public void method_6277(int priority, class_1352 goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(e -> e.priority));
	}

	public void method_35113(Predicate<class_1352> predicate) {
		goals.removeIf(e -> {
			if (!predicate.test(e.goal)) return false;
			if (e.running) e.goal.method_6270();
			return true;
		});
	}

	public void method_6280(class_1352 goal) { this.method_35113(g -> g == goal); }

	public void method_6275() {
		for (Entry e : goals) {
			if (e.running && !e.goal.method_6266()) { e.goal.method_6270(); e.running = false; }
		}
		for (Entry e : goals) {
			// Unlike the game, controls and priority are ignored here: every goal that can start
			// starts.
			if (!e.running && e.goal.method_6264()) { e.goal.method_6269(); e.running = true; }
		}
		for (Entry e : goals) if (e.running) e.goal.method_6268();
	}

	/** Stand-in: the goals, by priority. */
	public List<class_1352> goals() { return goals.stream().map(e -> e.goal).toList(); }
	/** Stand-in: the goals running now. */
	public List<class_1352> running() { return goals.stream().filter(e -> e.running).map(e -> e.goal).toList(); }
}
