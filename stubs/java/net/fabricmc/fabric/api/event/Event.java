/** Stand-in for Fabric API's Event (plain: only what this mod calls). */
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Keeps the registered listeners; {@link #invoker()} calls all of them in order. */
public final class Event<T> {
	private final List<T> listeners = new ArrayList<>();
	private final T invoker;

	public Event(Function<List<T>, T> combiner) { this.invoker = combiner.apply(listeners); }

	public void register(T listener) { listeners.add(listener); }
	public T invoker() { return invoker; }
	public List<T> listeners() { return listeners; }
}
