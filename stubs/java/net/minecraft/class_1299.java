/** Stand-in for Minecraft 1.21.1's EntityType (plain: only what this mod calls). */
package net.minecraft;

import java.util.function.Supplier;

/** Makes entities of one kind; vanilla types are registered under their minecraft: ids. */
public class class_1299<T extends class_1297> {
	public static final class_1299<class_1642> field_6051 = register("zombie", class_1300.<class_1642>method_5903(class_1642::new, class_1311.field_6302).method_17687(0.6F, 1.95F).attributes(class_1642::method_26940));
	/**
	 * Husks, zombie villagers and zombified piglins come out as plain class_1642 instances in this
	 * stub, unlike the game, where each of these kinds has its own entity class.
	 */
	public static final class_1299<class_1642> field_6071 = register("husk", class_1300.<class_1642>method_5903(class_1642::new, class_1311.field_6302).method_17687(0.6F, 1.95F).attributes(class_1642::method_26940));
	public static final class_1299<class_1551> field_6123 = register("drowned", class_1300.<class_1551>method_5903(class_1551::new, class_1311.field_6302).method_17687(0.6F, 1.95F).attributes(class_1642::method_26940));
	public static final class_1299<class_1642> field_6054 = register("zombie_villager", class_1300.<class_1642>method_5903(class_1642::new, class_1311.field_6302).method_17687(0.6F, 1.95F).attributes(class_1642::method_26940));
	public static final class_1299<class_1642> field_6050 = register("zombified_piglin", class_1300.<class_1642>method_5903(class_1642::new, class_1311.field_6302).method_17687(0.6F, 1.95F).attributes(class_1642::method_26940));
	public static final class_1299<class_1627> field_6098 = register("stray", class_1300.<class_1627>method_5903(class_1627::new, class_1311.field_6302).method_17687(0.6F, 1.99F).attributes(class_1547::method_26905));
	public static final class_1299<class_1547> field_6137 = register("skeleton", class_1300.<class_1547>method_5903((t, w) -> new class_1547(t, w) {}, class_1311.field_6302).method_17687(0.6F, 1.99F).attributes(class_1547::method_26905));
	public static final class_1299<class_1639> field_6076 = register("wither_skeleton", class_1300.<class_1639>method_5903(class_1639::new, class_1311.field_6302).method_17687(0.7F, 2.4F).attributes(class_1547::method_26905));
	public static final class_1299<class_1604> field_6105 = register("pillager", class_1300.<class_1604>method_5903(class_1604::new, class_1311.field_6302).method_17687(0.6F, 1.95F));
	public static final class_1299<class_4836> field_22281 = register("piglin", class_1300.<class_4836>method_5903(class_4836::new, class_1311.field_6302).method_17687(0.6F, 1.95F));
	public static final class_1299<class_1429> field_21973 = register("hoglin", animal(class_1311.field_6302, 1.3965F, 1.4F));
	public static final class_1299<class_1588> field_23696 = register("zoglin", class_1300.<class_1588>method_5903((t, w) -> new class_1588(t, w) {}, class_1311.field_6302).method_17687(1.3965F, 1.4F));
	public static final class_1299<class_8949> field_47243 = register("breeze", class_1300.<class_8949>method_5903(class_8949::new, class_1311.field_6302).method_17687(0.6F, 1.77F));
	public static final class_1299<class_1451> field_16281 = register("cat", class_1300.<class_1451>method_5903(class_1451::new, class_1311.field_6294).method_17687(0.6F, 0.7F));
	public static final class_1299<class_1429> field_6081 = register("ocelot", animal(class_1311.field_6294, 0.6F, 0.7F));
	public static final class_1299<class_1429> field_6132 = register("chicken", animal(class_1311.field_6294, 0.4F, 0.7F));
	public static final class_1299<class_1429> field_6085 = register("cow", animal(class_1311.field_6294, 0.9F, 1.4F));
	public static final class_1299<class_1429> field_6143 = register("mooshroom", animal(class_1311.field_6294, 0.9F, 1.4F));
	public static final class_1299<class_1314> field_6087 = register("dolphin", waterMob(class_1311.field_6300, 0.9F, 0.6F));
	public static final class_1299<class_1462> field_6073 = register("salmon", class_1300.<class_1462>method_5903(class_1462::new, class_1311.field_24460).method_17687(0.7F, 0.4F));
	/**
	 * The child is always another donkey and the other parent is ignored, unlike the game, where a
	 * donkey bred with a horse gives a mule.
	 */
	public static final class_1299<class_1492> field_6067 = register("donkey", class_1300.<class_1492>method_5903((t, w) -> new class_1492(t, w) { public class_1296 method_5613(class_3218 s, class_1296 o) { return t.method_5883(s); } }, class_1311.field_6294).method_17687(1.3964844F, 1.5F).attributes(class_1496::method_26899));
	public static final class_1299<class_1492> field_6057 = register("mule", class_1300.<class_1492>method_5903((t, w) -> new class_1492(t, w) { public class_1296 method_5613(class_3218 s, class_1296 o) { return t.method_5883(s); } }, class_1311.field_6294).method_17687(1.3964844F, 1.6F).attributes(class_1496::method_26899));
	public static final class_1299<class_1496> field_6139 = register("horse", horse(1.3964844F, 1.6F));
	public static final class_1299<class_1506> field_6075 = register("skeleton_horse", class_1300.<class_1506>method_5903(class_1506::new, class_1311.field_6294).method_17687(1.3964844F, 1.6F).attributes(class_1496::method_26899));
	public static final class_1299<class_1507> field_6048 = register("zombie_horse", class_1300.<class_1507>method_5903(class_1507::new, class_1311.field_6294).method_17687(1.3964844F, 1.6F).attributes(class_1507::method_26902));
	public static final class_1299<class_7689> field_40116 = register("camel", class_1300.<class_7689>method_5903(class_7689::new, class_1311.field_6294).method_17687(1.7F, 2.375F).attributes(class_1496::method_26899));
	public static final class_1299<class_4019> field_17943 = register("fox", class_1300.<class_4019>method_5903(class_4019::new, class_1311.field_6294).method_17687(0.6F, 0.7F));
	public static final class_1299<class_1429> field_30052 = register("goat", animal(class_1311.field_6294, 0.9F, 1.3F));
	public static final class_1299<class_1501> field_6074 = register("llama", class_1300.<class_1501>method_5903(class_1501::new, class_1311.field_6294).method_17687(0.9F, 1.87F));
	public static final class_1299<class_1501> field_17714 = register("trader_llama", class_1300.<class_1501>method_5903(class_1501::new, class_1311.field_6294).method_17687(0.9F, 1.87F));
	public static final class_1299<class_1429> field_6146 = register("panda", animal(class_1311.field_6294, 1.3F, 1.25F));
	public static final class_1299<class_1452> field_6093 = register("pig", class_1300.<class_1452>method_5903(class_1452::new, class_1311.field_6294).method_17687(0.9F, 0.9F));
	public static final class_1299<class_1429> field_6042 = register("polar_bear", animal(class_1311.field_6294, 1.4F, 1.4F));
	public static final class_1299<class_1463> field_6140 = register("rabbit", class_1300.<class_1463>method_5903(class_1463::new, class_1311.field_6294).method_17687(0.4F, 0.5F));
	public static final class_1299<class_1472> field_6115 = register("sheep", class_1300.<class_1472>method_5903(class_1472::new, class_1311.field_6294).method_17687(0.9F, 1.3F));
	public static final class_1299<class_1314> field_6114 = register("squid", waterMob(class_1311.field_6300, 0.8F, 0.8F));
	public static final class_1299<class_1314> field_28402 = register("glow_squid", waterMob(class_1311.field_30092, 0.8F, 0.8F));
	public static final class_1299<class_4985> field_23214 = register("strider", class_1300.<class_4985>method_5903(class_4985::new, class_1311.field_6294).method_17687(0.9F, 1.7F));
	public static final class_1299<class_1429> field_6113 = register("turtle", animal(class_1311.field_6294, 1.2F, 0.4F));
	public static final class_1299<class_1493> field_6055 = register("wolf", class_1300.<class_1493>method_5903(class_1493::new, class_1311.field_6294).method_17687(0.6F, 0.85F));
	public static final class_1299<class_1296> field_6077 = register("villager", class_1300.<class_1296>method_5903((t, w) -> new class_1296(t, w) { public class_1296 method_5613(class_3218 s, class_1296 o) { return t.method_5883(s); } }, class_1311.field_17715).method_17687(0.6F, 1.95F));
	public static final class_1299<class_8153> field_42622 = register("sniffer", class_1300.<class_8153>method_5903(class_8153::new, class_1311.field_6294).method_17687(1.9F, 1.75F));
	public static final class_1299<class_9069> field_47754 = register("armadillo", class_1300.<class_9069>method_5903(class_9069::new, class_1311.field_6294).method_17687(0.7F, 0.65F));
	public static final class_1299<class_5762> field_28315 = register("axolotl", class_1300.<class_5762>method_5903(class_5762::new, class_1311.field_34447).method_17687(0.75F, 0.42F));
	public static final class_1299<class_1429> field_20346 = register("bee", animal(class_1311.field_6294, 0.7F, 0.6F));
	public static final class_1299<class_1321> field_6104 = register("parrot", class_1300.<class_1321>method_5903((t, w) -> new class_1321(t, w) { public class_1296 method_5613(class_3218 s, class_1296 o) { return null; } }, class_1311.field_6294).method_17687(0.5F, 0.9F));
	public static final class_1299<class_7110> field_37420 = register("tadpole", class_1300.<class_7110>method_5903(class_7110::new, class_1311.field_6294).method_17687(0.4F, 0.3F));
	public static final class_1299<class_1531> field_6131 = register("armor_stand", class_1300.<class_1531>method_5903(class_1531::new, class_1311.field_17715).method_17687(0.5F, 1.975F));
	public static final class_1299<class_1680> field_6068 = register("snowball", class_1300.<class_1680>method_5903(class_1680::new, class_1311.field_17715).method_17687(0.25F, 0.25F));
	public static final class_1299<class_1667> field_6122 = register("arrow", class_1300.<class_1667>method_5903(class_1667::new, class_1311.field_17715).method_17687(0.5F, 0.5F));
	public static final class_1299<class_1695> field_6096 = register("minecart", class_1300.<class_1695>method_5903(class_1695::new, class_1311.field_17715).method_17687(0.98F, 0.7F));
	public static final class_1299<class_1542> field_6052 = register("item", class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25F, 0.25F));
	public static final class_1299<class_1657> field_6097 = register("player", class_1300.<class_1657>method_5903(null, class_1311.field_17715).method_17687(0.6F, 1.8F).attributes(class_1657::method_26956));
	/**
	 * The ghast here is an anonymous class_1308 that travels under gravity like any other mob,
	 * unlike the game's flying ghast.
	 */
	public static final class_1299<class_1308> field_6107 = register("ghast", class_1300.<class_1308>method_5903((t, w) -> new class_1308(t, w) {}, class_1311.field_6302).method_17687(4.0F, 4.0F));

	private final class_4049<T> factory;
	private final class_1311 spawnGroup;
	private final float width, height;
	private final Supplier<class_5132.class_5133> attributes;

	public class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height, Supplier<class_5132.class_5133> attributes) {
		this.factory = factory;
		this.spawnGroup = spawnGroup;
		this.width = width;
		this.height = height;
		this.attributes = attributes;
	}

	private static <T extends class_1297> class_1299<T> register(String id, class_1300<T> builder) {
		return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), builder.method_5905(id));
	}

	/**
	 * Every type built here is an anonymous class_1429 whose child is a new one of the same type,
	 * unlike the game, where cows, bees, pandas and the rest each have their own class.
	 */
	private static class_1300<class_1429> animal(class_1311 group, float width, float height) {
		return class_1300.<class_1429>method_5903((t, w) -> new class_1429(t, w) { public class_1296 method_5613(class_3218 s, class_1296 o) { return t.method_5883(s); } }, group).method_17687(width, height);
	}

	private static class_1300<class_1496> horse(float width, float height) {
		return class_1300.<class_1496>method_5903((t, w) -> new class_1496(t, w) { public class_1296 method_5613(class_3218 s, class_1296 o) { return t.method_5883(s); } }, class_1311.field_6294).method_17687(width, height).attributes(class_1496::method_26899);
	}

	/**
	 * Dolphins and both squid kinds come out as anonymous class_1314 instances in this stub,
	 * unlike the game, where each has its own class.
	 */
	private static class_1300<class_1314> waterMob(class_1311 group, float width, float height) {
		return class_1300.<class_1314>method_5903((t, w) -> new class_1314(t, w) {}, group).method_17687(width, height);
	}

	/** A new entity of this type in the world, or null for a type that cannot be made this way (player). */
	public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }

	public class_1311 method_5891() { return spawnGroup; }
	public float width() { return width; }
	public float height() { return height; }
	public class_238 method_58629(double x, double y, double z) { float w = width / 2.0F; return new class_238(x - w, y, z - w, x + w, y + height, z + w); }

	/** The base attributes of this type's living entities when Fabric's registry has none for it. */
	public class_5132.class_5133 defaultAttributes() {
		if (attributes != null) return attributes.get();
		class_5132.class_5133 builder = class_1308.method_26828();
		// Types with no attributes supplier get the shared mob base, plus one more attribute for
		// group field_6302, unlike the game, where each living type registers its own defaults.
		return spawnGroup == class_1311.field_6302 ? builder.method_26867(class_5134.field_23721) : builder;
	}

	public boolean method_20210(class_6862<class_1299<?>> tag) { return tag.contains(class_7923.field_41177.method_10221(this)); }

	public class_6880.class_6883<class_1299<?>> method_40124() {
		return class_7923.field_41177.method_40264(class_5321.method_29179(class_7924.field_41266, class_7923.field_41177.method_10221(this))).orElseThrow();
	}

	public String method_5882() { class_2960 id = class_7923.field_41177.method_10221(this); return "entity." + id.method_12836() + "." + id.method_12832(); }
	public class_2561 method_5897() { return class_2561.method_43471(this.method_5882()); }
	@Override public String toString() { return "EntityType[" + class_7923.field_41177.method_10221(this) + "]"; }

	public interface class_4049<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}

	public static class class_1300<T extends class_1297> {
		private final class_4049<T> factory;
		private final class_1311 spawnGroup;
		private float width = 0.6F, height = 1.8F;
		private Supplier<class_5132.class_5133> attributes;

		private class_1300(class_4049<T> factory, class_1311 spawnGroup) { this.factory = factory; this.spawnGroup = spawnGroup; }

		public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) { return new class_1300<>(factory, spawnGroup); }
		public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; }
		/** Stand-in: the base attributes of the type (the game keeps them in DefaultAttributeRegistry). */
		public class_1300<T> attributes(Supplier<class_5132.class_5133> attributes) { this.attributes = attributes; return this; }
		public class_1299<T> method_5905(String id) { return new class_1299<>(factory, spawnGroup, width, height, attributes); }
	}
}
