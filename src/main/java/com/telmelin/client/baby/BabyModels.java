/*
 * Builds baby models for a fixed list of entity types and lets them animate with adult poses. The
 * static initializer fills FORMS. init registers a layer definition for each form and extra layer,
 * and loads the adult-to-baby texture mapping. bakeFor builds models for the forms whose renderer
 * class matches, and build pairs each baby part with the adult part of the same name. Around each
 * animation, beforeAnim puts paired parts in the adult pose and afterAnim adds back the
 * baby-minus-adult offset. The begin/endRendering counter controls whether texture swaps in baby
 * textures.
 */
package com.telmelin.client.baby;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.client.VBEModelLayers;
import com.telmelin.client.model.FrostbiteModel;
import com.telmelin.client.model.baby.BabyArmorLayers;
import com.telmelin.client.model.baby.BabyLayers;
import com.telmelin.client.renderer.FrostbiteRenderer;
import com.telmelin.platform.ClientPlatform;
import com.telmelin.registry.VBEEntities;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_3680;
import net.minecraft.class_3683;
import net.minecraft.class_3886;
import net.minecraft.class_4041;
import net.minecraft.class_4042;
import net.minecraft.class_4495;
import net.minecraft.class_4505;
import net.minecraft.class_4791;
import net.minecraft.class_4798;
import net.minecraft.class_4840;
import net.minecraft.class_4842;
import net.minecraft.class_4997;
import net.minecraft.class_4999;
import net.minecraft.class_5144;
import net.minecraft.class_549;
import net.minecraft.class_558;
import net.minecraft.class_559;
import net.minecraft.class_560;
import net.minecraft.class_5601;
import net.minecraft.class_5602;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5607;
import net.minecraft.class_5617;
import net.minecraft.class_564;
import net.minecraft.class_5772;
import net.minecraft.class_5774;
import net.minecraft.class_578;
import net.minecraft.class_582;
import net.minecraft.class_583;
import net.minecraft.class_586;
import net.minecraft.class_587;
import net.minecraft.class_590;
import net.minecraft.class_596;
import net.minecraft.class_601;
import net.minecraft.class_610;
import net.minecraft.class_614;
import net.minecraft.class_619;
import net.minecraft.class_620;
import net.minecraft.class_6227;
import net.minecraft.class_623;
import net.minecraft.class_624;
import net.minecraft.class_6256;
import net.minecraft.class_630;
import net.minecraft.class_7751;
import net.minecraft.class_7763;
import net.minecraft.class_7923;
import net.minecraft.class_8185;
import net.minecraft.class_8190;
import net.minecraft.class_882;
import net.minecraft.class_883;
import net.minecraft.class_884;
import net.minecraft.class_888;
import net.minecraft.class_889;
import net.minecraft.class_890;
import net.minecraft.class_9082;
import net.minecraft.class_9084;
import net.minecraft.class_910;
import net.minecraft.class_921;
import net.minecraft.class_926;
import net.minecraft.class_929;
import net.minecraft.class_931;
import net.minecraft.class_932;
import net.minecraft.class_937;
import net.minecraft.class_939;
import net.minecraft.class_941;
import net.minecraft.class_951;
import net.minecraft.class_958;
import net.minecraft.class_961;
import net.minecraft.class_963;
import net.minecraft.class_969;
import net.minecraft.class_971;

/**
 * Construye los modelos de cría a partir de capas propias y los empareja por
 * nombre de parte con las capas adultas, para animar con pose adulta y
 * devolver después la diferencia de cría.
 */
public final class BabyModels {

	/**
	 * One entry per entity type: the adult layer to pair against, the renderer class whose
	 * instances receive this form in bakeFor, the baby layer id derived from the name in add, the
	 * definition supplier registered in init, and the factory that turns the baked root into a
	 * model.
	 */
	public record Form(class_1299<?> type, class_5601 adultLayer, Class<?> renderer, class_5601 layer, Supplier<class_5607> definition, Function<class_630, class_583<?>> factory) {
	}

	/**
	 * part is the baby part itself, baby is its pose as read from its own definition before
	 * pairing overwrote it, and adult is the pose of the same-named adult part; babyX/Y/Z expose
	 * only the three components moveCopiedPart needs.
	 */
	private record PosePair(class_630 part, class_5603 baby, class_5603 adult) {

