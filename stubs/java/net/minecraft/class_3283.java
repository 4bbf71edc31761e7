/** Stand-in for Minecraft 1.21.1's ResourcePackManager (plain: the known pack profiles and the enabled ids in order). */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_3283 {
    private final Map<String, class_3288> profiles = new LinkedHashMap<>();
    private final List<String> enabled = new ArrayList<>();

    public class_3288 addProfile(String id, boolean enable) { return addProfile(id, class_2561.method_43470(id), enable); }

    /** Makes a pack known under that name (as a pack source would), enabled at once when {@code enable}. */
    public class_3288 addProfile(String id, class_2561 title, boolean enable) {
        class_3288 profile = profiles.computeIfAbsent(id, key -> new class_3288(key, title));
        // Unlike Minecraft, packs that are always enabled are not added back here.
        if (enable && !enabled.contains(id)) enabled.add(id);
        return profile;
    }

    public Collection<class_3288> getProfiles() { return List.copyOf(profiles.values()); }
    public class_3288 method_14449(String id) { return profiles.get(id); }
    public Collection<String> method_29210() { return List.copyOf(enabled); }

    public void method_14447(Collection<String> ids) {
        enabled.clear();
        for (String id : ids) if (profiles.containsKey(id) && !enabled.contains(id)) enabled.add(id);
    }
}
