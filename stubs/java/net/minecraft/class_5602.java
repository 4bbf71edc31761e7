/**
 * Stand-in for Minecraft 1.21.1's EntityModelLayers (plain: only what this mod calls). Each vanilla layer gets the
 * plainest mesh whose part names match what its model reads: one small cube per part (the game's art is not here).
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class class_5602 {
	private static final Map<class_5601, Supplier<class_5607>> DEFINITIONS = new HashMap<>();
	private static final String[] QUADRUPED = {"head", "body", "right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg"};
	private static final String[] HORSE = {"head_parts", "body", "right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg"};
	private static final String[] CHESTS = {"left_chest", "right_chest"};

	public static final class_5601 field_47876 = parts("armadillo", "main", "body", "head");
	public static final class_5601 field_28383 = parts("axolotl", "main", QUADRUPED);
	public static final class_5601 field_27682 = parts("bee", "main", "bone", "body");
	public static final class_5601 field_40479 = parts("camel", "main", "body", "head");
	public static final class_5601 field_27686 = parts("cat", "main", QUADRUPED);
	public static final class_5601 field_27687 = parts("cat", "collar", QUADRUPED); // CAT_COLLAR
	public static final class_5601 field_27617 = parts("ocelot", "main", QUADRUPED);
	public static final class_5601 field_27689 = parts("chest", "main", "bottom", "lid", "lock");
	public static final class_5601 field_27691 = parts("chicken", "main", "head", "body", "right_leg", "left_leg");
	public static final class_5601 field_27698 = parts("cow", "main", QUADRUPED);
	public static final class_5601 field_27615 = parts("mooshroom", "main", QUADRUPED);
	public static final class_5601 field_27549 = parts("dolphin", "main", "body");
	public static final class_5601 field_27550 = parts("donkey", "main", plus(HORSE, CHESTS));
	public static final class_5601 field_27616 = parts("mule", "main", plus(HORSE, CHESTS));
	public static final class_5601 field_27602 = parts("horse", "main", HORSE);
	public static final class_5601 field_27600 = parts("skeleton_horse", "main", HORSE);
	public static final class_5601 field_27641 = parts("zombie_horse", "main", HORSE);
	public static final class_5601 field_27566 = parts("fox", "main", QUADRUPED);
	public static final class_5601 field_32581 = parts("goat", "main", QUADRUPED);
	public static final class_5601 field_27573 = parts("hoglin", "main", QUADRUPED);
	public static final class_5601 field_27637 = parts("zoglin", "main", QUADRUPED);
	public static final class_5601 field_27610 = parts("llama", "main", plus(QUADRUPED, CHESTS));
	public static final class_5601 field_27667 = parts("trader_llama", "main", plus(QUADRUPED, CHESTS));
	public static final class_5601 field_27618 = parts("panda", "main", QUADRUPED);
	public static final class_5601 field_27621 = parts("pig", "main", QUADRUPED);
	public static final class_5601 field_27585 = parts("polar_bear", "main", QUADRUPED);
	public static final class_5601 field_27590 = parts("rabbit", "main", "head", "body");
	public static final class_5601 field_27593 = parts("sheep", "main", QUADRUPED);
	public static final class_5601 field_27594 = parts("sheep", "fur", QUADRUPED); // SHEEP_FUR
	public static final class_5601 field_27659 = parts("squid", "main", "body");
	public static final class_5601 field_28456 = parts("glow_squid", "main", "body");
	public static final class_5601 field_27664 = parts("strider", "main", "body", "right_leg", "left_leg");
	public static final class_5601 field_27673 = parts("turtle", "main", QUADRUPED);
	public static final class_5601 field_27636 = parts("wolf", "main", QUADRUPED);
	public static final class_5601 field_27675 = parts("villager", "main", "head", "body");
	public static final class_5601 field_42884 = add("sniffer", "main", () -> {
		class_5609 data = new class_5609();
		class_5610 root = data.getRoot().addChild("root", class_5606.create(), class_5603.NONE);
		root.addChild("body", cube(), class_5603.NONE);
		root.addChild("head", cube(), class_5603.NONE);
		return class_5607.method_32110(data, 192, 192);
	});
	public static final class_5601 field_27622 = humanoid("piglin", "main", 0);
	public static final class_5601 field_27647 = humanoid("zombified_piglin", "main", 0);
	public static final class_5601 field_27638 = humanoid("zombie", "main", 0);
	public static final class_5601 ZOMBIE_INNER_ARMOR = humanoid("zombie", "inner_armor", 0.5f);
	public static final class_5601 ZOMBIE_OUTER_ARMOR = humanoid("zombie", "outer_armor", 1);
	public static final class_5601 field_27604 = humanoid("husk", "main", 0);
	public static final class_5601 field_27554 = humanoid("drowned", "main", 0);
	public static final class_5601 field_27555 = humanoid("drowned", "inner_armor", 0.5f); // DROWNED_INNER_ARMOR
	public static final class_5601 field_27556 = humanoid("drowned", "outer_armor", 1); // DROWNED_OUTER_ARMOR
	public static final class_5601 field_27557 = humanoid("drowned", "outer", 0.25f); // DROWNED_OUTER
	public static final class_5601 field_27644 = humanoid("zombie_villager", "main", 0);

	/**
	 * The game's layer class holds no mesh definitions, so this lookup has no counterpart there.
	 */
	static Supplier<class_5607> definition(class_5601 layer) { return DEFINITIONS.get(layer); }

	private static class_5606 cube() { return class_5606.create().cuboid(-1, -1, -1, 2, 2, 2); }

	private static String[] plus(String[] a, String[] b) { return Stream.concat(Stream.of(a), Stream.of(b)).toArray(String[]::new); }

	private static class_5601 parts(String id, String name, String... parts) {
		return add(id, name, () -> {
			class_5609 data = new class_5609();
			for (String part : parts) data.getRoot().addChild(part, cube(), class_5603.NONE);
			return class_5607.method_32110(data, 64, 64);
		});
	}

	private static class_5601 humanoid(String id, String name, float dilation) {
		return add(id, name, () -> class_5607.method_32110(class_572.method_32011(new class_5605(dilation), 0), 64, 64));
	}

	private static class_5601 add(String id, String name, Supplier<class_5607> definition) {
		class_5601 layer = new class_5601(class_2960.method_60656(id), name);
		DEFINITIONS.put(layer, definition);
		return layer;
	}
}
