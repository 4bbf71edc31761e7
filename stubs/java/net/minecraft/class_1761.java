/** Stand-in for Minecraft 1.21.1's ItemGroup (plain: only what this mod calls). */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

/** A creative tab: its entries come from its collector, then from Fabric's modifyEntries listeners of its key. */
public class class_1761 {
	private final class_2561 displayName;
	private final Supplier<class_1799> iconSupplier;
	private final class_7914 entryCollector;
	private List<class_1799> displayStacks = new ArrayList<>();

	class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
		this.displayName = displayName;
		this.iconSupplier = iconSupplier;
		this.entryCollector = entryCollector;
	}

	public class_2561 method_7737() { return displayName; }
	public class_1799 method_7747() { return iconSupplier.get(); }
	public Collection<class_1799> method_47313() { return displayStacks; }
	public boolean method_45418() { return !displayStacks.isEmpty(); }

	public void method_47306(class_8128 context) {
		List<class_1799> stacks = new ArrayList<>();
		// Every entry is kept here as given; Minecraft's entry collector throws when a stack is
		// added twice or has a count other than one.
		entryCollector.accept(context, stacks::add);
		for (Map.Entry<class_5321<class_1761>, class_1761> e : class_7923.field_44687.method_29722()) {
			if (e.getValue() == this) ItemGroupEvents.modifyEntriesEvent(e.getKey()).invoker().modifyEntries(new FabricItemGroupEntries(stacks));
		}
		this.displayStacks = stacks;
	}

	/** What the tab is built for: whether the viewer is an operator. */
	public record class_8128(boolean hasPermissions) {}

	@FunctionalInterface
	public interface class_7704 {
		void method_45420(class_1799 stack);
		default void method_45421(class_1935 item) { this.method_45420(new class_1799(item)); }
	}

	@FunctionalInterface
	public interface class_7914 {
		void accept(class_8128 context, class_7704 entries);
	}

	public static class class_7913 {
		private class_2561 displayName = class_2561.method_43473();
		private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
		private class_7914 entryCollector = (context, entries) -> {};

		public class_7913() {}

		public class_7913 method_47321(class_2561 displayName) { this.displayName = displayName; return this; }
		public class_7913 method_47320(Supplier<class_1799> iconSupplier) { this.iconSupplier = iconSupplier; return this; }
		public class_7913 method_47317(class_7914 entryCollector) { this.entryCollector = entryCollector; return this; }
		public class_1761 method_47324() { return new class_1761(displayName, iconSupplier, entryCollector); }
	}
}