		float babyX() {
			return this.baby.field_27702;
		}

		float babyY() {
			return this.baby.field_27703;
		}

		float babyZ() {
			return this.baby.field_27704;
		}
	}

	/**
	 * Filled only by the static initializer; bakeFor walks it in insertion order.
	 */
	private static final List<Form> FORMS = new ArrayList<>();
	/**
	 * Entidades que no se emparejan con el adulto: su modelo de cría conserva
	 * su propia pose durante la animación.
	 */
	private static final Set<class_1299<?>> OWN_ANIMATION = Set.of(class_1299.field_17943, class_1299.field_6140, class_1299.field_28315);
	/**
	 * Adult texture id to baby texture id, filled by init; if loading fails partway, only the
	 * entries read before the failure are present, and texture falls back to the adult id for the
	 * rest.
	 */
	private static final Map<class_2960, class_2960> TEXTURES = new HashMap<>();
	/**
	 * Identity-keyed, so every built model gets its own entry even if models compare equal;
	 * entries are added by build and never removed.
	 */
	private static final Map<Object, class_630> ROOTS = new IdentityHashMap<>();
	/**
	 * Holds an empty list for models built without an adult root, which makes beforeAnim and
	 * afterAnim do nothing for them.
	 */
	private static final Map<Object, List<PosePair>> POSES = new IdentityHashMap<>();
	/**
	 * Keyed by baby part across all models; building again over the same part replaces its pair.
	 */
	private static final Map<class_630, PosePair> PAIRS = new IdentityHashMap<>();
	/**
	 * True only while build runs the factory; reset in a finally block so a throwing factory does
	 * not leave it set.
	 */
	private static boolean building;
	/**
	 * Partes de cría sin pareja adulta en el último modelo construido; se
	 * registra cuando está activa la propiedad telmelin.dev.shots.
	 */
	public static final StringBuilder DIAGNOSTIC = new StringBuilder();
	/**
	 * Nesting counter, not a flag: each beginRendering must be matched by one endRendering, or
	 * texture keeps or loses the baby swap.
	 */
	private static int rendering;
	/**
	 * These extra layer ids are assigned in the static block after all forms, so each final field
	 * is set exactly once; they are registered in init with their own definitions.
	 */
	public static final class_5601 SHEEP_WOOL;
	public static final class_5601 CAT_COLLAR;
	public static final class_5601 LLAMA_DECOR;
	public static final class_5601 DROWNED_OUTER;
	public static final class_5601 ARMOR_INNER;
	public static final class_5601 ARMOR_OUTER;
	public static final class_5601 PIGLIN_ARMOR;

