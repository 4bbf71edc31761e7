/** Stand-in for Fabric API's DefaultItemComponentEvents (plain: only what this mod calls). */
package net.fabricmc.fabric.api.item.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1792;
import net.minecraft.class_9323;

public final class DefaultItemComponentEvents {
	public static final Event<ModifyCallback> MODIFY = new Event<>(ls -> ctx -> ls.forEach(l -> l.modify(ctx)));

	public interface ModifyCallback { void modify(ModifyContext context); }
	public interface ModifyContext { void modify(class_1792 item, Consumer<class_9323.class_9324> builder); }

	/** Host side: lets the listeners edit this item's default components in the given builder. */
	public static void applyTo(class_1792 item, class_9323.class_9324 builder) {
		MODIFY.invoker().modify((target, edit) -> { if (target == item) edit.accept(builder); });
	}
}
