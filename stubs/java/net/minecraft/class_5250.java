/** Stand-in for Minecraft 1.21.1's MutableText (plain: keeps its literal or key, args, style and siblings; translates from en_us lang files). */
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private static Map<String, String> language;

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }

    public String getKey() { return key; }

    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }
    public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }
    public class_5250 method_27692(class_124 formatting) { style = style.withFormatting(formatting); return this; }
    public class_5250 method_27695(class_124... formattings) { for (class_124 f : formattings) method_27692(f); return this; }
    public class_5250 method_10862(class_2583 style) { this.style = style; return this; }

    @Override public class_2583 method_10866() { return style; }
    @Override public List<class_2561> method_10855() { return siblings; }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? literal : translate(key, args));
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    /** The en_us text of {@code key} (the key itself when no lang file has it), with %s / %n$s filled from {@code args}. */
    public static String translate(String key, Object... args) {
        String format = language().getOrDefault(key, key);
        Matcher m = ARG.matcher(format);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            if (m.group(2).equals("%")) { m.appendReplacement(out, "%"); continue; }
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            Object arg = index >= 0 && index < args.length ? args[index] : m.group();
            m.appendReplacement(out, Matcher.quoteReplacement(arg instanceof class_2561 text ? text.getString() : String.valueOf(arg)));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Every assets/<namespace>/lang/en_us.json on the class path, read once. */
    private static synchronized Map<String, String> language() {
        if (language == null) {
            Map<String, String> map = new HashMap<>();
            for (String path : class_156.listResources("assets/")) {
                if (!path.endsWith("/lang/en_us.json") || path.indexOf('/', 7) != path.length() - "/lang/en_us.json".length()) continue;
                try {
                    Enumeration<URL> files = class_156.classLoader().getResources(path);
                    while (files.hasMoreElements()) {
                        try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) map.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            language = map;
        }
        return language;
    }

    /**
     * Style is ignored here and in hashCode, unlike the game's text, whose equality also compares
     * style.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && java.util.Objects.equals(literal, t.literal) && java.util.Objects.equals(key, t.key) && Arrays.equals(args, t.args) && siblings.equals(t.siblings);
    }

    @Override public int hashCode() { return java.util.Objects.hash(literal, key, Arrays.hashCode(args), siblings); }

    @Override
    public String toString() {
        return (key == null ? "literal{" + literal + "}" : "translation{key='" + key + "', args=" + Arrays.toString(args) + "}") + (siblings.isEmpty() ? "" : ", siblings=" + siblings);
    }
}
