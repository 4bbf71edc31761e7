/** Stand-in for Minecraft 1.21.1's ResourcePackOrganizer (plain: the enabled and the available packs of a pack manager). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class class_5369 {
    private final class_3283 manager;
    private final List<class_3288> enabledPacks = new ArrayList<>();
    private final List<class_3288> disabledPacks = new ArrayList<>();
    private final Runnable updateCallback;
    private final Consumer<class_3283> applier;

    public class_5369(Runnable updateCallback, class_3283 manager, Consumer<class_3283> applier) {
        this.updateCallback = updateCallback;
        this.manager = manager;
        this.applier = applier;
        // Enabled packs keep the manager's order here, while the game's organizer reverses that
        // order so the top pack comes first.
        for (String id : manager.method_29210()) this.enabledPacks.add(manager.method_14449(id));
        for (class_3288 profile : manager.getProfiles()) if (!this.enabledPacks.contains(profile)) this.disabledPacks.add(profile);
    }

    public Stream<class_5371> method_29643() { return this.disabledPacks.stream().map(p -> new Pack(p, false)); }

    public Stream<class_5371> method_29639() { return this.enabledPacks.stream().map(p -> new Pack(p, true)); }

    public void method_29642() {
        this.manager.method_14447(this.enabledPacks.stream().map(class_3288::getId).toList());
        this.applier.accept(this.manager);
    }

    public interface class_5371 {
        class_2561 method_29650();
        class_2561 method_29651();
        String method_48276();
        boolean isEnabled();
        /** Moves the pack to the other list. */
        void toggle();
    }

    private final class Pack implements class_5371 {
        private final class_3288 profile;
        private final boolean enabled;

        Pack(class_3288 profile, boolean enabled) {
            this.profile = profile;
            this.enabled = enabled;
        }

        public class_2561 method_29650() { return this.profile.getDisplayName(); }
        public class_2561 method_29651() { return this.profile.getDescription(); }
        public String method_48276() { return this.profile.getId(); }
        public boolean isEnabled() { return this.enabled; }

        public void toggle() {
            (this.enabled ? enabledPacks : disabledPacks).remove(this.profile);
            (this.enabled ? disabledPacks : enabledPacks).add(0, this.profile);
            updateCallback.run();
        }
    }
}