	static {
		// Each name yields the layer id name + "_baby"; entries sharing a definition supplier,
		// such as cat and ocelot, still get distinct layer ids.
		add(class_1299.field_47754, class_5602.field_47876, class_9084.class, "armadillo", BabyLayers.Armadillo::createBodyLayer, class_9082::new);
		add(class_1299.field_28315, class_5602.field_28383, class_5774.class, "axolotl", BabyLayers.Axolotl::createBodyLayer, class_5772::new);
		add(class_1299.field_20346, class_5602.field_27682, class_4505.class, "bee", BabyLayers.Bee::createBodyLayer, class_4495::new);
		add(class_1299.field_40116, class_5602.field_40479, class_7763.class, "camel", BabyLayers.Camel::createBodyLayer, class_7751::new);
		add(class_1299.field_16281, class_5602.field_27686, class_929.class, "cat", BabyLayers.Feline::createBabyLayer, class_3680::new);
		add(class_1299.field_6081, class_5602.field_27617, class_3683.class, "ocelot", BabyLayers.Feline::createBabyLayer, class_582::new);
		add(class_1299.field_6132, class_5602.field_27691, class_882.class, "chicken", BabyLayers.Chicken::createBodyLayer, class_558::new);
		add(class_1299.field_6085, class_5602.field_27698, class_884.class, "cow", BabyLayers.Cow::createBodyLayer, class_560::new);
		add(class_1299.field_6143, class_5602.field_27615, class_926.class, "mooshroom", BabyLayers.Cow::createBodyLayer, class_560::new);
		add(class_1299.field_6087, class_5602.field_27549, class_888.class, "dolphin", BabyLayers.Dolphin::createBodyLayer, class_889::new);
		add(class_1299.field_6067, class_5602.field_27550, class_883.class, "donkey", BabyLayers.Donkey::createBabyLayer, class_559::new);
		add(class_1299.field_6057, class_5602.field_27616, class_883.class, "mule", BabyLayers.Donkey::createBabyLayer, class_559::new);
		// The three horse variants share the horse helper below; skeleton and zombie horse also
		// share a renderer class, so one such renderer receives both forms.
		add(class_1299.field_6139, class_5602.field_27602, class_910.class, "horse", BabyModels::horse, class_549::new);
		add(class_1299.field_6075, class_5602.field_27600, class_961.class, "skeleton_horse", BabyModels::horse, class_549::new);
		add(class_1299.field_6048, class_5602.field_27641, class_961.class, "zombie_horse", BabyModels::horse, class_549::new);
		add(class_1299.field_17943, class_5602.field_27566, class_4042.class, "fox", BabyLayers.Fox::createBodyLayer, class_4041::new);
		add(class_1299.field_30052, class_5602.field_32581, class_6256.class, "goat", BabyLayers.Goat::createBodyLayer, class_6227::new);
		add(class_1299.field_21973, class_5602.field_27573, class_4798.class, "hoglin", BabyLayers.Hoglin::createBodyLayer, class_4791::new);
		add(class_1299.field_23696, class_5602.field_27637, class_5144.class, "zoglin", BabyLayers.Hoglin::createBodyLayer, class_4791::new);
		add(class_1299.field_6074, class_5602.field_27610, class_921.class, "llama", () -> BabyLayers.Llama.createBodyLayer(class_5605.field_27715), class_578::new);
		add(class_1299.field_17714, class_5602.field_27667, class_921.class, "trader_llama", () -> BabyLayers.Llama.createBodyLayer(class_5605.field_27715), class_578::new);
		add(class_1299.field_6146, class_5602.field_27618, class_931.class, "panda", BabyLayers.Panda::createBodyLayer, class_586::new);
		add(class_1299.field_6093, class_5602.field_27621, class_932.class, "pig", () -> BabyLayers.Pig.createBodyLayer(class_5605.field_27715), class_587::new);
		add(class_1299.field_6042, class_5602.field_27585, class_937.class, "polar_bear", BabyLayers.PolarBear::createBodyLayer, class_590::new);
		add(class_1299.field_6140, class_5602.field_27590, class_939.class, "rabbit", BabyLayers.Rabbit::createBodyLayer, class_596::new);
		add(class_1299.field_6115, class_5602.field_27593, class_941.class, "sheep", BabyLayers.Sheep::createBodyLayer, class_601::new);
		add(class_1299.field_6114, class_5602.field_27659, class_951.class, "squid", BabyLayers.Squid::createBodyLayer, class_610::new);
		add(class_1299.field_28402, class_5602.field_28456, class_951.class, "glow_squid", BabyLayers.Squid::createBodyLayer, class_610::new);
		add(class_1299.field_23214, class_5602.field_27664, class_4999.class, "strider", BabyLayers.Strider::createBodyLayer, class_4997::new);
		add(class_1299.field_6113, class_5602.field_27673, class_958.class, "turtle", BabyLayers.Turtle::createBodyLayer, class_614::new);
		add(class_1299.field_6055, class_5602.field_27636, class_969.class, "wolf", BabyLayers.Wolf::createBodyLayer, class_624::new);
		add(class_1299.field_22281, class_5602.field_27622, class_4842.class, "piglin", BabyLayers.Piglin::createBodyLayer, class_4840::new);
		add(class_1299.field_6050, class_5602.field_27647, class_4842.class, "zombified_piglin", BabyLayers.ZombifiedPiglin::createBodyLayer, class_4840::new);
		add(class_1299.field_6051, class_5602.field_27638, class_3886.class, "zombie", () -> BabyLayers.Zombie.createBodyLayer(class_5605.field_27715), class_623::new);
		add(class_1299.field_6071, class_5602.field_27604, class_3886.class, "husk", () -> BabyLayers.Zombie.createBodyLayer(class_5605.field_27715), class_623::new);
		add(class_1299.field_6123, class_5602.field_27554, class_890.class, "drowned", () -> BabyLayers.Drowned.createBodyLayer(class_5605.field_27715), class_564::new);
		add(class_1299.field_6054, class_5602.field_27644, class_971.class, "zombie_villager", BabyLayers.ZombieVillager::createBodyLayer, class_619::new);
		add(class_1299.field_6077, class_5602.field_27675, class_963.class, "villager", () -> class_5607.method_32110(BabyLayers.Villager.createBodyModel(), 64, 64), class_620::new);
		add(class_1299.field_42622, class_5602.field_42884, class_8190.class, "sniffer", BabyLayers.Sniffer::createBodyLayer, class_8185::new);
		// Frostbite usa la geometría de cría del zombi.
		add(VBEEntities.FROSTBITE, VBEModelLayers.FROSTBITE, FrostbiteRenderer.class, "frostbite", () -> BabyLayers.Zombie.createBodyLayer(class_5605.field_27715),
				FrostbiteModel::new);
		// Names differ from every form name, so for example "sheep_wool_baby" cannot clash with
		// the sheep form's "sheep_baby".
		SHEEP_WOOL = layer("sheep_wool");
		CAT_COLLAR = layer("cat_collar");
		LLAMA_DECOR = layer("llama_decor");
		DROWNED_OUTER = layer("drowned_outer");
		ARMOR_INNER = layer("armor_inner");
		ARMOR_OUTER = layer("armor_outer");
		PIGLIN_ARMOR = layer("piglin_armor");
	}

