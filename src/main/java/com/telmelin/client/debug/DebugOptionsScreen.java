/*
 * Options screen that lists every F3 entry as a three-state option, with buttons for the two
 * profiles above them. Each option reads its current value from DebugState.status and writes
 * changes through DebugState.set, which saves straight away. A profile button loads that profile
 * through DebugState and then calls method_41843, so the options are built again from the new
 * statuses.
 */
package com.telmelin.client.debug;

import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.Locale;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_7172;

import org.jetbrains.annotations.Nullable;

/** F3+F6: cada entrada de la pantalla F3 con su estado (siempre, en F3, nunca) y los dos perfiles. */
public class DebugOptionsScreen extends class_4667 {
    public DebugOptionsScreen(@Nullable class_437 parent) {
        super(parent, class_310.method_1551().field_1690, class_2561.method_43471("debug.options.title"));
    }

    @Override
    protected void method_60325() {
        // The profile buttons come first, then one option per entry in DebugEntries.all key order.
        this.field_51824.method_20407(profile("default"), profile("performance"));
        for (String entry : DebugEntries.all().keySet()) {
            // Option captions use the key "debug.entry.<name>" and show
            // "debug.entry.status.<status>" in lower case. The codec maps by enum name, so valueOf
            // rejects an unknown name.
            this.field_51824.method_20406(new class_7172<DebugStatus>("debug.entry." + entry, class_7172.method_42399(),
                (caption, status) -> class_2561.method_43471("debug.entry.status." + status.name().toLowerCase(Locale.ROOT)),
                new class_7172.class_7173<>(Arrays.asList(DebugStatus.values()), Codec.STRING.xmap(DebugStatus::valueOf, DebugStatus::name)),
                DebugState.status(entry), status -> DebugState.set(entry, status)));
        }
    }

    private class_4185 profile(String name) {
        return class_4185.method_46430(class_2561.method_43471("debug.options.profile." + name), b -> {
            DebugState.loadProfile(name);
            this.method_41843();
        }).method_46431();
    }
}
