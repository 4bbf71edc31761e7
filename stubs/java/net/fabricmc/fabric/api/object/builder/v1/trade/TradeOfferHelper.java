/** Stand-in for Fabric API's TradeOfferHelper (plain: only what this mod calls). */
package net.fabricmc.fabric.api.object.builder.v1.trade;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import net.minecraft.class_3853;

public final class TradeOfferHelper {
	private static final Map<Integer, List<Consumer<List<class_3853.class_1652>>>> WANDERING = new TreeMap<>();

	public static void registerWanderingTraderOffers(int level, Consumer<List<class_3853.class_1652>> factories) {
		WANDERING.computeIfAbsent(level, l -> new ArrayList<>()).add(factories);
	}

	/** The trade factories the listeners add for this wandering trader level (1 = common, 2 = rare). */
	public static List<class_3853.class_1652> wanderingTraderOffers(int level) {
		List<class_3853.class_1652> out = new ArrayList<>();
		WANDERING.getOrDefault(level, List.of()).forEach(c -> c.accept(out));
		return out;
	}
}
