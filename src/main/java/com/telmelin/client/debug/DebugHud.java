/*
 * Draws the F3 screen built from entries. Each frame it syncs the chunk-border and hitbox
 * renderers and builds a context from the camera, the level, the client and server chunks, and two
 * ray hits. Every visible TEXT entry then writes into a Lines collector, which lays out the left
 * and right columns before the optional charts are drawn. The static chunkPos and serverChunk
 * carry over between frames: the server chunk is requested asynchronously once per chunk change
 * and read without blocking.
 */
package com.telmelin.client.debug;

import com.telmelin.mixin.client.debug.DebugScreenOverlayAccessor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.class_1132;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2818;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

/** Pantalla F3 hecha de entradas: arma el contexto como la de 1.21.1 y coloca las líneas de las entradas visibles. */
public final class DebugHud {
    private static final int TEXT_COLOR = 0xE0E0E0;
    private static final int BACKGROUND = 0x90505050;
    /**
     * Shared between frames; only context and clearChunkCache change these, both on the render
     * path.
     */
    @Nullable private static class_1923 chunkPos;
    @Nullable private static CompletableFuture<class_2818> serverChunk;

    public static void render(class_332 graphics, class_310 mc, boolean overlayOpen, @Nullable DebugScreenOverlayAccessor charts) {
        DebugState.syncRenderers(mc, overlayOpen);
        DebugEntries.Context context = context(mc);
        boolean reduced = mc.method_1555();
        Lines lines = new Lines();
        for (Map.Entry<String, DebugEntries.Entry> entry : DebugEntries.all().entrySet()) {
            DebugEntries.Entry value = entry.getValue();
            // Reduced debug info hides entries not allowed under it; visibility comes from
            // DebugState. Lines follow the iteration order of DebugEntries.all within each group.
            if (value.category() == DebugEntries.Category.TEXT && (!reduced || value.allowedWhenReduced())
                && DebugState.visible(entry.getKey(), overlayOpen)) {
                value.display(lines, context);
            }
        }
        draw(graphics, mc.field_1772, lines.column(false), false);
        draw(graphics, mc.field_1772, lines.column(true), true);
        // Charts are drawn only when an accessor is passed in.
        if (charts != null) charts(graphics, mc, charts);
    }

    /** El chunk del servidor integrado se vuelve a pedir al cambiar de chunk o cuando vanilla vacía su caché. */
    public static void clearChunkCache() {
        // With serverChunk null, the next context call sends a fresh request if the level allows
        // it.
        serverChunk = null;
    }

    private static DebugEntries.Context context(class_310 mc) {
        class_1297 camera = mc.method_1560();
        class_1132 server = mc.method_1576();
        // When mc.method_1576() gives a server and a client level exists, the server's copy of the
        // same dimension is preferred; otherwise the client level is used.
        class_1937 level = server != null && mc.field_1687 != null ? server.method_3847(mc.field_1687.method_27983()) : null;
        if (level == null) level = mc.field_1687;
        // With no camera or client level, both hit results become the same miss at the origin, and
        // both chunks are null.
        if (camera == null || mc.field_1687 == null) {
            class_239 miss = class_3965.method_17778(class_243.field_1353, class_2350.field_11036, class_2338.field_10980);
            return new DebugEntries.Context(mc, level, null, null, miss, miss);
        }
        class_1923 pos = new class_1923(camera.method_24515());
        // Moving to another chunk throws away the old server request, so it can't show a stale
        // chunk.
        if (!pos.equals(chunkPos)) {
            chunkPos = pos;
            clearChunkCache();
        }
        // The request runs on the server as executor and is sent only when none is pending and the
        // level is a server level.
        if (serverChunk == null && level instanceof class_3218 serverLevel) {
            serverChunk = CompletableFuture.supplyAsync(() -> serverLevel.method_8497(pos.field_9181, pos.field_9180), server);
        }
        // getNow(null) never blocks, so the server chunk stays null until the request finishes.
        // The two ray casts reach 20 blocks at partial tick 0 and differ only in the last flag:
        // false for the block target, true for the fluid one.
        return new DebugEntries.Context(mc, level, mc.field_1687.method_8497(pos.field_9181, pos.field_9180),
            serverChunk == null ? null : serverChunk.getNow(null), camera.method_5745(20.0, 0.0F, false), camera.method_5745(20.0, 0.0F, true));
    }

