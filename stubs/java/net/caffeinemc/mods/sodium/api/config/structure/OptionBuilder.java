/** Stand-in for Sodium's OptionBuilder (plain: only what this mod calls). */
package net.caffeinemc.mods.sodium.api.config.structure;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.caffeinemc.mods.sodium.api.config.option.OptionImpact;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/** What an option keeps: every setter stores its value and returns the builder. */
@SuppressWarnings("unchecked")
public abstract class OptionBuilder<V, B extends OptionBuilder<V, B>> {
	public final class_2960 id;
	public class_2561 name, tooltip;
	public OptionImpact impact;
	public V defaultValue;
	public Consumer<V> setter;
	public Supplier<V> getter;
	public Runnable storage;
	public Consumer<Object> applyHook;

	protected OptionBuilder(class_2960 id) { this.id = id; }

	public B setName(class_2561 name) { this.name = name; return (B) this; }
	public B setTooltip(class_2561 tooltip) { this.tooltip = tooltip; return (B) this; }
	public B setImpact(OptionImpact impact) { this.impact = impact; return (B) this; }
	public B setDefaultValue(V value) { this.defaultValue = value; return (B) this; }
	public B setBinding(Consumer<V> setter, Supplier<V> getter) { this.setter = setter; this.getter = getter; return (B) this; }
	public B setStorageHandler(Runnable storage) { this.storage = storage; return (B) this; }
	public B setApplyHook(Consumer<Object> hook) { this.applyHook = hook; return (B) this; }

	/** What the options screen does when the player changes the value and applies. */
	public void apply(V value) {
		setter.accept(value);
		if (storage != null) storage.run();
		if (applyHook != null) applyHook.accept(this);
	}
}
