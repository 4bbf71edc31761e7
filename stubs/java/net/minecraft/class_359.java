/** Stand-in for Minecraft 1.21.1's SubtitlesHud (plain: a subtitle keeps where and when its sound played, and picks the one its arrow points at). */
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public class class_359 {
    public static class class_360 {
        private final class_2561 text;
        private final float field_47673;
        private final List<class_9772> field_51913 = new ArrayList<>();

        public class_360(class_2561 text, float range, class_243 pos) {
            this.text = text;
            this.field_47673 = range;
            this.reset(pos);
        }

        /** The sound played (again) at pos, now. */
        public void reset(class_243 pos) {
            this.field_51913.removeIf(sound -> sound.comp_2809().equals(pos));
            this.field_51913.add(new class_9772(pos, class_156.method_658()));
        }

        @Nullable
        public class_9772 method_60572(class_243 pos) {
            if (this.field_51913.isEmpty()) return null;
            if (this.field_51913.size() == 1) return this.field_51913.get(0);
            return this.field_51913.stream().filter(sound -> sound.comp_2809().method_24802(pos, this.field_47673))
                    .min(Comparator.comparingDouble(sound -> sound.comp_2809().method_1025(pos))).orElse(null);
        }
    }

    /** A subtitle sound's position and the time it was (last) played. */
    public record class_9772(class_243 comp_2809, long comp_2810) {}
}