	/**
	 * Wraps the horse baby mesh into a layer definition with the arguments 64 and 64, as the
	 * villager entry does inline.
	 */
	private static class_5607 horse() {
		return class_5607.method_32110(BabyLayers.Horse.createBabyMesh(class_5605.field_27715), 64, 64);
	}

	/**
	 * The layer id comes from name alone, so two forms given the same name would share one layer
	 * id.
	 */
	private static void add(class_1299<?> type, class_5601 adultLayer, Class<?> renderer, String name, Supplier<class_5607> definition, Function<class_630, class_583<?>> factory) {
		FORMS.add(new Form(type, adultLayer, renderer, layer(name), definition, factory));
	}

	/**
	 * For example layer("cow") gives an id of modId("cow_baby") with layer name "main".
	 */
	public static class_5601 layer(String name) {
		return new class_5601(VanillaBackportExtras.modId(name + "_baby"), "main");
	}

	/**
	 * Registers a definition under every id that bakeFor later asks the context for, so this runs
	 * before any bakeFor call.
	 */
	public static void init() {
		for (Form form : FORMS) {
			// Passes a method reference, so the definition supplier runs only when the platform
			// calls it.
			ClientPlatform.get().modelLayer(form.layer(), form.definition()::get);
		}
		ClientPlatform.get().modelLayer(SHEEP_WOOL, BabyLayers.Sheep::createBodyLayer);
		ClientPlatform.get().modelLayer(CAT_COLLAR, BabyLayers.Feline::createBabyLayer);
		// Reuses the baby llama and drowned builders but passes new class_5605 values of 0.2f and
		// 0.25f instead of the shared class_5605.field_27715 used by their forms.
		ClientPlatform.get().modelLayer(LLAMA_DECOR, () -> BabyLayers.Llama.createBodyLayer(new class_5605(0.2f)));
		ClientPlatform.get().modelLayer(DROWNED_OUTER, () -> BabyLayers.Drowned.createBodyLayer(new class_5605(0.25f)));
		ClientPlatform.get().modelLayer(ARMOR_INNER, () -> BabyArmorLayers.create(BabyArmorLayers.INNER, 0, 0));
		ClientPlatform.get().modelLayer(ARMOR_OUTER, () -> BabyArmorLayers.create(BabyArmorLayers.OUTER, 0, 0));
		// The piglin armor layer passes 0.5f and -0.5f where the inner and outer armor layers pass
		// 0 and 0.
		ClientPlatform.get().modelLayer(PIGLIN_ARMOR, () -> BabyArmorLayers.create(BabyArmorLayers.PIGLIN, 0.5f, -0.5f));
		// If the resource is missing the stream is null, and the InputStreamReader constructor
		// then throws a NullPointerException, which the catch below logs; the mapping then stays
		// empty.
		try (InputStream in = BabyModels.class.getResourceAsStream("/assets/telmelin/baby_textures.json")) {
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			// Keys are adult texture ids and values baby texture ids, matching how texture looks
			// them up; a non-string value throws here and stops the loop after the entries already
			// put.
			json.entrySet().forEach(entry -> TEXTURES.put(class_2960.method_60654(entry.getKey()), class_2960.method_60654(entry.getValue().getAsString())));
		} catch (Exception e) {
			VanillaBackportExtras.LOGGER.error("No se pudieron cargar las texturas de cría", e);
		}
	}