    private static void draw(class_332 graphics, class_327 font, List<String> lines, boolean right) {
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            // An empty line draws nothing but still uses its row, since y comes from the index;
            // that gives the gap between groups.
            if (line.isEmpty()) continue;
            int width = font.method_1727(line);
            // Right-column lines end 2 pixels from the screen edge. Example: screen width 400 and
            // text width 100 put x at 298.
            int x = right ? graphics.method_51421() - 2 - width : 2;
            int y = 2 + i * font.field_2000;
            graphics.method_25294(x - 1, y - 1, x + width + 1, y + font.field_2000 - 1, BACKGROUND);
            graphics.method_51433(font, line, x, y, TEXT_COLOR, false);
        }
    }

    /** Como vanilla: FPS y ticks arriba de la barra, red y ping debajo; a la izquierda y a la derecha. */
    private static void charts(class_332 graphics, class_310 mc, DebugScreenOverlayAccessor charts) {
        // Each chart is sized to fit half the width; left charts start at 0 and right charts at
        // width minus their own size. Example: width 640, half 320, a TPS chart of 240 starts at
        // 400.
        int width = graphics.method_51421();
        int half = width / 2;
        if (charts.telmelin$renderFpsCharts()) {
            charts.telmelin$fpsChart().method_53472(graphics, 0, charts.telmelin$fpsChart().method_53470(half));
            // The TPS chart needs a server from mc.method_1576(); without one only the FPS chart
            // is drawn.
            if (mc.method_1576() != null) {
                int tps = charts.telmelin$tpsChart().method_53470(half);
                charts.telmelin$tpsChart().method_53472(graphics, width - tps, tps);
            }
        }
        if (charts.telmelin$renderNetworkCharts()) {
            charts.telmelin$bandwidthChart().method_53472(graphics, 0, charts.telmelin$bandwidthChart().method_53470(half));
            int ping = charts.telmelin$pingChart().method_53470(half);
            charts.telmelin$pingChart().method_53472(graphics, width - ping, ping);
        }
    }

    /** Reúne las líneas: prioritarias arriba a la izquierda, luego cada grupo separado por una línea vacía. */
    private static final class Lines implements DebugDisplayer {
        /**
         * Priority lines only ever appear at the top of the left column.
         */
        private final List<String> priority = new ArrayList<>();
        /**
         * EnumMap iterates in DebugGroup declaration order, so groups come out in that order
         * whatever order the entries added them in.
         */
        private final Map<DebugGroup, List<String>> groups = new EnumMap<>(DebugGroup.class);

        @Override
        public void addPriorityLine(String line) {
            priority.add(line);
        }

        @Override
        public void addToGroup(DebugGroup group, String line) {
            groups.computeIfAbsent(group, g -> new ArrayList<>()).add(line);
        }

        @Override
        public void addToGroup(DebugGroup group, Collection<String> lines) {
            groups.computeIfAbsent(group, g -> new ArrayList<>()).addAll(lines);
        }

        @Override
        public void addFact(DebugGroup group, String label, Consumer<Fact> fact) {
            // The line starts as "label: ", and each value or text call adds its formatting code
            // before the content. A fact with no calls leaves just the label.
            StringBuilder line = new StringBuilder(label).append(": ");
            fact.accept(new Fact() {
                @Override
                public Fact value(Object value) {
                    line.append(class_124.field_1068).append(value);
                    return this;
                }

                @Override
                public Fact text(String text) {
                    line.append(class_124.field_1080).append(text);
                    return this;
                }

                @Override
                public Fact formattedValue(String format, Object... args) {
                    // Locale.ROOT keeps number formatting the same whatever the user's locale.
                    return value(String.format(Locale.ROOT, format, args));
                }
            });
            addToGroup(group, line.toString());
        }

        List<String> column(boolean right) {
            // The left column starts with a copy of the priority lines; the right one starts
            // empty.
            List<String> column = new ArrayList<>(right ? List.of() : priority);
            groups.forEach((group, lines) -> {
                if (group.right != right) return;
                // A blank separator goes before each group except when the column is still empty,
                // so the first right-hand group has no leading gap.
                if (!column.isEmpty()) column.add("");
                // The header, when there is one, comes after the separator with its formatting
                // code in front.
                if (group.header != null) column.add(class_124.field_1073 + group.header);
                column.addAll(lines);
            });
            return column;
        }
    }

    private DebugHud() {}
}
