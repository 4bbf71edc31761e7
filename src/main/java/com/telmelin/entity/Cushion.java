/*
 * Implements a colourable cushion entity that players sit on, with the colour held in synced
 * entity data and saved by name. On the server it checks every CHECK_FIRE_INTERVAL ticks for fire
 * or lava in its box and damages itself, and breaking plays a sound, shows wool particles and may
 * drop a cushion item carrying its custom name. Static checks decide placement: a solid anchor
 * just below the bottom face, that anchor not fully covered, and the box not filled by suffocating
 * blocks. method_6888 reuses the survival part of those checks.
 */
package com.telmelin.entity;

import com.telmelin.registry.VBEItems;
import com.telmelin.registry.VBESounds;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_247;
import net.minecraft.class_2487;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.class_9691;

import org.jetbrains.annotations.Nullable;

public class Cushion extends class_9691 {
    /**
     * Ticks between fire checks.
     */
    private static final int CHECK_FIRE_INTERVAL = 10;
    private static final class_2940<Integer> DATA_COLOR = class_2945.method_12791(Cushion.class,
            class_2943.field_13327);

    public Cushion(class_1299<? extends Cushion> type, class_1937 level) {
        super(type, level);
    }

    public class_1767 getColor() {
        // The synced int is the colour id written by setColor.
        return class_1767.method_7791(field_6011.method_12789(DATA_COLOR));
    }

    public void setColor(class_1767 color) {
        field_6011.method_12778(DATA_COLOR, color.method_7789());
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // Registers the synced slot with a default colour so it exists before any setColor.
        builder.method_56912(DATA_COLOR, class_1767.field_7952.method_7789());
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Fire checks and damage run only on the server level.
        if (!(method_37908() instanceof class_3218 level)) return;
        // Fires on ticks 0, 10, 20 and so on, skipped once the entity is removed.
        if (field_6012 % CHECK_FIRE_INTERVAL == 0 && !method_31481()) destroyIfInFire(level);
    }

    public void destroyIfInFire(class_3218 level) {
        // Maximum corners are pulled in by 1e-7 so a box ending exactly on a block edge, e.g. maxX
        // 3.0, stops at block 2 instead of reaching block 3.
        for (class_2338 pos : class_2338.method_10097(
                class_2338.method_49637(method_5829().field_1323, method_5829().field_1322, method_5829().field_1321),
                class_2338.method_49637(method_5829().field_1320 - 1e-7, method_5829().field_1325 - 1e-7,
                        method_5829().field_1324 - 1e-7))) {
            class_2680 state = level.method_8320(pos);
            // The first block in tag field_21952 or with fluid in tag field_15518 deals 1 damage,
            // and the loop stops so it is applied once per check.
            if (state.method_26164(class_3481.field_21952) || state.method_26227().method_15767(class_3486.field_15518)) {
                method_5643(method_48923().method_48794(), 1f);
                break;
            }
        }
    }

    @Override
    public void method_6889(@Nullable class_1297 causedBy) {
        // Sound plays on either side; particles return early unless on a server level.
        method_5783(VBESounds.CUSHION_BREAK, 1.0F, 1.0F);
        showBreakingParticles();
        if (!(method_37908() instanceof class_3218 level)
                || !level.method_8450().method_8355(class_1928.field_19393)) return;
        // No item for a player whose method_56992 is true.
        if (causedBy instanceof class_1657 player && player.method_56992()) return;

        class_1799 stack = new class_1799(VBEItems.CUSHIONS.get(getColor()));
        // Carries the entity's custom name onto the dropped stack.
        stack.method_57379(class_9334.field_49631, method_5797());
        class_1542 item = method_5775(stack);
        // Only a lightning cause marks the drop with method_5684(true).
        if (item != null && causedBy instanceof class_1538) item.method_5684(true);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Player attacks deal nothing unless method_7294 is true and the level allows that player
        // at field_51589.
        if (source.method_5529() instanceof class_1657 player
                && (!player.method_7294() || !method_37908().method_8505(player, field_51589)))
            return false;
        return super.method_5643(source, amount);
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Sneaking players and an already occupied cushion fall through with
        // class_1269.field_5811.
        if (player.method_21823() || method_5782()) return class_1269.field_5811;

        // The sit sound plays only on the server and only once mounting succeeds.
        if (!method_37908().field_9236 && player.method_5804(this)) {
            method_5783(VBESounds.CUSHION_SIT, 1.0F, 1.0F);
            return class_1269.field_21466;
        }

        // Otherwise the result depends only on whether this is the client side.
        return class_1269.method_29236(method_37908().field_9236);
    }