	/** Construye los modelos de cría de cada forma cuyo renderer coincide. */
	public static Map<class_1299<?>, class_583<?>> bakeFor(Object renderer, class_5617.class_5618 context) {
		// isInstance also matches subclasses, and several forms share a renderer class (donkey and
		// mule, squid and glow squid, zombie and husk), so one renderer can get models for several
		// types.
		Map<class_1299<?>, class_583<?>> models = new HashMap<>();
		for (Form form : FORMS) {
			if (form.renderer().isInstance(renderer)) {
				class_630 baby = context.method_32167(form.layer());
				// For the sniffer the baked baby root becomes the single child "root" of a new
				// part with no cubes, and that wrapper is what the factory, ROOTS and pairing see.
				if (form.type() == class_1299.field_42622) {
					baby = new class_630(List.of(), Map.of("root", baby));
				}
				// Cleared per form so the log line below lists only this form's unmatched baby
				// parts.
				DIAGNOSTIC.setLength(0);
				// Types in OWN_ANIMATION get a null adult root, so build skips pairing and their
				// parts keep their own poses.
				class_630 adult = OWN_ANIMATION.contains(form.type()) ? null : context.method_32167(form.adultLayer());
				models.put(form.type(), build(baby, adult, form.factory()));
				// Boolean.getBoolean is true only when the system property telmelin.dev.shots
				// equals "true", ignoring case; nothing is logged when every part matched.
				if (Boolean.getBoolean("telmelin.dev.shots") && !DIAGNOSTIC.isEmpty()) {
					VanillaBackportExtras.LOGGER.info("[crías] {}:{}", class_7923.field_41177.method_10221(form.type()), DIAGNOSTIC);
				}
			}
		}
		return models;
	}

	/** Empareja las partes con el adulto, si lo hay, y crea el modelo sobre la raíz de cría. */
	public static <M extends class_583<?>> M build(class_630 root, class_630 adultRoot, Function<class_630, M> factory) {
		List<PosePair> poses = new ArrayList<>();
		if (adultRoot != null) {
			// Pairing runs before the factory, so the model is constructed over parts already set
			// to the adult pose.
			pair(root, adultRoot, poses);
			// Registers the pairs for moveCopiedPart, which looks them up by part alone.
			poses.forEach(p -> PAIRS.put(p.part(), p));
		}
		building = true;
		try {
			// building() reports true during this call, so code run while the model is constructed
			// can tell it is being built here.
			M model = factory.apply(root);
			ROOTS.put(model, root);
			POSES.put(model, poses);
			return model;
		} finally {
			building = false;
		}
	}

	/**
	 * Baby parts with no same-named adult part are skipped and noted in DIAGNOSTIC as "
	 * sin-adulto=name"; adult parts without a baby counterpart are ignored.
	 */
	private static void pair(class_630 babyRoot, class_630 adultRoot, List<PosePair> out) {
		Map<String, class_630> adultByName = byName(adultRoot);
		for (Map.Entry<String, class_630> entry : byName(babyRoot).entrySet()) {
			class_630 adult = adultByName.get(entry.getKey());
			if (adult == null) {
				DIAGNOSTIC.append(" sin-adulto=").append(entry.getKey());
				continue;
			}
			class_630 part = entry.getValue();
			// Read before method_41918 replaces the pose; reading it afterwards would store the
			// adult pose twice and make every offset zero.
			class_5603 babyPose = part.method_41921();
			class_5603 adultPose = adult.method_41921();
			out.add(new PosePair(part, babyPose, adultPose));
			part.method_41918(adultPose);
			part.method_41923();
		}
	}

