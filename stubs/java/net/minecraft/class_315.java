/** Stand-in for Minecraft 1.21.1's GameOptions (plain: only what this mod calls). */
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class class_315 {
    private final class_310 client;
    private final File optionsFile;
    /** The options by their name in options.txt. */
    private final Map<String, class_7172<?>> byName = new LinkedHashMap<>();
    public List<String> field_1887 = new ArrayList<>();
    public boolean field_1842;
    public int serverViewDistance;

    public final class_304 field_1894 = new class_304("key.forward", 87, "key.categories.movement");
    public final class_304 leftKey = new class_304("key.left", 65, "key.categories.movement");
    public final class_304 backKey = new class_304("key.back", 83, "key.categories.movement");
    public final class_304 rightKey = new class_304("key.right", 68, "key.categories.movement");
    public final class_304 jumpKey = new class_304("key.jump", 32, "key.categories.movement");
    public final class_304 sneakKey = new class_304("key.sneak", 340, "key.categories.movement");
    public final class_304 field_1867 = new class_304("key.sprint", 341, "key.categories.movement");
    public final class_304 inventoryKey = new class_304("key.inventory", 69, "key.categories.inventory");
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, 0, "key.categories.gameplay");
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, 1, "key.categories.gameplay");
    public final class_304 chatKey = new class_304("key.chat", 84, "key.categories.multiplayer");
    public final class_304 field_1906 = new class_304("key.spectatorOutlines", -1, "key.categories.misc");
    /**
     * Only these twelve bindings are read from and written to options.txt; Minecraft's list also
     * has hotbar slots, drop, pick block and others.
     */
    public final class_304[] field_1839 = new class_304[]{field_1886, field_1904, field_1894, leftKey, backKey, rightKey,
            jumpKey, sneakKey, field_1867, inventoryKey, chatKey, field_1906};

    /**
     * Only the options added here are kept, read and written; Minecraft's options also include
     * field of view, sound volumes and many more.
     */
    private final class_7172<Boolean> ao = add("ao", class_7172.method_41751("options.ao", true, v -> reloadWorld()));
    private final class_7172<class_6597> chunkBuilderMode = add("prioritizeChunkUpdates", choice("options.prioritizeChunkUpdates",
            class_6597.values(), v -> "options.prioritizeChunkUpdates." + v.ordinal(), class_6597.field_34787, v -> {}));
    private final class_7172<Integer> biomeBlendRadius = add("biomeBlendRadius", ints("options.biomeBlendRadius", 0, 7, 2, v -> reloadWorld()));
    private final class_7172<Double> mouseWheelSensitivity = add("mouseWheelSensitivity", new class_7172<>("options.mouseWheelSensitivity",
            class_7172.method_42399(), (t, v) -> method_41783(t, class_2561.method_43470(String.valueOf(v))),
            new class_7172.class_7174(1, 100).method_42414(v -> v / 10.0, v -> (int) Math.round(v * 10.0)), 1.0, v -> {}));
    private final class_7172<Boolean> autoJump = add("autoJump", class_7172.method_41751("options.autoJump", false, v -> {}));
    private final class_7172<Boolean> enableVsync = add("enableVsync", class_7172.method_41751("options.vsync", true, v -> client().method_22683().vsync = v));
    private final class_7172<Boolean> entityShadows = add("entityShadows", class_7172.method_41751("options.entityShadows", true, v -> {}));
    private final class_7172<Boolean> invertYMouse = add("invertYMouse", class_7172.method_41751("options.invertMouse", false, v -> {}));
    private final class_7172<Boolean> discreteMouseScroll = add("discrete_mouse_scroll", class_7172.method_41751("options.discrete_mouse_scroll", false, v -> {}));
    private final class_7172<Boolean> fullscreen = add("fullscreen", class_7172.method_41751("options.fullscreen", false, v -> {
        if (client().method_22683().method_4498() != v) client().method_22683().method_4500();
    }));
    private final class_7172<Boolean> sneakToggled = add("toggleCrouch", class_7172.method_41751("key.sneak", false, v -> {}));
    private final class_7172<Boolean> sprintToggled = add("toggleSprint", class_7172.method_41751("key.sprint", false, v -> {}));
    private final class_7172<Boolean> showAutosaveIndicator = add("showAutosaveIndicator", class_7172.method_41751("options.autosaveIndicator", true, v -> {}));
    private final class_7172<Double> darknessEffectScale = add("darknessEffectScale", unit("options.darknessEffectScale", 1.0));
    private final class_7172<Double> gamma = add("gamma", unit("options.gamma", 0.5));
    /**
     * The range is fixed at 0 to 4 here; Minecraft sets its top from the scale the current window
     * allows.
     */
    private final class_7172<Integer> guiScale = add("guiScale", ints("options.guiScale", 0, 4, 0, v -> client().method_15993()));
    private final class_7172<class_4066> particles = add("particles", choice("options.particles", class_4066.values(),
            class_4066::getTranslationKey, class_4066.field_18197, v -> {}));
    private final class_7172<Double> mouseSensitivity = add("mouseSensitivity", unit("options.sensitivity", 0.5));
    private final class_7172<Integer> viewDistance = add("renderDistance", ints("options.renderDistance", 2, 32, 12, v -> {}));
    private final class_7172<Integer> simulationDistance = add("simulationDistance", ints("options.simulationDistance", 5, 32, 12, v -> {}));
    private final class_7172<Double> entityDistanceScaling = add("entityDistanceScaling", new class_7172<>("options.entityDistanceScaling",
            class_7172.method_42399(), (t, v) -> method_41783(t, class_2561.method_43470((int) (v * 100.0) + "%")),
            new class_7172.class_7174(2, 20).method_42414(v -> v / 4.0, v -> (int) (v * 4.0)), 1.0, v -> {}));
    /**
     * Any whole number from 10 to 260 is accepted; Minecraft moves in steps of 10 and shows 260 as
     * unlimited.
     */
    private final class_7172<Integer> maxFps = add("maxFps", ints("options.framerateLimit", 10, 260, 120, v -> {}));
    private final class_7172<class_4063> cloudRenderMode = add("renderClouds", choice("options.renderClouds", class_4063.values(),
            class_4063::getTranslationKey, class_4063.field_18164, v -> {}));
    private final class_7172<class_5365> graphicsMode = add("graphicsMode", choice("options.graphics", class_5365.values(),
            class_5365::getTranslationKey, class_5365.field_25428, v -> reloadWorld()));
    private final class_7172<Integer> mipmapLevels = add("mipmapLevels", ints("options.mipmapLevels", 0, 4, 4, v -> {}));
    private final class_7172<Integer> attackIndicator = add("attackIndicator", choice("options.attackIndicator", new Integer[]{0, 1, 2},
            v -> v == 0 ? "options.off" : v == 1 ? "options.attack.crosshair" : "options.attack.hotbar", 1, v -> {}));
    private final class_7172<Boolean> operatorItemsTab = add("operatorItemsTab", class_7172.method_41751("options.operatorItemsTab", false, v -> {}));
    private final class_7172<Integer> menuBackgroundBlurriness = add("menuBackgroundBlurriness", ints("options.accessibility.menu_background_blurriness", 0, 10, 5, v -> {}));

    public class_315(class_310 client, File optionsFile) {
        this.client = client;
        this.optionsFile = new File(optionsFile, "options.txt");
        this.method_1636();
    }

    private <T> class_7172<T> add(String name, class_7172<T> option) {
        this.byName.put(name, option);
        return option;
    }

    private class_310 client() { return this.client; }

    private void reloadWorld() {
        if (this.client.field_1769 != null) this.client.field_1769.method_3279();
    }

    private static class_7172<Integer> ints(String key, int min, int max, int defaultValue, Consumer<Integer> callback) {
        return new class_7172<>(key, class_7172.method_42399(), (t, v) -> method_41783(t, class_2561.method_43470(String.valueOf(v))),
                new class_7172.class_7174(min, max), defaultValue, callback);
    }

    private static class_7172<Double> unit(String key, double defaultValue) {
        return new class_7172<>(key, class_7172.method_42399(), (t, v) -> method_41783(t, class_2561.method_43470((int) (v * 100.0) + "%")),
                class_7172.class_7177.field_37875, defaultValue, v -> {});
    }

    private static <E> class_7172<E> choice(String key, E[] values, java.util.function.Function<E, String> textKey, E defaultValue, Consumer<E> callback) {
        List<E> list = Arrays.asList(values);
        Codec<E> codec = Codec.STRING.xmap(s -> list.stream().filter(v -> String.valueOf(v).equals(s)).findFirst().orElse(defaultValue), String::valueOf);
        return new class_7172<>(key, class_7172.method_42399(), (t, v) -> class_2561.method_43471(textKey.apply(v)),
                new class_7172.class_7173<>(list, codec), defaultValue, callback);
    }

    public static class_2561 method_41783(class_2561 prefix, class_2561 value) {
        return class_2561.method_43469("options.generic_value", prefix, value);
    }

    public class_7172<Boolean> method_41792() { return ao; }
    public class_7172<class_6597> method_41798() { return chunkBuilderMode; }
    public class_7172<Integer> method_41805() { return biomeBlendRadius; }
    public class_7172<Double> method_41806() { return mouseWheelSensitivity; }
    public class_7172<Boolean> method_42423() { return autoJump; }
    public class_7172<Boolean> method_42433() { return enableVsync; }
    public class_7172<Boolean> method_42435() { return entityShadows; }
    public class_7172<Boolean> method_42438() { return invertYMouse; }
    public class_7172<Boolean> method_42439() { return discreteMouseScroll; }
    public class_7172<Boolean> method_42447() { return fullscreen; }
    public class_7172<Boolean> method_42449() { return sneakToggled; }
    public class_7172<Boolean> method_42450() { return sprintToggled; }
    public class_7172<Boolean> method_42452() { return showAutosaveIndicator; }
    public class_7172<Double> method_42472() { return darknessEffectScale; }
    public class_7172<Double> method_42473() { return gamma; }
    public class_7172<Integer> method_42474() { return guiScale; }
    public class_7172<class_4066> method_42475() { return particles; }
    public class_7172<Double> method_42495() { return mouseSensitivity; }
    public class_7172<Integer> method_42503() { return viewDistance; }
    public class_7172<Integer> method_42510() { return simulationDistance; }
    public class_7172<Double> method_42517() { return entityDistanceScaling; }
    public class_7172<Integer> method_42524() { return maxFps; }
    public class_7172<class_4063> method_42528() { return cloudRenderMode; }
    public class_7172<class_5365> method_42534() { return graphicsMode; }
    public class_7172<Integer> method_42563() { return mipmapLevels; }
    public class_7172<Integer> method_42565() { return attackIndicator; }
    public class_7172<Boolean> method_47395() { return operatorItemsTab; }
    public class_7172<Integer> method_57702() { return menuBackgroundBlurriness; }

    public class_4063 method_1632() {
        return this.method_38521() >= 4 ? this.cloudRenderMode.method_41753() : class_4063.field_18162;
    }

    public int method_38521() {
        int view = this.viewDistance.method_41753();
        return this.serverViewDistance > 0 ? Math.min(view, this.serverViewDistance) : view;
    }

    /** Reads options.txt: option values, key bindings and resource packs. */
    public void method_1636() {
        if (this.optionsFile.exists()) {
            try {
                // Lines are read as they stand, unlike Minecraft, which first upgrades the file's
                // data through its DataFixer using the version line.
                for (String line : Files.readAllLines(this.optionsFile.toPath(), StandardCharsets.UTF_8)) {
                    int colon = line.indexOf(':');
                    if (colon < 0) continue;
                    String name = line.substring(0, colon);
                    String value = line.substring(colon + 1);
                    class_7172<?> option = this.byName.get(name);
                    if (option != null) option.read(value);
                    if (name.equals("resourcePacks")) {
                        this.field_1887 = new ArrayList<>();
                        JsonParser.parseString(value).getAsJsonArray().forEach(e -> this.field_1887.add(e.getAsString()));
                    }
                    for (class_304 key : this.field_1839) {
                        if (name.equals("key_" + key.method_1431())) key.method_1422(class_3675.method_1440(value));
                    }
                }
            } catch (IOException | RuntimeException e) {
                // an unreadable file keeps the defaults
            }
        }
        class_304.method_1426();
    }

    /** Writes options.txt. */
    public void method_1640() {
        // No version line is written, unlike Minecraft, which puts the data version first so the
        // file can be upgraded when read.
        List<String> lines = new ArrayList<>();
        this.byName.forEach((name, option) -> lines.add(name + ":" + option.write()));
        JsonArray packs = new JsonArray();
        this.field_1887.forEach(packs::add);
        lines.add("resourcePacks:" + packs);
        for (class_304 key : this.field_1839) lines.add("key_" + key.method_1431() + ":" + key.method_1428());
        try {
            File dir = this.optionsFile.getAbsoluteFile().getParentFile();
            if (dir != null) dir.mkdirs();
            Files.write(this.optionsFile.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // the game logs and carries on
        }
    }

    public void method_49598(class_3283 manager) {
        List<String> before = List.copyOf(this.field_1887);
        // Keeps every id the manager gives, unlike Minecraft, which skips pinned packs and also
        // records incompatible ones.
        this.field_1887 = new ArrayList<>(manager.method_29210());
        this.method_1640();
        if (!before.equals(this.field_1887)) this.client.method_1521();
    }

}
