/*
 * Carves a crevasse, a tapering trench traced from the origin in two opposite directions, walled
 * with the original surface block and filled from below up to a fill level. method_13151 samples
 * the depths and a heading, then lets appendBranchColumns collect one CarveColumn per x,z into a
 * shared map keyed by packed x and z. It prunes that map with removeDisconnectedColumns and
 * rejects footprints smaller than min_footprint. Finally it derives a single fill level and carves
 * each column in x-then-z order through carveColumn. Columns found first keep their slot, so the
 * first branch wins wherever the two branches overlap.
 */
package com.telmelin.worldgen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.telmelin.config.VBEConfig;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3037;
import net.minecraft.class_3532;
import net.minecraft.class_4651;
import net.minecraft.class_5281;
import net.minecraft.class_5699;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_6017;
import net.minecraft.class_6646;

import org.jetbrains.annotations.Nullable;

public class CrevasseFeature extends class_3031<CrevasseFeature.Config> {
    public CrevasseFeature(Codec<Config> codec) {
        super(codec);
    }

    /**
     * Tuning values for the feature. A tapering of at most 1 keeps taper at or above 0. A
     * min_footprint of at least 1 means the footprint check never lets an empty map through.
     */
    public static record Config(
            int maxWidth,
            int maxLength,
            int minFootprint,
            int cursorSurfaceSearchRange,
            int columnSurfaceSearchRange,
            float twistiness,
            float tapering,
            float turnFactor,
            class_6017 carveDepth,
            class_6017 fillDepth,
            class_4651 surfaceBlock,
            class_4651 fillBlock,
            class_6646 carvableBlocks,
            class_6646 acceptableBarrier) implements class_3037 {
        public static final Codec<Config> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.intRange(2, 8).fieldOf("max_width").forGetter(Config::maxWidth),
                Codec.intRange(4, 16).fieldOf("max_length").forGetter(Config::maxLength),
                Codec.intRange(1, 32).fieldOf("min_footprint").forGetter(Config::minFootprint),
                class_5699.field_33442.fieldOf("cursor_surface_search_range").forGetter(Config::cursorSurfaceSearchRange),
                class_5699.field_33442.fieldOf("column_surface_search_range").forGetter(Config::columnSurfaceSearchRange),
                Codec.floatRange(0.0F, 16.0F).fieldOf("twistiness").forGetter(Config::twistiness),
                Codec.floatRange(0.0F, 1.0F).fieldOf("tapering").forGetter(Config::tapering),
                Codec.floatRange(0.0F, 1.0F).fieldOf("turn_factor").forGetter(Config::turnFactor),
                class_6017.field_33451.fieldOf("carve_depth").forGetter(Config::carveDepth),
                class_6017.field_33451.fieldOf("fill_depth").forGetter(Config::fillDepth),
                class_4651.field_24937.fieldOf("surface_block").forGetter(Config::surfaceBlock),
                class_4651.field_24937.fieldOf("fill_block").forGetter(Config::fillBlock),
                class_6646.field_35054.fieldOf("carvable_blocks").forGetter(Config::carvableBlocks),
                class_6646.field_35054.fieldOf("acceptable_barrier").forGetter(Config::acceptableBarrier)
        ).apply(i, Config::new));
    }

    /**
     * One column to carve: the surface found, the block originally there (reused to seal walls),
     * and how many blocks below the surface are carved. It spans from surface Y down to surface Y
     * minus depth, inclusive, so depth 0 means the surface block alone.
     */
    private static record CarveColumn(class_2338 surfacePos, class_2680 originalSurfaceBlock, int depth) implements Comparable<CarveColumn> {
        int getBottomY() {
            return surfacePos.method_10264() - depth;
        }

        boolean containsY(int y) {
            return y >= getBottomY() && y <= surfacePos.method_10264();
        }

        @Override
        public int compareTo(CarveColumn other) {
            // Orders by x, then by z, which gives carving a fixed order that does not depend on
            // hash map iteration.
            var xDiff = surfacePos.method_10263() - other.surfacePos.method_10263();
            return xDiff == 0 ? surfacePos.method_10260() - other.surfacePos.method_10260() : xDiff;
        }
    }

    /**
     * The result of a surface search: an immutable position and the block state found there.
     */
    private static record Surface(class_2338 pos, class_2680 block) {}

    @Override
    public boolean method_13151(class_5821<Config> context) {
        // Disabled by the previewBrittleIce option; returning false reports that nothing was
        // placed.
        if (!VBEConfig.get().previewBrittleIce) return false;

        var config = context.method_33656();
        var region = context.method_33652();
        var random = context.method_33654();
        var pos = context.method_33655();

        var carveDepth = config.carveDepth().method_35008(random);

        // Skips origins within carveDepth of the region's minimum Y. For example, a minimum of -64
        // and a carveDepth of 4 rejects y -60 and below.
        if (pos.method_10264() <= region.method_31607() + carveDepth) {
            return false;
        }

        // Each of the two branches walks half of max_length, so a max_length of 16 gives 8 steps
        // per side.
        var branchLength = config.maxLength() / 2;
        var yaw = random.method_43057() * (float) (Math.PI * 2);
        var fillDepth = config.fillDepth().method_35008(random);

        var columns = new Long2ObjectOpenHashMap<CarveColumn>(50);
        // dir 0 walks along yaw and dir 1 along yaw plus pi, giving two opposite arms from the
        // origin that fill the same columns map.
        for (int dir = 0; dir < 2; dir ++) {
            appendBranchColumns(config, columns, region, pos, branchLength, carveDepth, yaw + dir * (float) Math.PI, random);
        }

        // Pruning can empty the whole map, and the footprint check below then rejects it.
        removeDisconnectedColumns(columns, pos);

        // This check also guards getFillLevel, which needs at least one column; min_footprint is
        // at least 1.
        if (columns.size() < config.minFootprint()) return false;

        var fillLevel = getFillLevel(columns, pos.method_10264(), fillDepth);

        // Sorting fixes the carving order. Sealing compares against blocks that earlier columns
        // may already have changed, so the order affects the output.
        for (var column : columns.values().stream().sorted(CarveColumn::compareTo).toList()) {
            carveColumn(config, region, columns, column, fillLevel, random);
        }

        return true;
    }

    /**
     * Returns true when any side neighbour holds a fluid. Clearing above the fill level stops
     * there, so air is not cut beside liquid.
     */
    private static boolean wouldExposeSideLiquid(class_5281 region, class_2338 pos) {
        for (var dir : class_2350.class_2353.field_11062) {
            if (!region.method_8316(pos.method_10093(dir)).method_15769()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans downward from searchRange/2 above pos to searchRange below that start, never going
     * under the region minimum. It returns the first carvable block whose upper neighbour is
     * empty. For example, searchRange 8 at y 64 checks y 68 down to y 60. The empty flag starts
     * from the block above the start and is refreshed from each block as the scan moves down.
     */
    private static Optional<Surface> findCarvableSurface(Config config, class_5281 region, class_2338 pos, int searchRange) {
        pos = pos.method_10086(searchRange / 2);
        var isBlockAboveEmpty = region.method_8320(pos.method_10084()).method_26215();
        var minY = Math.max(region.method_31607(), pos.method_10264() - searchRange);

        var blockPos = pos.method_25503();
        while (blockPos.method_10264() >= minY) {
            var block = region.method_8320(blockPos);

            if (config.carvableBlocks().test(region, blockPos) && isBlockAboveEmpty) {
                // Copies the mutable cursor into an immutable position, because the cursor keeps
                // moving.
                return Optional.of(new Surface(blockPos.method_10062(), block));
            }

            isBlockAboveEmpty = block.method_26215();
            blockPos.method_10098(class_2350.field_11033);
        }

        return Optional.empty();
    }

    @Nullable
    private static CarveColumn findColumn(Long2ObjectOpenHashMap<CarveColumn> columns, int x, int z) {
        // Keys are x and z packed by class_1923.method_8331, the same packing used wherever
        // columns are stored. A missing column gives null.
        return columns.getOrDefault(class_1923.method_8331(x, z), null);
    }

    private static int getFillLevel(Long2ObjectOpenHashMap<CarveColumn> columns, int originSurfaceY, int fillDepth) {
        var lowestColumn = columns.values().stream().min(Comparator.comparingInt(column -> column.surfacePos.method_10264())).get();
        // The fill level sits fillDepth below the origin and at least one block below the lowest
        // column surface, so no surface position is filled. For example, origin 70, fillDepth 2
        // and lowest surface 67 give min(68, 66) = 66.
        return Math.min(originSurfaceY - fillDepth, lowestColumn.surfacePos.method_10264() - 1);
    }

    private static boolean hasSteepNeighbor(Long2ObjectOpenHashMap<CarveColumn> columns, CarveColumn column) {
        for (var dir : class_2350.class_2353.field_11062) {
            var neighborPos = column.surfacePos.method_10093(dir);
            var neighbor = findColumn(columns, neighborPos.method_10263(), neighborPos.method_10260());
            // A difference of more than one block in surface Y between side neighbours counts as
            // steep.
            if (neighbor != null && Math.abs(column.surfacePos.method_10264() - neighbor.surfacePos.method_10264()) > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps only the columns reachable from the origin's x,z by side steps through columns that
     * have no steep neighbour. If the origin column is missing or is itself steep, the map is
     * emptied. A steep column is neither kept nor walked through, so it can split the crevasse.
     */
    private void removeDisconnectedColumns(Long2ObjectOpenHashMap<CarveColumn> columns, class_2338 originSurfacePos) {
        var originColumn = findColumn(columns, originSurfacePos.method_10263(), originSurfacePos.method_10260());
        if (originColumn == null || hasSteepNeighbor(columns, originColumn)) {
            columns.clear();
            return;
        }

        var connectedColumns = new ArrayList<CarveColumn>();
        var processedColumns = new LongOpenHashSet();
        connectedColumns.add(originColumn);
        processedColumns.add(class_1923.method_8331(originSurfacePos.method_10263(), originSurfacePos.method_10260()));

        // A breadth-first walk in which the list doubles as the queue: it grows while the index
        // advances.
        for (int index = 0; index < connectedColumns.size(); index ++) {
            var column = connectedColumns.get(index);

            for (var dir : class_2350.class_2353.field_11062) {
                var pos = column.surfacePos().method_10093(dir);
                var neighbor = findColumn(columns, pos.method_10263(), pos.method_10260());
                if (neighbor != null) {
                    var posIndex = class_1923.method_8331(pos.method_10263(), pos.method_10260());
                    if (!processedColumns.contains(posIndex) && !hasSteepNeighbor(columns, neighbor)) {
                        connectedColumns.add(neighbor);
                        processedColumns.add(posIndex);
                    }
                }
            }
        }

        // The map is rebuilt from the reached columns only, which drops every other entry.
        columns.clear();
        for (var column : connectedColumns) {
            columns.put(class_1923.method_8331(column.surfacePos.method_10263(), column.surfacePos.method_10260()), column);
        }
    }

    /**
     * Walks one arm step by step. Each step moves the cursor one block along yaw and bends yaw by
     * a smoothed random turn. It then finds the surface near the cursor, starting at the previous
     * step's surface height, and adds columns in a disc whose radius and depth shrink with
     * progress.
     */
    private void appendBranchColumns(Config config, Long2ObjectOpenHashMap<CarveColumn> columns, class_5281 region, class_2338 originSurfacePos, int branchLength, int carveDepth, float yaw, class_5819 random) {
        var cursorX = (double)originSurfacePos.method_10263();
        var cursorZ = (double)originSurfacePos.method_10260();
        var previousSurfaceY = originSurfacePos.method_10264();
        var yawAcceleration = 0.0F;

        for (int step = 0; step < branchLength; step ++) {
            cursorX += Math.cos(yaw);
            cursorZ += Math.sin(yaw);
            var turnDirection = (float) random.method_43059();
            var turnMagnitude = random.method_43057();
            // Half of the previous acceleration carries over, so turns persist and then fade.
            // twistiness scales the random kick, and turn_factor scales how much of it changes
            // yaw.
            yawAcceleration = yawAcceleration * 0.5F + turnDirection * turnMagnitude * config.twistiness();
            yaw += yawAcceleration * config.turnFactor();

            var blockX = class_3532.method_15357(cursorX);
            var blockZ = class_3532.method_15357(cursorZ);

            var surface = findCarvableSurface(config, region, new class_2338(blockX, previousSurfaceY, blockZ), config.cursorSurfaceSearchRange());
            // When no surface is found near the cursor, the step is skipped but the cursor keeps
            // moving and the previous surface height is kept.
            if (surface.isEmpty()) continue;

            // Example: max_width 6, tapering 0.5, 8 steps, at step 4. Progress is 0.5 and taper
            // 0.75, giving radius 2.25, a squared radius of 5.0625 and an expandedRadius of 3. A
            // carveDepth of 4 gives maxDepth 3. The 0.5 radius floor still admits the centre cell.
            var progress = (float) step / (float) branchLength;
            var taper = 1.0F - progress * config.tapering();
            var radius = Math.max(config.maxWidth() * 0.5F * taper, 0.5F);
            var radiusSquared = class_3532.method_27285(radius);
            var maxDepth = Math.max((int)(carveDepth * taper), 1);
            var expandedRadius = class_3532.method_15386(radius);

            for (int x = blockX - expandedRadius; x <= blockX + expandedRadius; x ++) {
                for (int z = blockZ - expandedRadius; z <= blockZ + expandedRadius; z ++) {
                    var dx = x - blockX;
                    var dz = z - blockZ;
                    if (dx * dx + dz * dz > radiusSquared) continue;

                    var columnIndex = class_1923.method_8331(x, z);
                    // First come wins: a column already added by this branch or the other one is
                    // not measured again.
                    if (columns.containsKey(columnIndex)) continue;

                    var columnSurface = findCarvableSurface(config, region, new class_2338(x, surface.get().pos.method_10264(), z), config.columnSurfaceSearchRange());
                    if (columnSurface.isEmpty()) continue;

                    // Counts carvable blocks under the surface up to maxDepth, then stores one
                    // less. With maxDepth 3 and two carvable blocks below, depth reaches 3 and the
                    // column gets depth 2. A non-carvable block directly below gives depth 0.
                    var depth = 1;
                    var testPos = columnSurface.get().pos.method_25503().method_10098(class_2350.field_11033);
                    for (; depth < maxDepth && config.carvableBlocks().test(region, testPos); depth ++) {
                        testPos.method_10098(class_2350.field_11033);
                    }

                    columns.put(columnIndex, new CarveColumn(columnSurface.get().pos, columnSurface.get().block, depth - 1));
                }
            }

            // The next step searches from this surface height, which lets the arm follow slopes.
            previousSurfaceY = surface.get().pos.method_10264();
        }
    }

    /**
     * Before a position is cleared or filled, each side that is not an acceptable barrier gets the
     * column's original surface block. Two cases leave a side alone: an adjacent column's range
     * covers that Y, or the side already holds the block being placed here.
     */
    private static void sealExternalSides(Config config, class_5281 region, Long2ObjectOpenHashMap<CarveColumn> columns, CarveColumn column, class_2338 pos, class_2248 placementBlock) {
        for (var dir : class_2350.class_2353.field_11062) {
            var sidePos = pos.method_10093(dir);
            if (config.acceptableBarrier().test(region, sidePos)) continue;

            var neighborColumn = findColumn(columns, sidePos.method_10263(), sidePos.method_10260());
            if ((neighborColumn == null || !neighborColumn.containsY(pos.method_10264()))
                    && !region.method_8320(sidePos).method_27852(placementBlock)) {
                region.method_8652(sidePos, column.originalSurfaceBlock, 2);
            }
        }
    }

    /**
     * Applies the same rule to the block under a filled column bottom, comparing against the fill
     * block.
     */
    private static void sealFilledBottom(Config config, class_5281 region, CarveColumn column, class_2338 pos, class_2248 fillBlock) {
        var belowPos = pos.method_10074();
        if (!config.acceptableBarrier().test(region, belowPos) && !region.method_8320(belowPos).method_27852(fillBlock)) {
            region.method_8652(belowPos, column.originalSurfaceBlock, 2);
        }
    }

    /**
     * Works from the surface down to the column bottom, filling at or below fillLevel and clearing
     * to air above it. If anything changed, it then puts the surface_block provider's state on
     * top.
     */
    private void carveColumn(Config config, class_5281 region, Long2ObjectOpenHashMap<CarveColumn> columns, CarveColumn column, int fillLevel, class_5819 random) {
        var air = class_2246.field_10124.method_9564();
        var carveMinY = column.getBottomY();
        var carvedAnyBlock = false;

        var pos = column.surfacePos.method_25503();
        while (pos.method_10264() >= carveMinY) {
            // The fill block is sampled for each position, so a varied provider can mix fill
            // blocks.
            var fillBlock = config.fillBlock().method_23455(random, pos);

            var shouldFill = pos.method_10264() <= fillLevel;
            // Only cleared positions check for liquid. Stopping leaves this block and all lower
            // ones untouched. A stop at the surface itself leaves the whole column unchanged,
            // surface block included.
            if (!shouldFill && wouldExposeSideLiquid(region, pos)) {
                break;
            }

            var placementBlock = shouldFill ? fillBlock.method_26204() : air.method_26204();

            // Walls are sealed before the block is placed, compared against the block type about
            // to go here.
            sealExternalSides(config, region, columns, column, pos, placementBlock);

            region.method_8652(pos, shouldFill ? fillBlock : air, 2);
            // Only a filled bottom is sealed beneath; a bottom cleared to air is left as it is
            // below.
            if (shouldFill && pos.method_10264() == carveMinY) {
                sealFilledBottom(config, region, column, pos, placementBlock);
            }
            carvedAnyBlock = true;

            pos.method_10098(class_2350.field_11033);
        }

        if (carvedAnyBlock) {
            // The surface was just cleared, since fillLevel lies below every surface, and now gets
            // the surface_block provider's state.
            region.method_8652(column.surfacePos, config.surfaceBlock().method_23455(random, column.surfacePos), 2);
        }
    }
}