	/**
	 * Breadth-first over the child maps; the root itself is never included, and putIfAbsent keeps
	 * the shallowest part for a repeated name. Example: root with children body{head} and head
	 * maps "head" to the direct child, because it is queued before body's children are read.
	 */
	private static Map<String, class_630> byName(class_630 root) {
		Map<String, class_630> out = new LinkedHashMap<>();
		ArrayDeque<class_630> queue = new ArrayDeque<>(List.of(root));
		while (!queue.isEmpty()) {
			for (Map.Entry<String, class_630> child : queue.poll().field_3661.entrySet()) {
				out.putIfAbsent(child.getKey(), child.getValue());
				queue.add(child.getValue());
			}
		}
		return out;
	}

	/**
	 * Returns null when no descendant has the name; the given part itself is never matched.
	 */
	public static class_630 findDescendant(class_630 part, String name) {
		return byName(part).get(name);
	}

	/** Devuelve cada parte emparejada a la pose adulta antes de animar. */
	public static void beforeAnim(Object model) {
		List<PosePair> poses = POSES.get(model);
		if (poses != null) {
			for (PosePair p : poses) {
				p.part().method_32085(p.adult());
			}
		}
	}

	/** Suma a la pose animada la diferencia entre la pose de cría y la adulta. */
	public static void afterAnim(Object model) {
		List<PosePair> poses = POSES.get(model);
		if (poses != null) {
			for (PosePair p : poses) {
				class_630 part = p.part();
				class_5603 babyPose = p.baby();
				class_5603 adultPose = p.adult();
				part.field_3657 += babyPose.field_27702 - adultPose.field_27702;
				part.field_3656 += babyPose.field_27703 - adultPose.field_27703;
				part.field_3655 += babyPose.field_27704 - adultPose.field_27704;
				part.field_3654 += babyPose.field_27705 - adultPose.field_27705;
				part.field_3675 += babyPose.field_27706 - adultPose.field_27706;
				part.field_3674 += babyPose.field_27707 - adultPose.field_27707;
			}
		}
	}

	/**
	 * Cuando una pose se copia desde una parte emparejada, la copia recibe
	 * también la diferencia entre su propio punto de anclaje y el de cría de
	 * la parte de origen.
	 */
	public static void moveCopiedPart(class_630 from, class_630 to) {
		// Only the three components exposed by babyX/Y/Z are adjusted, using the target's own
		// stored pose. Example: source baby x 2, target pose x 5 adds 3 to the target's x. Does
		// nothing when the source was never paired.
		PosePair pair = PAIRS.get(from);
		if (pair != null) {
			class_5603 own = to.method_41921();
			to.field_3657 += own.field_27702 - pair.babyX();
			to.field_3656 += own.field_27703 - pair.babyY();
			to.field_3655 += own.field_27704 - pair.babyZ();
		}
	}

	public static boolean building() {
		return building;
	}

	/**
	 * The root passed to the factory, which for the sniffer is the wrapper part; null for models
	 * not built here.
	 */
	public static class_630 root(Object model) {
		return ROOTS.get(model);
	}

	public static void beginRendering() {
		rendering++;
	}

	public static void endRendering() {
		rendering--;
	}

	/**
	 * A counter pushed below zero by an unmatched endRendering stays false here until enough begin
	 * calls bring it above zero.
	 */
	public static boolean rendering() {
		return rendering > 0;
	}

	/** Textura de cría mientras se renderiza una cría; si no hay, la adulta. */
	public static class_2960 texture(class_2960 adult) {
		// Example: while rendering, an adult id present in TEXTURES returns its baby id; an id not
		// in the mapping, or any id outside rendering, comes back unchanged.
		return rendering > 0 ? TEXTURES.getOrDefault(adult, adult) : adult;
	}

	/**
	 * Private constructor; all members are static.
	 */
	private BabyModels() {
	}
}
