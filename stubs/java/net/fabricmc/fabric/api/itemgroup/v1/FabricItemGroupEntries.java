/** Stand-in for Fabric API's FabricItemGroupEntries (plain: only what this mod calls). */
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

/** The entries of a creative tab, as a list of stacks that the listeners edit. */
public class FabricItemGroupEntries implements class_1761.class_7704 {
	private final List<class_1799> stacks;

	public FabricItemGroupEntries(List<class_1799> stacks) { this.stacks = stacks; }
	public FabricItemGroupEntries() { this(new ArrayList<>()); }

	public List<class_1799> getDisplayStacks() { return stacks; }
	@Override public void method_45420(class_1799 stack) { stacks.add(stack); }
	@Override public void method_45421(class_1935 item) { stacks.add(new class_1799(item)); }

	public void addAfter(class_1935 anchor, class_1935... items) { insert(anchor, 1, items); }
	public void addBefore(class_1935 anchor, class_1935... items) { insert(anchor, 0, items); }

	private void insert(class_1935 anchor, int offset, class_1935... items) {
		class_1792 target = anchor.method_8389();
		int at = stacks.size();
		// Only one list here; Fabric also inserts into the search tab's stacks.
		for (int i = 0; i < stacks.size(); i++) if (stacks.get(i).method_7909() == target) { at = i + offset; break; }
		for (class_1935 item : items) stacks.add(at++, new class_1799(item));
	}
}