    @Override
    protected void method_5793(class_1297 passenger) {
        super.method_5793(passenger);
        // The get-up sound plays on the server only when no controlling passenger remains.
        if (!method_37908().field_9236 && method_35049() == null)
            method_5783(VBESounds.CUSHION_GET_UP, 1.0F, 1.0F);
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(VBEItems.CUSHIONS.get(getColor()));
    }

    @Override
    public void method_5800(class_3218 level, class_1538 lightning) {
        // Guard stops lightning from dropping a second item after removal; the lightning is passed
        // on so method_6889 applies its lightning rule.
        if (!method_31481()) {
            method_5768();
            method_6889(lightning);
        }
    }

    @Override
    public void method_5814(double x, double y, double z) {
        // The direct position setter runs before the parent setter.
        method_23327(x, y, z);
        super.method_5814(x, y, z);
    }

    private void showBreakingParticles() {
        if (!(method_37908() instanceof class_3218 level)) return;
        // The wool block of the matching color is looked up by its registry key
        class_2248 wool = class_7923.field_41175.method_10223(class_2960.method_60656(getColor().method_7792() + "_wool"));
        // Ten particles at two thirds of the height, spread a quarter of width and height, speed
        // 0.05.
        level.method_14199(new class_2388(class_2398.field_11217, wool.method_9564()),
                method_23317(), method_23323(1D / 1.5D), method_23321(),
                10, method_17681() / 4F, method_17682() / 4F, method_17681() / 4F, 0.05D);
    }

    public static boolean canBePlacedAt(class_1937 level, class_238 box) {
        // Placement adds the buried-anchor test on top of the survival test.
        return wouldSurviveAt(level, box) && !isAnchorBuried(level, box);
    }

    public static boolean wouldSurviveAt(class_1937 level, class_238 box) {
        return hasAnchorBelow(level, box) && !isCoveredBySuffocatingBlocks(level, box);
    }

    private static boolean hasAnchorBelow(class_1937 level, class_238 box) {
        // Slightly inset box to avoid collision detection with adjacent blocks
        class_238 anchor = new class_238(box.field_1323, box.field_1322 - 0.015625D, box.field_1321,
                Math.nextDown(box.field_1320), box.field_1322, Math.nextDown(box.field_1324));
        // Expanded downward so blocks taller than one block, such as fences, are found too
        class_238 search = anchor.method_1012(0D, -0.125D, 0D);
        for (class_2338 pos : class_2338.method_10097(
                class_2338.method_49637(search.field_1323, search.field_1322, search.field_1321),
                class_2338.method_49637(search.field_1320, search.field_1325, search.field_1324))) {
            class_265 shape = level.method_8320(pos).method_26218(level, pos);
            // True for the first block whose shape bounds, moved to its position, intersect the
            // anchor; a bottom face at y 65.0 gives an anchor of 64.984 to 65.0, inside block 64.
            if (!shape.method_1110() && shape.method_1107().method_996(pos).method_994(anchor)) return true;
        }
        return false;
    }

    private static boolean isAnchorBuried(class_1937 level, class_238 box) {
        // A 1/64 thick slice at the bottom face, grown by 1e-7 so touching shapes count.
        class_238 slice = new class_238(box.field_1323, box.field_1322, box.field_1321,
                box.field_1320, box.field_1322 + 0.015625D, box.field_1324).method_1011(1e-7D);
        class_265 exposed = class_259.method_1078(slice);
        for (class_265 collider : level.method_20812(null, slice)) {
            // Each collision shape is cut away from the slice; once nothing remains, it is buried.
            exposed = class_259.method_1072(exposed, collider, class_247.field_16886);
            if (exposed.method_1110()) return true;
        }
        return false;
    }

    private static boolean isCoveredBySuffocatingBlocks(class_1937 level, class_238 box) {
        class_238 inner = box.method_1011(1e-7D);
        for (class_2338 pos : class_2338.method_10097(
                class_2338.method_49637(inner.field_1323, inner.field_1322, inner.field_1321),
                class_2338.method_49637(inner.field_1320, inner.field_1325, inner.field_1324))) {
            // Any single non-matching block means not covered; every block in the box must pass
            // method_26228.
            if (!level.method_8320(pos).method_26228(level, pos)) return false;
        }
        return true;
    }

    @Override
    public boolean method_6888() {
        // Survival uses the current level and box.
        return wouldSurviveAt(method_37908(), method_5829());
    }

    @Override
    protected void method_6895() {
        // Resets the bounding box to the one method_33332 computes.
        method_5857(method_33332());
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        // Stored by name, read back in method_5749.
        tag.method_10582("color", getColor().method_7792());
    }

    @Override
    public void method_5749(class_2487 tag) {
        if (tag.method_10545("TileX")) super.method_5749(tag); // Only read the base data when a position was saved
        // A missing or unknown name falls back to class_1767.field_7952.
        setColor(class_1767.method_7793(tag.method_10558("color"), class_1767.field_7952));
    }
}
