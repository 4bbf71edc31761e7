/** Stand-in for Minecraft 1.21.1's WorldTickScheduler (plain: only what this mod calls): a view of the world's queued ticks. */
package net.minecraft;

import java.util.function.BiPredicate;

public class class_6757<T> implements class_6762<T> {
    private final BiPredicate<class_2338, T> queued;

    public class_6757(BiPredicate<class_2338, T> queued) { this.queued = queued; }

    @Override public boolean method_8674(class_2338 pos, T type) { return queued.test(pos, type); }
}
