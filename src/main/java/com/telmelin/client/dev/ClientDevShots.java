/*
 * Plays back one hard-coded scene, chosen by a system property, as a timeline of steps that run
 * game commands, apply client-side # directives and save screenshots. init registers two client
 * tick handlers that share static state. One only logs measurements that earlier steps switched
 * on: frame rate samples, a watched zombie's item-use ticks and a nautilus' movement per tick. The
 * other owns the step index and fires each step once it is due. A step's plain commands, @use
 * entries and camera or stage directives go to the integrated server as one task, and serverBusy
 * holds back the next step until that task has finished; the remaining directives act on the
 * client in the same tick, then the optional screenshot is saved, and firing the last step stops
 * the client through method_1592.
 */
package com.telmelin.client.dev;

import com.mojang.blaze3d.platform.GlStateManager;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.client.config.VBEClientConfig;
import com.telmelin.client.config.VBEConfigScreen;
import com.telmelin.client.config.VBEOptions;
import com.telmelin.client.debug.DebugOptionsScreen;
import com.telmelin.client.debug.DebugState;
import com.telmelin.client.debug.LightmapViewer;
import com.telmelin.client.screen.WorldOptionsScreen;
import com.telmelin.client.visual.Renderers;
import com.telmelin.platform.ClientPlatform;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1011;
import net.minecraft.class_1132;
import net.minecraft.class_1143;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1463;
import net.minecraft.class_1642;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_276;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_318;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_404;
import net.minecraft.class_4063;
import net.minecraft.class_4189;
import net.minecraft.class_4288;
import net.minecraft.class_429;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_443;
import net.minecraft.class_446;
import net.minecraft.class_458;
import net.minecraft.class_465;
import net.minecraft.class_490;
import net.minecraft.class_5375;
import net.minecraft.class_5498;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11C;
import org.lwjgl.opengl.GL30C;
import org.lwjgl.system.MemoryUtil;
import org.spongepowered.asm.mixin.MixinEnvironment;

/**
 * Scripted screenshot scenes for development. Enabled with {@code -Dtelmelin.dev.shots=true};
 * the scene is chosen with {@code -Dtelmelin.dev.scene}.
 *
 * <p>Plain entries are run as server commands with op permission, entries starting with {@code #}
 * are client or helper directives, and {@code @use x y z} interacts with a block server-side.
 */
public final class ClientDevShots {
    /**
     * One scheduled action. Only the difference between tick and the previous step's tick is used,
     * as the wait before this step, so steps must be listed in ascending tick order; a tick not
     * above its predecessor makes the step due on the first eligible tick. commands may be empty,
     * and screenshot is a file stem or null for none. A step can carry both, and then the
     * screenshot is taken in the same tick the commands are handed to the server.
     */
    private record Step(int tick, List<String> commands, String screenshot) {}

    /**
     * Default scene, also used for any unknown scene name. The first step forceloads and
     * teleports, so the area is loaded before the room is built 60 ticks later. The room spans x
     * and z 1000 to 1012, with packed ice at y 99 and 106 and air between, and the player stands
     * at 1005.5 101 1001.5 looking into it. The dispenser sits at 1005 100 1004 facing north, and
     * the redstone block placed directly below it at 450 is followed by screenshots 3 and 20 ticks
     * later. The empty step at 480 only ends the run.
     */
    private static final List<Step> ICE_CAVES_STEPS = List.of(
        new Step(40, List.of(
            "gamemode creative @p",
            "forceload add 992 992 1020 1020",
            "tp @p 1005.5 101 1001.5 0 10"
        ), null),
        
        new Step(100, List.of(
            "gamerule doDaylightCycle false",
            "gamerule doMobSpawning false",
            "gamerule doWeatherCycle false",
            "time set noon",
            "weather clear",
            "gamemode creative @p",
            // Ice cave room
            "fill 1000 99 1000 1012 99 1012 minecraft:packed_ice",
            "fill 1000 106 1000 1012 106 1012 minecraft:packed_ice",
            "fill 1000 100 1000 1012 105 1012 minecraft:air",
            // Icicles
            "setblock 1004 105 1006 minecraft:icicle[vertical_direction=down,thickness=base,attached=true]",
            "setblock 1004 104 1006 minecraft:icicle[vertical_direction=down,thickness=middle]",
            "setblock 1004 103 1006 minecraft:icicle[vertical_direction=down,thickness=frustum]",
            "setblock 1004 102 1006 minecraft:icicle[vertical_direction=down,thickness=tip]",
            "setblock 1006 100 1006 minecraft:icicle[vertical_direction=up,thickness=base,attached=true]",
            "setblock 1006 101 1006 minecraft:icicle[vertical_direction=up,thickness=frustum]",
            "setblock 1006 102 1006 minecraft:icicle[vertical_direction=up,thickness=tip]",
            "setblock 1008 105 1006 minecraft:icicle[vertical_direction=down,thickness=base,attached=true]",
            "setblock 1008 104 1006 minecraft:icicle[vertical_direction=down,thickness=frustum]",
            "setblock 1008 103 1006 minecraft:icicle[vertical_direction=down,thickness=tip_merge]",
            "setblock 1008 102 1006 minecraft:icicle[vertical_direction=up,thickness=tip_merge]",
            "setblock 1008 101 1006 minecraft:icicle[vertical_direction=up,thickness=frustum]",
            "setblock 1008 100 1006 minecraft:icicle[vertical_direction=up,thickness=base,attached=true]",
            // Ice crystals
            "setblock 1002 100 1006 minecraft:ice_crystal[facing=up]",
            "setblock 1003 100 1007 minecraft:ice_crystal[facing=up]",
            "setblock 1010 105 1007 minecraft:ice_crystal[facing=down]",
            // Frostbites and a freezing zombie
            "summon minecraft:frostbite 1005 100 1008.5 {NoAI:1b,Rotation:[180f,0f],HandItems:[{id:\"minecraft:ice_ball\",count:1}]}",
            "summon minecraft:frostbite 1009.5 100 1008.5 {NoAI:1b,IsBaby:1b,Rotation:[180f,0f]}",
            "summon minecraft:zombie 1002 100 1009 {NoAI:1b,Rotation:[180f,0f],active_effects:[{id:\"minecraft:freezing\",duration:6000}]}",
            "tp @p 1005.5 101 1001.5 0 10",
            "item replace entity @p weapon.mainhand with minecraft:ice_ball 16"
        ), null),
        new Step(200, List.of(), "telmelin_scene"),
        
        new Step(210, List.of(
            "effect give @p minecraft:freezing 60 0 true",
            "tp @p 1005.5 101 1001.5 0 10"
        ), null),
        new Step(390, List.of(), "telmelin_freezing"),
        
        // Hotbar with the new items
        new Step(400, List.of(
            "effect clear @p",
            "gamemode survival @p",
            "give @p minecraft:icicle 4",
            "give @p minecraft:ice_crystal 4",
            "give @p minecraft:frostbite_spawn_egg",
            "give @p minecraft:potion[potion_contents={potion:\"minecraft:freezing\"}]",
            "give @p minecraft:tipped_arrow[potion_contents={potion:\"minecraft:long_freezing\"}] 8"
        ), null),
        new Step(420, List.of(), "telmelin_hotbar"),
        
        // Dispenser shooting snowballs at the player
        new Step(430, List.of(
            "tp @p 1005.5 100 1001.5 0 0",
            "setblock 1005 100 1004 minecraft:dispenser[facing=north]{Items:[{Slot:0b,id:\"minecraft:snowball\",count:16}]}"
        ), null),
        
        new Step(450, List.of("setblock 1005 99 1004 minecraft:redstone_block"), null),
        
        new Step(453, List.of(), "telmelin_snowball"),
        new Step(456, List.of("data get entity @p Motion", "data get entity @p HurtTime"), null),
        new Step(470, List.of(), "telmelin_snowball_after"),

        new Step(480, List.of(), null)
    );

    private static final List<Step> WILDERNESS_STEPS = List.of(
        new Step(40, List.of(
            "gamemode creative @p",
            "gamerule doDaylightCycle false",
            "gamerule doMobSpawning false",
            "gamerule doWeatherCycle false",
            "time set noon",
            "weather clear",
            "forceload add -480 -384 -416 -320"
        ), null),
        new Step(100, List.of("execute positioned -448 0 -352 positioned over motion_blocking_no_leaves run tp @p ~ ~ ~ 30 5"), null),
        new Step(450, List.of(), "telmelin_dappled_ground"),
        new Step(460, List.of(
            "gamemode spectator @p",
            "execute at @p run tp @p ~ ~35 ~-35 0 40"
        ), null),
        new Step(600, List.of(), "telmelin_dappled_air"),
        new Step(610, List.of(
                "gamemode creative @p",
                "forceload add 992 992 1020 1020",
                "tp @p 1005.5 101 1001.5 0 15" 
        ), null),
        new Step(670, List.of(
            "fill 998 99 998 1014 99 1014 minecraft:grass_block",
            "fill 998 100 998 1014 110 1014 minecraft:air",

            // Shelves
            "setblock 1000 100 1006 minecraft:oak_shelf[facing=north]{Items:[{Slot:0b,id:\"minecraft:apple\",count:1},{Slot:1b,id:\"minecraft:golden_dandelion\",count:1},{Slot:2b,id:\"minecraft:book\",count:1}]}",
            "setblock 1001 100 1006 minecraft:poplar_shelf[facing=north]",
            "setblock 1002 100 1006 minecraft:pale_oak_shelf[facing=north]",

            // Copper chests and golem statues
            "setblock 1003 100 1006 minecraft:copper_chest[facing=north]",
            "setblock 1004 100 1006 minecraft:weathered_copper_chest[facing=north]",
            "setblock 1005 100 1006 minecraft:copper_golem_statue[facing=north,copper_golem_pose=standing]",
            "setblock 1006 100 1006 minecraft:exposed_copper_golem_statue[facing=north,copper_golem_pose=sitting]",
            "setblock 1007 100 1006 minecraft:weathered_copper_golem_statue[facing=north,copper_golem_pose=running]",
            "setblock 1008 100 1006 minecraft:oxidized_copper_golem_statue[facing=north,copper_golem_pose=star]",

            // Bed, stairs and slab
            "setblock 1009 100 1007 minecraft:straw_bed[facing=south,part=head]",
            "setblock 1009 100 1006 minecraft:straw_bed[facing=south,part=foot]",
            "setblock 1010 100 1006 minecraft:red_wool_stairs[facing=south]",
            "setblock 1011 100 1006 minecraft:lime_concrete_slab",

            // Flowers, lights and poplar blocks
            "setblock 1000 100 1004 minecraft:golden_dandelion",
            "setblock 1001 100 1004 minecraft:red_shrub",
            "setblock 1002 100 1004 minecraft:poplar_sapling",
            "setblock 1003 100 1004 minecraft:copper_torch",
            "setblock 1004 100 1004 minecraft:copper_lantern",
            "setblock 1005 100 1004 minecraft:potted_golden_dandelion",
            "setblock 1007 100 1004 minecraft:poplar_log",
            "setblock 1007 101 1004 minecraft:poplar_log",
            "setblock 1006 101 1004 minecraft:shelf_mushroom[facing=west]",
            "setblock 1008 100 1004 minecraft:shelf_mushroom[facing=east,age=1]",
            "setblock 1009 100 1004 minecraft:poplar_planks",
            "setblock 1009 101 1004 minecraft:poplar_sign[rotation=8]",
            "setblock 1010 100 1004 minecraft:red_poplar_leaves[persistent=true]",
            "setblock 1011 100 1004 minecraft:orange_poplar_leaves[persistent=true]",
            "setblock 1012 100 1004 minecraft:yellow_poplar_leaves[persistent=true]",

            // Boat and armor stand
            "summon minecraft:poplar_boat 1001.5 100 1009.5",
            "summon minecraft:armor_stand 1009.5 100 1009.5 {Rotation:[180f,0f],ShowArms:1b,HandItems:[{id:\"minecraft:copper_sword\",count:1},{}],ArmorItems:[{id:\"minecraft:copper_boots\",count:1},{id:\"minecraft:copper_leggings\",count:1},{id:\"minecraft:copper_chestplate\",count:1},{id:\"minecraft:copper_helmet\",count:1}]}",

            "tp @p 1005.5 102.5 1000.5 0 25"
        ), null),
        new Step(770, List.of(), "telmelin_wilderness_blocks"),
        
        // Camp structure
        new Step(780, List.of(
                "forceload add 1180 980 1260 1060",
                "place structure minecraft:abandoned_camp_dappled_forest 1220 64 1020",
                "execute positioned 1206 0 1004 positioned over motion_blocking_no_leaves run tp @p ~ ~4 ~ -45 20"
        ), null),
        new Step(900, List.of(), "telmelin_camp"),

        // Maps in the hotbar
        new Step(910, List.of(
            "clear @p",
            "gamemode survival @p",
            "item replace entity @p hotbar.0 with minecraft:filled_map[minecraft:item_name='{\"translate\":\"filled_map.monument\"}']",
            "item replace entity @p hotbar.1 with minecraft:filled_map[minecraft:item_name='{\"translate\":\"filled_map.mansion\"}']",
            "item replace entity @p hotbar.2 with minecraft:filled_map[minecraft:item_name='{\"translate\":\"filled_map.buried_treasure\"}']",
            "item replace entity @p hotbar.3 with minecraft:filled_map[minecraft:item_name='{\"translate\":\"filled_map.dappled_forest_camp_map\"}']",
            "item replace entity @p hotbar.4 with minecraft:filled_map[minecraft:item_name='{\"translate\":\"item.minecraft.buried_ancient_city_map\"}']",
            "item replace entity @p hotbar.5 with minecraft:filled_map",
            "item replace entity @p hotbar.6 with minecraft:map",
            "item replace entity @p hotbar.7 with minecraft:copper_sword",
            "item replace entity @p hotbar.8 with minecraft:copper_chestplate",
            "loot give @p loot minecraft:chests/abandoned_camp_secret_chest"
        ), null),
        new Step(950, List.of(), "telmelin_maps"),

        // Spectator entering a nether portal
        new Step(960, List.of(
            "gamemode spectator @p",
            "fill 1000 101 1020 1003 105 1020 minecraft:obsidian",
            "fill 1001 102 1020 1002 104 1020 minecraft:nether_portal[axis=x]",
            "tp @p 1001.5 102 1017.5 0 0",
            "@use 1001 102 1020"
        ), null),
        new Step(975, List.of(), "telmelin_spectator_nether"),
        // Spectator entering an end portal
        new Step(985, List.of(
            "setblock 1006 101 1020 minecraft:end_portal",
            "@use 1006 101 1020"
        ), null),
        new Step(1060, List.of(
            "execute as @p run data get entity @s Dimension",
            "execute as @p at @s run tp @s ~ ~ ~ 90 30"
        ), "telmelin_spectator_end"),
        new Step(1070, List.of(), null)
    );

    /** Baby mob rows; entries may carry extra NBT in braces. */
    private static final String[][] BABY_ROWS = {
        { "cow", "cow{variant:\"minecraft:cold\"}", "cow{variant:\"minecraft:warm\"}",
            "mooshroom", "mooshroom{Type:\"brown\"}",
            "pig", "pig{variant:\"minecraft:cold\"}", "pig{variant:\"minecraft:warm\"}",
            "chicken", "chicken{variant:\"minecraft:cold\"}",
            "sheep{Color:14b}" },
        { "wolf{Owner:[I;1,2,3,4],CollarColor:11b}",
            "cat{variant:\"minecraft:calico\",Owner:[I;1,2,3,4]}", "ocelot",
            "fox{HandItems:[{id:\"minecraft:sweet_berries\",count:1},{}]}", "fox{Type:\"snow\"}",
            "rabbit", "goat", "panda", "polar_bear", "armadillo", "bee" },
        { "horse{Variant:2}", "donkey", "mule", "skeleton_horse", "zombie_horse",
            "llama", "trader_llama", "camel", "sniffer", "turtle", "strider", "axolotl" },
        { "villager{VillagerData:{type:\"minecraft:desert\",profession:\"minecraft:none\",level:1}}",
            "zombie_villager{ArmorItems:[{},{},{},{id:\"minecraft:carved_pumpkin\",count:1}]}",
            "zombie{ArmorItems:[{},{},{id:\"minecraft:iron_chestplate\",count:1},{id:\"minecraft:iron_helmet\",count:1}],HandItems:[{id:\"minecraft:iron_sword\",count:1},{}]}",
            "husk{ArmorItems:[{id:\"minecraft:leather_boots\",count:1},{id:\"minecraft:golden_leggings\",count:1},{},{}]}",
            "drowned{HandItems:[{id:\"minecraft:trident\",count:1},{}]}",
            "minecraft:frostbite",
            "piglin{ArmorItems:[{},{},{},{id:\"minecraft:golden_helmet\",count:1}],HandItems:[{id:\"minecraft:golden_sword\",count:1},{}]}",
            "zombified_piglin", "hoglin", "zoglin" }
    };

    /**
     * Builds the baby scene: a setup step at 40, then for each row a build step and a screenshot
     * 80 ticks later, with 90 ticks between row starts, and finally an empty closing step. With
     * four rows the builds fall at 100, 190, 280 and 370, the screenshots at 180, 270, 360 and
     * 450, and the closing step at 460. That leaves 10 ticks between each screenshot and the next
     * row's kill and clear.
     */
    private static List<Step> babySteps() {
        List<Step> list = new ArrayList<>();
        // The setup commands run in list order within one server task: a first teleport in the
        // overworld, then gamerules, time and weather, the forceload of 992 992 to 1020 1020, and
        // a final teleport to the camera spot at pitch 18.
        list.add(new Step(40, List.of(
            "execute in minecraft:overworld run tp @p 1006 101.6 996",
            "gamemode spectator @p",
            "gamerule sendCommandFeedback false",
            "gamerule doDaylightCycle false",
            "gamerule doMobSpawning false",
            "time set noon",
            "weather clear",
            "forceload add 992 992 1020 1020",
            "tp @p 1006.5 102.2 996.5 0 18"
        ), null));
        // Timeline position of the current row's build step; the first row starts 60 ticks after
        // setup.
        int tick = 100;
        for(int row = 0 ; row < BABY_ROWS.length ; row++){
            List<String> cmds = new ArrayList<>();
            // Clear the previous row before summoning the next one
            cmds.add("kill @e[type=!player,distance=..40]");
            cmds.add("fill 996 99 1000 1018 99 1010 minecraft:grass_block");
            cmds.add("fill 996 100 1000 1018 108 1010 minecraft:air");
            // Every mob of a row shares y 100 and z 1004.5 and only x changes, so a row's width
            // grows with its entry count.
            for(int i = 0 ; i < BABY_ROWS[row].length ; i++){
                String nbt = BABY_ROWS[row][i];
                // id is the text before the first brace, or the whole entry when it has no brace:
                // cow{variant:"minecraft:cold"} gives cow, and mooshroom stays mooshroom.
                String id  = nbt.contains("{") ? nbt.substring(0, nbt.indexOf('{')) : nbt;
                // The entry's own tags, taken from after the first brace up to but excluding the
                // last character, with a comma appended, so an entry with braces must end in its
                // closing brace. For cow{variant:"minecraft:cold"} this gives
                // variant:"minecraft:cold", with a trailing comma, and an entry without braces
                // gives an empty string.
                String body = nbt.contains("{") ? nbt.substring(nbt.indexOf('{') + 1, nbt.length() - 1) + "," : "";
                // Mobs are 1.6 blocks apart starting at 998.5; the twelfth entry of the third row,
                // i = 11, lands at 1016.1, still inside the cleared area that ends at x 1018.
                double x = 998.5 + i * 1.6;
                // The minecraft: prefix is added only when the id has no colon, so
                // minecraft:frostbite is kept as written. The entry's own tags come first and the
                // fixed ones follow, e.g. summon minecraft:pig 1006.5 100 1004.5
                // {variant:"minecraft:warm",NoAI:1b,Silent:1b,Age:-24000,IsBaby:1b,Rotation:[160f,0f]}
                // for i = 5 of the first row; a tag set in both places appears twice.
                cmds.add("summon " + (id.contains(":") ? id : "minecraft:" + id) + " " + x + " 100 1004.5 {" + body + "NoAI:1b,Silent:1b,Age:-24000,IsBaby:1b,Rotation:[160f,0f]}");
            }
            // The build step carries all of the row's commands, so they run as one server task in
            // list order: kill, floor, air, then the summons.
            list.add(new Step(tick, cmds, null));
            // The screenshot step has no commands; its 80-tick wait starts only after the build
            // task has finished.
            list.add(new Step(tick + 80, List.of(), "telmelin_babies_" + (row + 1)));
            // Advancing by 90 puts the next row's build 10 ticks after this row's screenshot.
            tick += 90;
        }
        // Empty closing step, at 460 for four rows; firing it ends the run.
        list.add(new Step(tick, List.of(), null));
        return list;
    }

    /**
     * Built once during class initialization; like every scene list it has to be declared above
     * STEPS, which reads it.
     */
    private static final List<Step> BABY_STEPS = babySteps();

    /**
     * Item scene: an empty first step at 40, then 20 ticks later a teleport and a series of give
     * commands in creative mode. #inventory opens the inventory on the client at 80, and the
     * screenshot follows 30 ticks later. #close at 120 is the final step, so the run ends in the
     * same tick that #close is handled.
     */
    private static final List<Step> ITEM_STEPS = List.of(
        new Step(40, List.of(), null),
        new Step(60, List.of(
            "execute in minecraft:overworld run tp @p 1006 101.6 996",
            "gamemode creative @p",
            "clear @p",
            "give @p minecraft:straw_bed",
            "give @p minecraft:copper_chest",
            "give @p minecraft:exposed_copper_chest",
            "give @p minecraft:weathered_copper_chest",
            "give @p minecraft:oxidized_copper_chest",
            "give @p minecraft:waxed_copper_chest",
            "give @p minecraft:waxed_oxidized_copper_chest",
            "give @p minecraft:copper_lantern",
            "give @p minecraft:copper_golem_statue",
            "give @p minecraft:oxidized_copper_golem_statue",
            "give @p minecraft:waxed_copper_golem_statue",
            "give @p minecraft:copper_golem_statue[minecraft:block_state={copper_golem_pose:\"star\"}]",
            "give @p minecraft:chest",
            "give @p minecraft:red_bed"
        ), null),
        new Step(80, List.of("#inventory"), null),
        new Step(110, List.of(), "telmelin_items_inventory"),
        new Step(120, List.of("#close"), null)
    );

    /**
     * Debug overlay scene on a small grass pad with one log, where each #style change is followed
     * 25 ticks later by a screenshot. #f3 is a toggle: the first one at 100 shows the overlay and
     * the one at 195 hides it again before the performance profile loads. Each #config: step opens
     * one category screen, and its suffix must name a VBEOptions.Category constant once
     * upper-cased.
     */
    private static final List<Step> DEBUG_STEPS = List.of(
        new Step(40, List.of(
            "execute in minecraft:overworld run tp @p 1006 101.6 996",
            "gamemode creative @p",
            "gamerule sendCommandFeedback false",
            "gamerule doDaylightCycle false",
            "time set noon",
            "weather clear",
            "forceload add 992 992 1020 1020",
            "fill 1000 99 1000 1012 99 1012 minecraft:grass_block",
            "setblock 1006 100 1003 minecraft:oak_log",
            "tp @p 1006.5 101 1000.5 0 25"
        ), null),
        new Step(100, List.of("#style:classic", "#profile:default", "#f3"), null),
        new Step(130, List.of(), "telmelin_f3_1_21_1"),
        new Step(135, List.of("#style:v1_21_9"), null),
        new Step(160, List.of(), "telmelin_f3_1_21_9"),
        new Step(165, List.of("#style:v26_4"), null),
        new Step(190, List.of(), "telmelin_f3_26_4"),
        new Step(195, List.of("#f3", "#profile:performance"), null),
        new Step(220, List.of(), "telmelin_f3_performance_closed"),
        new Step(225, List.of("#profile:default", "#debugoptions"), null),
        new Step(250, List.of(), "telmelin_f3_options"),
        new Step(255, List.of("#config"), null),
        new Step(280, List.of(), "telmelin_config"),
        new Step(285, List.of("#config:gameplay"), null),
        new Step(310, List.of(), "telmelin_config_gameplay"),
        new Step(315, List.of("#config:preview"), null),
        new Step(340, List.of(), "telmelin_config_preview"),
        new Step(345, List.of("#config:visual"), null),
        new Step(370, List.of(), "telmelin_config_visual"),
        new Step(375, List.of("#close"), null)
    );

    /**
     * Vista scene at a fixed time of day. The first screenshot waits 460 ticks after setup, and
     * the next two change only the pitch, from 8 to -25 and then -70. The flight steps move 20
     * blocks east every 10 ticks at y 120, from x 554.7 to 634.7. They then jump 1920 blocks
     * further to 2554.7, and the fade screenshot is taken 60 ticks after that jump.
     */
    private static final List<Step> VISTA_STEPS = List.of(
        new Step(40, List.of(
            "execute in minecraft:overworld run tp @p 554.7 86 -293 2.4 8",
            "gamemode spectator @p",
            "gamerule sendCommandFeedback false",
            "gamerule doDaylightCycle false",
            "time set 1580",
            "weather clear",
            "#clouds"
        ), null),
        new Step(500, List.of(), "telmelin_vista"),
        new Step(510, List.of("tp @p 554.7 86 -293 2.4 -25"), null),
        new Step(570, List.of(), "telmelin_vista_up"),
        new Step(575, List.of("tp @p 554.7 86 -293 2.4 -70"), null),
        new Step(600, List.of(), "telmelin_vista_sky"),
        new Step(605, List.of("weather rain"), null),
        new Step(800, List.of(), "telmelin_vista_rain"),

        // Fly east in steps, then jump far away
        new Step(810, List.of("weather clear", "tp @p 554.7 120 -293 2.4 8"), null),
        new Step(820, List.of("tp @p 574.7 120 -293 2.4 8"), null),
        new Step(830, List.of("tp @p 594.7 120 -293 2.4 8"), null),
        new Step(840, List.of("tp @p 614.7 120 -293 2.4 8"), null),
        new Step(850, List.of("tp @p 634.7 120 -293 2.4 8"), null),
        new Step(870, List.of("tp @p 2554.7 140 -293 2.4 8"), null),
        new Step(930, List.of(), "telmelin_vista_fade"),
        new Step(990, List.of(), null)
    );

    /**
     * Moving-baby scene on a grass pad at y 129, fenced along all four edges from 994 996 to 1020
     * 1014. The NoAI foxes hold fixed poses, while the other babies keep their AI and are made
     * persistent. Screenshots come in pairs (166 and 170, 181 and 184, 227 and 237), so each pair
     * shows the same mobs 3 to 10 ticks apart after a teleport.
     */
    private static final List<Step> BABY_MOVE_STEPS = List.of(
        new Step(40, List.of(
            "execute in minecraft:overworld run tp @p 1006 140 996",
            "gamemode spectator @p",
            "gamerule sendCommandFeedback false",
            "gamerule doDaylightCycle false",
            "gamerule doMobSpawning false",
            "time set noon",
            "weather clear",
            "forceload add 992 992 1020 1020"
        ), null),
        new Step(60, List.of(
            "kill @e[type=!player,distance=..40]",
            "fill 994 129 996 1020 129 1014 minecraft:grass_block",
            "fill 994 130 996 1020 136 1014 minecraft:air",
            "fill 994 130 996 1020 130 996 minecraft:oak_fence",
            "fill 994 130 1014 1020 130 1014 minecraft:oak_fence",
            "fill 994 130 996 994 130 1014 minecraft:oak_fence",
            "fill 1020 130 996 1020 130 1014 minecraft:oak_fence",
            "summon minecraft:fox 1000.5 130 1004.5 {Age:-24000,PersistenceRequired:1b}",
            "summon minecraft:fox 1002.5 130 1004.5 {Age:-24000,Sitting:1b,NoAI:1b,Rotation:[160f,0f]}",
            "summon minecraft:fox 1004.5 130 1004.5 {Age:-24000,Sleeping:1b,NoAI:1b,Rotation:[160f,0f]}",
            "summon minecraft:rabbit 1006.5 130 1004.5 {Age:-24000,PersistenceRequired:1b}",
            "summon minecraft:rabbit 1007.5 130 1004.5 {Age:-24000,PersistenceRequired:1b}",
            "summon minecraft:camel 1010.5 130 1005.5 {Age:-24000,PersistenceRequired:1b}",
            "summon minecraft:armadillo 1013.5 130 1004.5 {Age:-24000,PersistenceRequired:1b}",
            "summon minecraft:sniffer 1016.5 130 1005.5 {Age:-24000,PersistenceRequired:1b}",
            // Small pond for the axolotls
            "fill 1000 129 1008 1004 129 1011 minecraft:water",
            "fill 999 129 1007 1005 128 1012 minecraft:stone replace minecraft:air",
            "summon minecraft:axolotl 1001.5 129.2 1009.5 {Age:-24000,PersistenceRequired:1b}",
            "summon minecraft:axolotl 1006.5 130 1009.5 {Age:-24000,PersistenceRequired:1b}",
            "tp @p 1008.5 134 998 0 30"
        ), null),
        new Step(80, List.of("#hidegui"), null),
        new Step(140, List.of(), "telmelin_babymove_1"),
        new Step(145, List.of("tp @p 1003.5 131.6 1002 0 30"), null),
        new Step(155, List.of(), "telmelin_babymove_foxes"),
        new Step(160, List.of("tp @e[type=minecraft:rabbit,limit=1] 1001.5 130 1003.5",
                              "tp @p 1001.5 131.3 1001.2 0 25"), null),
        new Step(166, List.of(), "telmelin_babymove_rabbit1"),
        new Step(170, List.of(), "telmelin_babymove_rabbit2"),
        new Step(175, List.of("tp @e[type=minecraft:fox,nbt={Sitting:0b,Sleeping:0b},limit=1] 1001.5 130 1004.5",
                              "tp @p 1001.5 131.3 1002.2 0 25"), null),
        new Step(181, List.of(), "telmelin_babymove_foxwalk1"),
        new Step(184, List.of(), "telmelin_babymove_foxwalk2"),
        new Step(190, List.of("tp @p 1011.5 132.5 1000.5 0 25"), null),
        new Step(200, List.of(), "telmelin_babymove_camel"),
        new Step(205, List.of("tp @p 1016.5 133 1000.5 0 30"), null),
        new Step(215, List.of(), "telmelin_babymove_sniffer"),
        new Step(217, List.of("tp @p 1003.5 132.5 1006 0 40"), null),
        new Step(227, List.of(), "telmelin_babymove_axolotl1"),
        new Step(237, List.of(), "telmelin_babymove_axolotl2"),
        new Step(240, List.of(), null)
    );

    /**
     * Initialized by calling cloudSteps, declared below it, which is allowed because cloudSteps
     * reads no static field.
     */
    private static final List<Step> CLOUD_STEPS = cloudSteps();

    /**
     * Cloud benchmark: frame rate samples are logged while the player stands still, then the
     * player is teleported to new ground 60 times, with screenshots before and after.
     */
    private static List<Step> cloudSteps() {
        List<Step> list = new ArrayList<>();
        // #cloudrange:128 can be overridden by the telmelin.dev.cloudrange property, and #novsync
        // and #clouds are applied on the client in the same tick the commands are queued.
        list.add(new Step(40, List.of(
            "execute in minecraft:overworld run tp @p 0 200 0 90 10",
            "gamemode spectator @p",
            "gamerule sendCommandFeedback false",
            "gamerule doDaylightCycle false",
            "time set 1580",
            "weather clear",
            "#clouds",
            "#cloudrange:128",
            "#novsync"
        ), null));
        // Log FPS while standing still
        list.add(new Step(400, List.of("#fps:on"), "telmelin_clouds_start"));
        // Turning #fps off makes the monitoring handler log the mean of the samples gathered since
        // 400 and clear them.
        list.add(new Step(600, List.of("#fps:off"), null));
        // Then teleport repeatedly to new ground
        for (int i = 0; i < 60; i++) {
            // Each teleport is 20 blocks further west: i = 0 gives -20 and i = 59 gives -1200.
            int x = -(i + 1) * 20;
            // Teleports fall every 5 ticks from 610 to 905, while z grows by 7 per step, from 0 to
            // 413, so no two land on the same ground.
            list.add(new Step(610 + i * 5, List.of("tp @p " + x + " 200 " + (i * 7) + " 90 10"), null));
        }
        // Final screenshot 15 ticks after the last teleport at 905.
        list.add(new Step(920, List.of(), "telmelin_clouds_end"));
        // Empty closing step; firing it stops the client.
        list.add(new Step(930, List.of(), null));
        return list;
    }

    /**
     * Same setup as the vista scene, with a single screenshot 910 ticks after it.
     */
    private static final List<Step> VISTA_LATE_STEPS = List.of(
        new Step(40, List.of(
            "execute in minecraft:overworld run tp @p 554.7 86 -293 2.4 8",
            "gamemode spectator @p",
            "gamerule sendCommandFeedback false",
            "gamerule doDaylightCycle false",
            "time set 1580",
            "weather clear",
            "#clouds"
        ), null),
        new Step(950, List.of(), "telmelin_vista_late"),
        new Step(960, List.of(), null)
    );

    /**
     * Scouting scene built from server-side camera directives. #cavecam and #structcam take a
     * namespaced id and then x and z, while #surfacecam takes x and z followed by three more
     * numbers. Each directive is followed by a 400-tick wait before its screenshot, or 200 ticks
     * for the aerial surface shot. The final vista view is reached with a plain teleport.
     */
    private static final List<Step> SCOUT_STEPS = List.of(
        new Step(40, List.of(
            "gamemode spectator @p",
            "gamerule sendCommandFeedback false",
            "gamerule doDaylightCycle false",
            "gamerule doWeatherCycle false",
            "gamerule doMobSpawning false",
            "time set 1000",
            "weather clear",
            "#gui:off",
            "#clouds"
        ), null),
        new Step(60, List.of("#cavecam:minecraft:ice_caves:-256:256"), null),
        new Step(460, List.of(), "scout_icecave"),
        new Step(470, List.of("#surfacecam:-448:-352:2:30:5"), null),
        new Step(870, List.of(), "scout_dappled_ground"),
        new Step(880, List.of("#surfacecam:-448:-392:30:0:30"), null),
        new Step(1080, List.of(), "scout_dappled_air"),
        new Step(1090, List.of("#structcam:minecraft:abandoned_camp:432:64"), null),
        new Step(1490, List.of(), "scout_camp"),
        new Step(1500, List.of("tp @p 554.7 86 -293 2.4 8"), null),
        new Step(1900, List.of(), "scout_vista"),
        new Step(1910, List.of(), null)
    );

    /**
     * Gallery scene. Every command after a #stage places things relative to the first entity
     * tagged vbe_stage, so with no such entity those execute commands run nothing. The last #stage
     * number is 0 for the golem stage and 70 for the baby stage. For the underwater shot the
     * player switches to survival with #gui:on so the HUD is drawn. #f3 is toggled on at 1950 and
     * off again at 2010 just before the debug options open, and #music:on and #music:off bracket
     * the toast and pause screenshots.
     */
    private static final List<Step> GALLERY_STEPS = List.of(
        new Step(40, List.of(
                "gamemode creative @p",
                "gamerule sendCommandFeedback false",
                "gamerule doDaylightCycle false",
                "gamerule doWeatherCycle false",
                "gamerule doMobSpawning false",
                "time set 6000",
                "weather clear",
                "difficulty peaceful",
                "#gui:off",
                "#clouds",
                "execute in minecraft:overworld run tp @p -448 120 -352"
        ), null),
        new Step(60, List.of("#structcam:minecraft:abandoned_camp_dappled_forest:-448:-352", "time set 5000"), null),
        new Step(500, List.of(), "gal_camp"),
        // Stage with copper golems and chests
        new Step(510, List.of("#stage:minecraft:plains:-448:-352:0"), null),
        new Step(560, List.of(
                "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:copper_golem ~-3 ~ ~ {NoAI:1b,Rotation:[180f,0f],weather_state:\"unaffected\",antenna_item:{id:\"minecraft:poppy\",count:1}}",
                "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:copper_golem ~-1 ~ ~ {NoAI:1b,Rotation:[180f,0f],weather_state:\"exposed\",HandItems:[{id:\"minecraft:diamond\",count:1},{}]}",
                "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:copper_golem ~1 ~ ~ {NoAI:1b,Rotation:[180f,0f],weather_state:\"weathered\"}",
                "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:copper_golem ~3 ~ ~ {NoAI:1b,Rotation:[180f,0f],weather_state:\"oxidized\"}",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~-4 ~ ~5 minecraft:copper_chest[facing=north]",
                "execute at @e[tag=vbe_stage,limit=1] run data merge block ~-4 ~ ~5 {Items:[{Slot:0b,id:\"minecraft:emerald\",count:64},{Slot:1b,id:\"minecraft:apple\",count:16}]}",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~4 ~ ~5 minecraft:chest[facing=north]",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~4 ~ ~7 minecraft:chest[facing=north]",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~-1 ~ ~6 minecraft:copper_lantern",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~1 ~ ~6 minecraft:copper_golem_statue[facing=north,copper_golem_pose=sitting]",
                "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:copper_golem ~ ~ ~4",
                "execute at @e[tag=vbe_stage,limit=1] run tp @p ~ ~1.3 ~-5 0 15"
        ), null),
        new Step(700, List.of(), "gal_golems"),
        new Step(710, List.of("execute at @e[tag=vbe_stage,limit=1] run tp @p ~ ~3 ~1 0 45"), null),
        new Step(1050, List.of(), "gal_golem_working"),
        // Stage with baby animals
        new Step(1060, List.of("#stage:minecraft:plains:-448:-352:70"), null),
        new Step(1110, List.of(
            "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:cow ~-6.0 ~ ~ {NoAI:1b,Silent:1b,Age:-24000,Rotation:[180f,0f]}",
            "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:pig ~-4.5 ~ ~ {NoAI:1b,Silent:1b,Age:-24000,Rotation:[180f,0f]}",
            "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:sheep ~-3.0 ~ ~ {Color:0b,NoAI:1b,Silent:1b,Age:-24000,Rotation:[180f,0f]}",
            "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:chicken ~-1.5 ~ ~ {NoAI:1b,Silent:1b,Age:-24000,Rotation:[180f,0f]}",
            "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:wolf ~0.0 ~ ~ {NoAI:1b,Silent:1b,Age:-24000,Rotation:[180f,0f]}",
            "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:fox ~1.5 ~ ~ {NoAI:1b,Silent:1b,Age:-24000,Rotation:[180f,0f]}",
            "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:cat ~3.0 ~ ~ {variant:\"minecraft:calico\",NoAI:1b,Silent:1b,Age:-24000,Rotation:[180f,0f]}",
            "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:rabbit ~4.5 ~ ~ {NoAI:1b,Silent:1b,Age:-24000,Rotation:[180f,0f]}",
            "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:armadillo ~6.0 ~ ~ {NoAI:1b,Silent:1b,Age:-24000,Rotation:[180f,0f]}",
            "execute at @e[tag=vbe_stage,limit=1] run tp @p ~ ~0.6 ~-6 0 10"
        ), null),
        new Step(1250, List.of(), "gal_babies"),
        // Underwater, with the HUD shown for the air bubbles
        new Step(1260, List.of("time set 6000", "#oceancam:minecraft:warm_ocean:-448:-352"), null),
        new Step(1460, List.of("gamemode survival @p", "#gui:on"), null),
        new Step(1640, List.of(), "gal_air_bubbles"),
        // Debug screen and its options
        new Step(1650, List.of("gamemode creative @p", "#surfacecam:-448:-352:2:30:5", "#style:v26_4", "#profile:default"), null),
        new Step(1950, List.of("#f3"), null),
        new Step(2000, List.of(), "gal_f3"),
        new Step(2010, List.of("#f3", "#debugoptions"), null),
        new Step(2050, List.of(), "gal_f3_options"),
        // Music toast, in game and on the pause screen
        new Step(2060, List.of("#close", "#music:on"), null),
        new Step(2120, List.of(), "gal_music_toast"),
        new Step(2300, List.of("#pause"), null),
        new Step(2330, List.of(), "gal_music_pause"),
        new Step(2340, List.of("#close", "#music:off"), null),
        new Step(2350, List.of(), null)
    );

    /**
     * Texture gallery on a stage whose last #stage number is 140. It has a smooth stone floor, a
     * quartz wall at relative z 7, and in front of it redstone parts, nether brick variants, item
     * frames and a horse in dyed leather armor, all placed relative to the vbe_stage entity. The
     * screenshot waits 240 ticks after the build.
     */
    private static final List<Step> GALLERY_TEXTURES_STEPS = List.of(
        new Step(40, List.of(
                "gamemode creative @p",
                "gamerule sendCommandFeedback false",
                "gamerule doDaylightCycle false",
                "gamerule doWeatherCycle false",
                "gamerule doMobSpawning false",
                "time set 6000",
                "weather clear",
                "difficulty peaceful",
                "#gui:off",
                "#clouds",
                "execute in minecraft:overworld run tp @p -448 120 -352"
        ), null),
        new Step(60, List.of("#stage:minecraft:plains:-448:-352:140"), null),
        new Step(110, List.of(
                "execute at @e[tag=vbe_stage,limit=1] run fill ~-6 ~-1 ~1 ~8 ~-1 ~5 minecraft:smooth_stone",
                "execute at @e[tag=vbe_stage,limit=1] run fill ~-6 ~ ~7 ~8 ~3 ~7 minecraft:quartz_block",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~-5 ~ ~6 minecraft:nether_bricks",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~-5 ~1 ~6 minecraft:nether_bricks",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~-4 ~ ~6 minecraft:cracked_nether_bricks",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~-4 ~1 ~6 minecraft:chiseled_nether_bricks",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~-3 ~ ~6 minecraft:red_nether_bricks",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~-3 ~1 ~6 minecraft:red_nether_bricks",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~-4 ~ ~3 minecraft:redstone_block",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~-3 ~ ~3 minecraft:repeater[facing=west]",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~-2 ~ ~3 minecraft:comparator[facing=west]",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~-1 ~ ~3 minecraft:redstone_wall_torch[facing=east]",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~ ~ ~3 minecraft:redstone_torch",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~1 ~ ~3 minecraft:repeater[facing=east]",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~2 ~ ~3 minecraft:comparator[facing=east]",
                "execute at @e[tag=vbe_stage,limit=1] run setblock ~3 ~ ~3 minecraft:redstone_torch[lit=false]",
                "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:item_frame ~-1 ~1 ~6 {Facing:2b,Fixed:1b,Item:{id:\"minecraft:blaze_rod\",count:1}}",
                "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:item_frame ~ ~1 ~6 {Facing:2b,Fixed:1b,Item:{id:\"minecraft:nether_brick\",count:1}}",
                "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:item_frame ~1 ~1 ~6 {Facing:2b,Fixed:1b,Item:{id:\"minecraft:repeater\",count:1}}",
                "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:item_frame ~2 ~1 ~6 {Facing:2b,Fixed:1b,Item:{id:\"minecraft:leather_horse_armor\",count:1}}",
                "execute at @e[tag=vbe_stage,limit=1] run summon minecraft:horse ~5 ~ ~4.5 {NoAI:1b,Tame:1b,Variant:0,Rotation:[90f,0f],body_armor_item:{id:\"minecraft:leather_horse_armor\",count:1,components:{\"minecraft:dyed_color\":{rgb:3949738}}}}",
                "execute at @e[tag=vbe_stage,limit=1] run tp @p ~-1 ~1.4 ~-1 0 22"
        ), null),
        new Step(350, List.of(), "gal_textures"),
        new Step(360, List.of(), null)
    );

    /**
     * Check scene: a pit one block deep with four rabbits in it, and a NoAI parched mob holding a
     * bow beside it. The screenshot comes 70 ticks after the build, then a 1220-tick wait runs
     * before the closing step. sendCommandFeedback is on here, so command results appear in chat.
     */
    private static final List<Step> FIXCHECK_STEPS = List.of(
        new Step(40, List.of(
            "gamemode creative @p",
            "gamerule sendCommandFeedback true",
            "gamerule doDaylightCycle false",
            "time set 6000",
            "weather clear",
            "difficulty easy",
            "time set 6000",
            "execute in minecraft:overworld run tp @p 1000 140 1000",
            "forceload add 976 976 1040 1040"
        ), null),
        new Step(70, List.of(
            "fill 984 129 984 1020 129 1020 minecraft:grass_block",
            "fill 984 130 984 1020 140 1020 minecraft:air",
            // Pit one block deep
            "fill 996 129 1000 1002 129 1006 minecraft:air",
            "fill 996 128 1000 1002 128 1006 minecraft:grass_block",
            "summon minecraft:rabbit 997.5 129 1001.5",
            "summon minecraft:rabbit 1001.5 129 1001.5",
            "summon minecraft:rabbit 997.5 129 1005.5",
            "summon minecraft:rabbit 1001.5 129 1005.5",
            "summon minecraft:parched 1010.5 130 1003.5 {NoAI:1b,Rotation:[180f,0f],HandItems:[{id:\"minecraft:bow\",count:1},{}]}",
            "tp @p 1010.5 131.2 1000.2 0 8",
            "#gui:off"
        ), null),
        new Step(140, List.of(), "fix_parched"),
        new Step(1360, List.of(), null)
    );

    /**
     * Rabbit pit scene. The pit covers x 996 to 1002 and z 1000 to 1006 with its floor at y 128,
     * the same area the #rabbits inside test uses. #rabbits runs every 200 ticks from 200 to 1400,
     * giving seven counts in all.
     */
    private static final List<Step> RABBIT_STEPS = List.of(
        new Step(40, List.of(
                "gamemode spectator @p",
                "gamerule doDaylightCycle false",
                "time set 6000",
                "weather clear",
                "execute in minecraft:overworld run tp @p 1000 140 1000",
                "forceload add 976 976 1040 1040"
        ), null),
        new Step(70, List.of(
            "fill 984 129 984 1020 129 1020 minecraft:grass_block",
            "fill 984 130 984 1020 140 1020 minecraft:air",
            "fill 996 129 1000 1002 129 1006 minecraft:air",
            "fill 996 128 1000 1002 128 1006 minecraft:grass_block",
            // Tagged so that #rabbits finds them
            "summon minecraft:rabbit 997.5 129 1001.5 {Tags:[\"vbe_r\"]}",
            "summon minecraft:rabbit 1001.5 129 1001.5 {Tags:[\"vbe_r\"]}",
            "summon minecraft:rabbit 997.5 129 1005.5 {Tags:[\"vbe_r\"]}",
            "summon minecraft:rabbit 1001.5 129 1005.5 {Tags:[\"vbe_r\"]}",
            "tp @p 999.5 138 997 0 50"
        ), null),
        // Log how many rabbits have left the pit
        new Step(200, List.of("#rabbits"), null),
        new Step(400, List.of("#rabbits"), null),
        new Step(600, List.of("#rabbits"), null),
        new Step(800, List.of("#rabbits"), null),
        new Step(1000, List.of("#rabbits"), null),
        new Step(1200, List.of("#rabbits"), null),
        new Step(1400, List.of("#rabbits"), null),
        new Step(1410, List.of(), null)
    );

    /**
     * Ice checks whose results show up as command feedback, since sendCommandFeedback is true. The
     * scene has a brittle ice platform under a NoAI zombie, a row of ice blocks beside water, a
     * jukebox and a chest loaded with discs, and a drowned in powder snow. That drowned is checked
     * 490 ticks later by testing for a drowned or a zombie within 3 blocks. The last screenshot is
     * taken 300 ticks after a night-vision teleport to a distant spot.
     */
    private static final List<Step> S4_STEPS = List.of(
        new Step(40, List.of(
            "gamemode spectator @p",
            "gamerule doDaylightCycle false",
            "time set 6000",
            "weather clear",
            "gamerule sendCommandFeedback true",
            "forceload add 992 992 1020 1020",
            "fill 994 98 994 1018 99 1018 minecraft:stone",
            "fill 994 100 994 1018 112 1018 minecraft:air",
            "tp @p 1006.5 106 999.5 0 40"
        ), null),
        // Brittle ice platform with a zombie on it, and a row of ice blocks
        new Step(80, List.of(
            "fill 1000 104 1006 1002 104 1008 minecraft:brittle_ice",
            "fill 1000 100 1006 1002 103 1008 minecraft:air",
            "summon minecraft:zombie 1001.5 105 1007.5 {NoAI:1b,PersistenceRequired:1b}",
            "setblock 1005 100 1006 minecraft:blue_ice",
            "setblock 1006 100 1006 minecraft:water",
            "setblock 1008 100 1006 minecraft:ice",
            "setblock 1009 100 1006 minecraft:frosted_ice",
            "setblock 1010 100 1006 minecraft:brittle_ice",
            "setblock 1008 101 1006 minecraft:ice",
            "setblock 1009 101 1006 minecraft:ice",
            "setblock 1010 101 1006 minecraft:ice"
        ), null),
        new Step(110, List.of(), "telmelin_s4_brittle_a"),
        new Step(170, List.of("data get block 1006 100 1006", "execute if block 1006 100 1006 minecraft:brittle_ice"), "telmelin_s4_brittle_b"),
        // Jukebox and chest with music discs
        new Step(180, List.of(
            "setblock 1013 100 1006 minecraft:jukebox",
            "setblock 1013 101 1006 minecraft:chest",
            "item replace block 1013 101 1006 container.3 with minecraft:music_disc_cat",
            "item replace block 1013 101 1006 container.7 with minecraft:music_disc_13",
            "item replace block 1013 100 1006 container.0 with minecraft:music_disc_blocks"
        ), null),
        new Step(220, List.of(
            "item replace block 1013 100 1006 container.0 with minecraft:air"
        ), null),
        new Step(260, List.of(
            "data get block 1013 100 1006",
            "data get block 1013 101 1006 Items"
        ), null),
        // Drowned in powder snow
        new Step(270, List.of(
            "fill 1015 100 1012 1017 102 1014 minecraft:powder_snow",
            "summon minecraft:drowned 1016.5 100 1013.5 {PersistenceRequired:1b}"
        ), null),
        new Step(760, List.of(
            "execute if entity @e[type=minecraft:drowned,x=1016,y=100,z=1013,distance=..3]",
            "execute if entity @e[type=minecraft:zombie,x=1016,y=100,z=1013,distance=..3]",
            "tp @p 1009.5 103.2 1003 0 30"
        ), null),
        new Step(790, List.of(), "telmelin_s4_culling"),
        // Packed ice bricks
        new Step(792, List.of(
            "setblock 1003 100 1012 minecraft:packed_ice",
            "setblock 1004 100 1012 minecraft:packed_ice_bricks",
            "setblock 1005 100 1012 minecraft:chiseled_packed_ice",
            "setblock 1006 100 1012 minecraft:packed_ice_brick_slab",
            "setblock 1007 100 1012 minecraft:packed_ice_brick_stairs[facing=west]",
            "setblock 1008 100 1012 minecraft:packed_ice_brick_wall",
            "setblock 1009 100 1012 minecraft:packed_ice_brick_wall",
            "tp @p 1006.5 102.5 1008 0 25"
        ), null),
        new Step(794, List.of("#hidegui"), null),
        new Step(798, List.of(), "telmelin_s5_bricks"),
        new Step(800, List.of(
            "effect give @p minecraft:night_vision 999 0 true",
            "execute in minecraft:overworld run tp @p 3032 -9 2936"
        ), null),
        new Step(1100, List.of(), "telmelin_s4_crevasse")
    );

    /**
     * Several checks in one scene. The world border is centered at 1006 1006 with size 24, so it
     * spans 994 to 1018, the same square as the stone floor. The enderman starts at 1016.5, just
     * inside that border, and takes four zero-damage arrow hits 10 ticks apart. Its Pos is logged
     * at 260, and in the same task the border is set back to 59999968.
     */
    private static final List<Step> FIXES_STEPS = List.of(
        new Step(40, List.of(
            "gamemode spectator @p",
            "gamerule sendCommandFeedback true",
            "gamerule doDaylightCycle false",
            "time set 6000",
            "forceload add 992 992 1020 1020",
            "fill 994 99 994 1018 99 1018 minecraft:stone",
            "fill 994 100 994 1018 112 1018 minecraft:air",
            "tp @p 1004.5 103 998.5 0 30"
        ), null),
        // Attachments on a honey block that is replaced twice
        new Step(80, List.of(
            "setblock 1000 100 1004 minecraft:honey_block",
            "setblock 999 100 1004 minecraft:wall_torch[facing=west]",
            "setblock 1000 101 1004 minecraft:oak_button[face=floor]",
            "setblock 1001 100 1004 minecraft:stone",
            "setblock 1001 100 1004 minecraft:air",
            "setblock 1000 100 1004 minecraft:slime_block",
            "setblock 1000 100 1004 minecraft:honey_block"
        ), null),
        new Step(100, List.of(
            "execute if block 999 100 1004 minecraft:wall_torch",
            "execute if block 1000 101 1004 minecraft:oak_button"
        ), null),
        // Dispensers with flint and steel next to TNT, and with an armor stand
        new Step(110, List.of(
            "setblock 1004 100 1004 minecraft:dispenser[facing=east]",
            "item replace block 1004 100 1004 container.0 with minecraft:flint_and_steel",
            "setblock 1005 100 1004 minecraft:tnt",
            "setblock 1004 100 1003 minecraft:redstone_block",
            "setblock 1008 100 1004 minecraft:dispenser[facing=east]",
            "item replace block 1008 100 1004 container.0 with minecraft:armor_stand",
            "setblock 1008 100 1003 minecraft:redstone_block"
        ), null),
        new Step(130, List.of(
            "execute if entity @e[type=minecraft:tnt]",
            "execute if entity @e[type=minecraft:armor_stand]",
            "data get block 1004 100 1004 Items"
        ), null),
        // Enderman hit by arrows inside a small world border
        new Step(200, List.of(
            "worldborder center 1006 1006",
            "worldborder set 24",
            "summon minecraft:enderman 1016.5 100 1006.5 {PersistenceRequired:1b}"
        ), null),
        new Step(210, List.of("execute as @e[type=minecraft:enderman] at @s run damage @s 0 minecraft:arrow"), null),
        new Step(220, List.of("execute as @e[type=minecraft:enderman] at @s run damage @s 0 minecraft:arrow"), null),
        new Step(230, List.of("execute as @e[type=minecraft:enderman] at @s run damage @s 0 minecraft:arrow"), null),
        new Step(240, List.of("execute as @e[type=minecraft:enderman] at @s run damage @s 0 minecraft:arrow"), null),
        new Step(260, List.of(
            "data get entity @e[type=minecraft:enderman,limit=1] Pos",
            "worldborder set 59999968"
        ), null),
        new Step(300, List.of(), "telmelin_fixes")
    );

    /**
     * Four NoAI copper golems stand 2 blocks apart from x 1003.5 to 1009.5, one per weather_state.
     * A fifth golem with AI stands between a copper chest holding emeralds and a plain chest. The
     * camera moves above the chests 260 ticks after the first screenshot, and the second
     * screenshot comes 40 ticks later.
     */
    private static final List<Step> GOLEM_STEPS = List.of(
        new Step(40, List.of(
            "execute in minecraft:overworld run tp @p 1006 101.6 996",
            "gamemode creative @p",
            "gamerule sendCommandFeedback false",
            "gamerule doDaylightCycle false",
            "time set noon",
            "weather clear",
            "forceload add 992 992 1020 1020",
            "fill 998 99 998 1014 99 1014 minecraft:polished_andesite",
            "fill 998 100 998 1014 104 1014 minecraft:air",
            "summon minecraft:copper_golem 1003.5 100 1004.5 {NoAI:1b,Rotation:[180f,0f],weather_state:\"unaffected\",antenna_item:{id:\"minecraft:poppy\",count:1}}",
            "summon minecraft:copper_golem 1005.5 100 1004.5 {NoAI:1b,Rotation:[180f,0f],weather_state:\"exposed\",HandItems:[{id:\"minecraft:diamond\",count:1},{}]}",
            "summon minecraft:copper_golem 1007.5 100 1004.5 {NoAI:1b,Rotation:[180f,0f],weather_state:\"weathered\"}",
            "summon minecraft:copper_golem 1009.5 100 1004.5 {NoAI:1b,Rotation:[180f,0f],weather_state:\"oxidized\"}",
            "setblock 1003 100 1009 minecraft:copper_chest[facing=north]",
            "data merge block 1003 100 1009 {Items:[{Slot:0b,id:\"minecraft:emerald\",count:64}]}",
            "setblock 1010 100 1009 minecraft:chest[facing=north]",
            "summon minecraft:copper_golem 1006.5 100 1009.5",
            "tp @p 1006.5 101 999.5 0 15"
        ), null),
        new Step(140, List.of(), "telmelin_copper_golems"),
        new Step(400, List.of("tp @p 1006.5 103 1003.5 0 35"), null),
        new Step(440, List.of(), "telmelin_copper_golem_chests")
    );

    /**
     * UI scene: a row of redstone parts, a row of blocks, a horse in dyed leather armor and six
     * hotbar items, followed by a series of screens each captured 25 ticks after it opens.
     * #inventory and #mouse:hotbar0 share a step, and #inventory is checked before the directive
     * loop, so the inventory is opened before the cursor is placed. #f3 and #lightmap are both
     * toggled on at 275 and off again at 305.
     */
    private static final List<Step> UI_STEPS = List.of(
        new Step(40, List.of(
            "execute in minecraft:overworld run tp @p 1006 101.6 996",
            "gamemode creative @p",
            "gamerule sendCommandFeedback false",
            "gamerule doDaylightCycle false",
            "time set noon",
            "weather clear",
            "forceload add 992 992 1020 1020",
            "fill 998 99 998 1014 99 1014 minecraft:smooth_stone",
            "fill 998 100 998 1014 104 1014 minecraft:air",
            "setblock 1003 100 1001 minecraft:redstone_torch",
            "setblock 1004 100 1001 minecraft:repeater[facing=south]",
            "setblock 1005 100 1001 minecraft:comparator[facing=south]",
            "setblock 1006 100 1001 minecraft:redstone_block",
            "setblock 1007 100 1001 minecraft:repeater[facing=west,powered=true]",
            "setblock 1008 100 1001 minecraft:comparator[facing=west,powered=true]",
            "setblock 1009 100 1001 minecraft:redstone_torch[lit=false]",
            "setblock 1003 100 1004 minecraft:nether_bricks",
            "setblock 1004 100 1004 minecraft:cracked_nether_bricks",
            "setblock 1005 100 1004 minecraft:chiseled_nether_bricks",
            "setblock 1006 100 1004 minecraft:red_nether_bricks",
            "setblock 1007 100 1004 minecraft:iron_block",
            "setblock 1008 100 1004 minecraft:spawner",
            "summon minecraft:horse 1011.5 100 1005.5 {NoAI:1b,Tame:1b,Rotation:[90f,0f],body_armor_item:{id:\"minecraft:leather_horse_armor\",count:1,components:{\"minecraft:dyed_color\":{rgb:3949738}}}}",
            "tp @p 1006.5 101.5 998 0 30",
            "clear @p",
            "give @p minecraft:redstone_torch",
            "give @p minecraft:repeater",
            "give @p minecraft:comparator",
            "give @p minecraft:blaze_rod",
            "give @p minecraft:nether_brick",
            "give @p minecraft:leather_horse_armor"
        ), null),
        new Step(120, List.of(), "telmelin_ui_textures"),
        new Step(122, List.of("gamemode survival @p"), null),
        // Inventory with the cursor over the first hotbar slot
        new Step(125, List.of("#inventory", "#mouse:hotbar0"), null),
        new Step(150, List.of(), "telmelin_ui_slot_highlight"),
        new Step(155, List.of("#pause"), null),
        new Step(180, List.of(), "telmelin_ui_pause"),
        new Step(185, List.of("#worldoptions"), null),
        new Step(210, List.of(), "telmelin_ui_world_options"),
        new Step(215, List.of("#config:interface"), null),
        new Step(240, List.of(), "telmelin_ui_config"),
        new Step(245, List.of("#packs"), null),
        new Step(270, List.of(), "telmelin_ui_packs"),
        new Step(275, List.of("#close", "gamemode creative @p", "#f3", "#lightmap"), null),
        new Step(300, List.of(), "telmelin_ui_lightmap"),
        new Step(305, List.of("#f3", "#lightmap"), null)
    );

    /**
     * Options screens with no world setup. The step handler still needs a player and an integrated
     * server before it does anything. #screen:chat has no case of its own and falls to the default
     * branch.
     */
    private static final List<Step> OPTION_STEPS = List.of(
        new Step(60, List.of("#screen:video"), null),
        new Step(80, List.of(), "telmelin_options_video"),
        new Step(82, List.of("#scroll:video"), null),
        new Step(100, List.of(), "telmelin_options_video2"),
        new Step(105, List.of("#screen:sound"), null),
        new Step(125, List.of(), "telmelin_options_sound"),
        new Step(130, List.of("#screen:controls"), null),
        new Step(150, List.of(), "telmelin_options_controls"),
        new Step(155, List.of("#screen:mouse"), null),
        new Step(175, List.of(), "telmelin_options_mouse"),
        new Step(180, List.of("#screen:accessibility"), null),
        new Step(200, List.of(), "telmelin_options_accessibility"),
        new Step(205, List.of("#screen:chat"), null),
        new Step(225, List.of(), "telmelin_options_chat"),
        new Step(230, List.of("#close"), null)
    );

    /**
     * Spear scene in creative mode. Seven spears and horse armor are given, a horse wears the
     * armor, and a zombie tagged vbe_target stands 3 blocks in front of the player. At 140
     * feedback is turned on and the target's Health is read. The last steps switch camera
     * perspective and open the inventory, and #close at 215 ends the run.
     */
    private static final List<Step> SPEAR_STEPS = List.of(
        new Step(30, List.of(
                "execute in minecraft:overworld run tp @p 1006 120 996",
                "gamemode creative @p",
                "forceload add 992 992 1020 1020"
        ), null),
            new Step(60, List.of(
            "gamerule doDaylightCycle false",
            "time set noon",
            "weather clear",
            "difficulty easy",
            "fill 998 99 998 1014 99 1014 minecraft:smooth_stone",
            "fill 998 100 998 1014 104 1014 minecraft:air",
            "clear @p",
            "give @p minecraft:netherite_spear",
            "give @p minecraft:wooden_spear",
            "give @p minecraft:stone_spear",
            "give @p minecraft:copper_spear",
            "give @p minecraft:iron_spear",
            "give @p minecraft:golden_spear",
            "give @p minecraft:diamond_spear",
            "give @p minecraft:netherite_horse_armor",
            "summon minecraft:horse 1010.5 100 1003.5 {NoAI:1b,Tame:1b,Rotation:[90f,0f],body_armor_item:{id:\"minecraft:netherite_horse_armor\",count:1}}",
            // Target dummy
            "summon minecraft:zombie 1006.5 100 1000.5 {NoAI:1b,PersistenceRequired:1b,Rotation:[180f,0f],Tags:[\"vbe_target\"]}",
            "tp @p 1006.5 100 997.5 0 10"
        ), null),
        new Step(120, List.of(), "telmelin_spear_first_person"),
        new Step(125, List.of("#stab"), null),
        new Step(140, List.of(
            "gamerule sendCommandFeedback true",
            "data get entity @e[tag=vbe_target,limit=1] Health"
        ), null),
        new Step(160, List.of(), "telmelin_spear_after_stab"),
        new Step(165, List.of("#thirdperson"), null),
        new Step(185, List.of(), "telmelin_spear_third_person"),
        new Step(190, List.of("#firstperson", "#inventory"), null),
        new Step(210, List.of(), "telmelin_spear_inventory"),
        new Step(215, List.of("#close"), null)
    );

    /**
     * Mounted mobs on a sandstone floor that is filled only where air was, with the screenshot 270
     * ticks after the build.
     */
    private static final List<Step> MAYHEM_STEPS = List.of(
        new Step(30, List.of(
                "execute in minecraft:overworld run tp @p 1006 120 996",
                "gamemode creative @p",
                "forceload add 992 992 1020 1020"
        ), null),
            new Step(60, List.of(
            "gamerule doDaylightCycle false",
            "time set noon",
            "weather clear",
            "difficulty easy",
            "fill 996 129 996 1016 129 1016 minecraft:smooth_sandstone replace minecraft:air",
            "summon minecraft:parched 1003.5 130 1004.5 {NoAI:1b,Rotation:[180f,0f],HandItems:[{id:\"minecraft:bow\",count:1},{}]}",
            // Mounted mobs
            "summon minecraft:camel_husk 1007.5 130 1006.5 {NoAI:1b,Rotation:[160f,0f],SaddleItem:{id:\"minecraft:saddle\",count:1},Passengers:[{id:\"minecraft:husk\",NoAI:1b,HandItems:[{id:\"minecraft:iron_spear\",count:1},{}]},{id:\"minecraft:parched\",NoAI:1b}]}",
            "summon minecraft:zombie_horse 1012.5 130 1004.5 {NoAI:1b,Tame:1b,Rotation:[200f,0f],body_armor_item:{id:\"minecraft:diamond_horse_armor\",count:1},Passengers:[{id:\"minecraft:zombie\",NoAI:1b,HandItems:[{id:\"minecraft:iron_spear\",count:1},{}]}]}",
            "tp @p 1007.5 130 996.5 0 8"
        ), null),
        new Step(330, List.of(), "telmelin_mayhem_mobs")
    );

    /**
     * Nautilus tank: a sand floor at y 129 over a glass layer at 128, with water from y 130 to
     * 137, all placed only where air was. After the first screenshot the player switches to
     * survival, and the second screenshot follows 25 ticks later.
     */
    private static final List<Step> NAUTILUS_STEPS = List.of(
        new Step(30, List.of(
                "execute in minecraft:overworld run tp @p 1006 120 996",
                "gamemode creative @p",
                "forceload add 992 992 1020 1020"
        ), null),
            new Step(60, List.of(
            "gamerule doDaylightCycle false",
            "time set noon",
            "weather clear",
            "difficulty easy",
            // Water tank
            "fill 996 129 996 1016 129 1016 minecraft:sand replace minecraft:air",
            "fill 995 128 995 1017 128 1017 minecraft:glass replace minecraft:air",
            "fill 996 130 996 1016 137 1016 minecraft:water replace minecraft:air",
            "summon minecraft:nautilus 1003.5 131 1005.5 {NoAI:1b,Tame:1b,Rotation:[160f,0f],saddled:1b,body_armor_item:{id:\"minecraft:diamond_nautilus_armor\",count:1}}",
            "summon minecraft:nautilus 1006.5 131 1003.5 {NoAI:1b,Age:-24000,Rotation:[180f,0f]}",
            "summon minecraft:zombie_nautilus 1009.5 131 1005.5 {NoAI:1b,Rotation:[200f,0f],Passengers:[{id:\"minecraft:drowned\",NoAI:1b,HandItems:[{id:\"minecraft:trident\",count:1},{}]}]}",
            "summon minecraft:zombie_nautilus 1013.5 131 1006.5 {NoAI:1b,Rotation:[220f,0f],variant:\"minecraft:warm\"}",
            "tp @p 1008 132 997 0 10"
        ), null),
        new Step(330, List.of(), "telmelin_nautilus"),
        new Step(335, List.of("gamemode survival @p"), null),
        new Step(358, List.of("#waypoints"), null),
        new Step(360, List.of(), "telmelin_locator_bar")
    );

    /**
     * Teleports into the end dimension, kills the ender dragon 40 ticks later, and takes the last
     * screenshot at 160.
     */
    private static final List<Step> END_STEPS = List.of(
        new Step(40, List.of(
                "execute in minecraft:the_end run tp @p 0 90 -60 0 -20",
                "gamemode spectator @p"
        ), null),
        new Step(80, List.of("kill @e[type=minecraft:ender_dragon]"), null),
        new Step(150, List.of("#endflash"), null),
        new Step(160, List.of(), "telmelin_end_flash")
    );

    /**
     * Toggles #occluder between screenshots, so both show the same view 20 ticks after each
     * change; the final step turns it back on.
     */
    private static final List<Step> OCCLUDER_STEPS = List.of(
        new Step(40, List.of(
                "execute in minecraft:overworld run tp @p 0 300 0 90 20",
                "gamemode spectator @p",
                "gamerule doDaylightCycle false",
                "time set 13250",
                "weather clear"
        ), null),
        new Step(200, List.of("#occluder:on"), null),
        new Step(220, List.of(), "telmelin_sky_occluder_on"),
        new Step(225, List.of("#occluder:off"), null),
        new Step(245, List.of(), "telmelin_sky_occluder_off"),
        new Step(250, List.of("#occluder:on"), null)
    );

    /**
     * A tamed nautilus with AI swims in a glass-floored water tank. #trace at 100 starts 150 ticks
     * of distance logging, which ends 10 ticks before the screenshot at 260.
     */
    private static final List<Step> NAUTILUS_MOVE_STEPS = List.of(
        new Step(30, List.of(
            "execute in minecraft:overworld run tp @p 1006 120 996",
            "gamemode spectator @p",
            "forceload add 992 992 1020 1020"
        ), null),
            new Step(60, List.of(
            "gamerule doDaylightCycle false",
            "time set noon",
            "difficulty easy",
            "fill 990 129 990 1022 129 1022 minecraft:glass replace minecraft:air",
            "fill 990 130 990 1022 140 1022 minecraft:water replace minecraft:air",
            "summon minecraft:nautilus 1006.5 134 1006.5 {Tame:1b}",
            "tp @p 1006 136 994 0 20"
        ), null),
        // Log the nautilus' distance moved per tick
        new Step(100, List.of("#trace"), null),
        new Step(260, List.of(), "telmelin_nautilus_move")
    );

    /**
     * Client ticks of tracing still left; set to 150 by #trace and counted down by the monitoring
     * handler.
     */
    private static int traceTicks;
    /**
     * Position of the traced nautilus at the previous sample; null until the first sample, so
     * nothing is logged then, and it is kept after tracing stops.
     */
    private static double[] lastTrace;

    /**
     * Second spear scene. The player stabs, then #use and #sprint hold three key bindings for 30
     * ticks, until #sprintcheck logs the state and releases the two movement keys; #release later
     * lets go of the use key. A NoAI zombie is then driven directly with #zombieuse,
     * #zombierelease and #zombiestab. Finally it is replaced by a zombie with AI and a villager 14
     * blocks away along both x and z, while #watchzombie starts counting the zombie's item use.
     */
    private static final List<Step> SPEAR2_STEPS = List.of(
        new Step(30, List.of(
            "execute in minecraft:overworld run tp @p 1006 140 996",
            "gamemode creative @p",
            "forceload add 992 992 1036 1036"
        ), null),
            new Step(60, List.of(
            "gamerule doDaylightCycle false",
            "time set noon",
            "weather clear",
            "difficulty easy",
            "gamerule sendCommandFeedback false",
            "fill 990 129 990 1030 129 1030 minecraft:smooth_stone replace minecraft:air",
            "clear @p",
            "give @p minecraft:iron_spear",
            "tp @p 1006.5 130 996.5 0 5"
        ), null),
        new Step(90, List.of("#hidegui"), null),
        new Step(100, List.of("#stab"), null),
        new Step(105, List.of(), "telmelin_spear_stab_mid"),
        // Charge while sprinting
        new Step(140, List.of("#use", "#sprint"), null),
            new Step(170, List.of("#sprintcheck"), "telmelin_spear_charge_first"),
            new Step(175, List.of("#thirdperson"), null),
            new Step(185, List.of(), "telmelin_spear_charge_third"),
        // Zombie holding a spear
        new Step(190, List.of("#release", "#firstperson", "gamemode spectator @p",
            "summon minecraft:zombie 1010.5 130 1004.5 {NoAI:1b,PersistenceRequired:1b,Rotation:[-90f,0f],HandItems:[{id:\"minecraft:iron_spear\",count:1},{}],ArmorItems:[{},{},{},{id:\"minecraft:iron_helmet\",count:1}]}",
            "tp @p 1010.5 131.2 1001.3 0 10"), null),
        new Step(215, List.of(), "telmelin_spear_zombie_hold"),
        new Step(220, List.of("#zombieuse"), null),
            new Step(235, List.of(), "telmelin_spear_zombie_raise"),
       new Step(275, List.of(), "telmelin_spear_zombie_charge"),
        new Step(280, List.of("#zombierelease"), null),
         new Step(290, List.of("#zombiestab"), null),
        new Step(293, List.of(), "telmelin_spear_zombie_stab"),
        // Zombie with AI and a villager to chase
        new Step(300, List.of("kill @e[type=minecraft:zombie]",
            "summon minecraft:villager 1022.5 130 1022.5 {NoAI:1b}",
            "summon minecraft:zombie 1008.5 130 1008.5 {PersistenceRequired:1b,HandItems:[{id:\"minecraft:iron_spear\",count:1},{}],ArmorItems:[{},{},{},{id:\"minecraft:iron_helmet\",count:1}]}",
            "tp @p 1012 134 1000 30 25", "#watchzombie"), null),
        new Step(440, List.of(), "telmelin_spear_zombie")
    );

    /**
     * -1 means off; #watchzombie sets it to 0, and from then on each client tick adds one whenever
     * the first zombie found reports method_6115 true.
     */
    private static int zombieUseTicks = -1;
    /**
     * Set by #fps:on and cleared by #fps:off.
     */
    private static boolean fpsLog;
    /**
     * Frame rate samples gathered since #fps:on; only the client tick thread reads or changes
     * them.
     */
    private static final List<Integer> fpsSamples = new ArrayList<>();

    /**
     * Scene lookup by exact, case-sensitive name. String.valueOf turns a missing property into the
     * text null, which, like any unknown name, selects the ice cave scene. Every list named here
     * must be declared above this field, because static fields initialize in source order and a
     * list declared below would still be null.
     */
    private static final List<Step> STEPS = switch(String.valueOf(System.getProperty("telmelin.dev.scene"))){
        case "wilderness" -> WILDERNESS_STEPS;
        case "gallery" -> GALLERY_STEPS;
        case "scout" -> SCOUT_STEPS;
        case "debug" -> DEBUG_STEPS;
        case "vista" -> VISTA_STEPS;
        case "clouds" -> CLOUD_STEPS;
        case "babymove" -> BABY_MOVE_STEPS;
        case "babies" -> BABY_STEPS;
        case "golem" -> GOLEM_STEPS;
        case "ui" -> UI_STEPS;
        case "options" -> OPTION_STEPS;
        case "spears" -> SPEAR_STEPS;
        case "spears2" -> SPEAR2_STEPS;
        case "mayhem" -> MAYHEM_STEPS;
        case "nautilus" -> NAUTILUS_STEPS;
        case "nautilusmove" -> NAUTILUS_MOVE_STEPS;
        case "end" -> END_STEPS;
        case "occluder" -> OCCLUDER_STEPS;
        case "vistalate" -> VISTA_LATE_STEPS;
        case "items" -> ITEM_STEPS;
        case "fixcheck" -> FIXCHECK_STEPS;
        case "rabbits" -> RABBIT_STEPS;
        case "s4" -> S4_STEPS;
        case "fixes" -> FIXES_STEPS;
        case "galtex" -> GALLERY_TEXTURES_STEPS;
        default -> ICE_CAVES_STEPS;
    };

    /**
     * Client ticks counted only while a player and an integrated server exist; time before that
     * does not count toward any step.
     */
    private static int ticksInWorld;
    /**
     * Set on the client thread when a step's server task is queued, and cleared by that task on
     * the server thread; the two threads share it, hence the atomic type.
     */
    private static final AtomicBoolean serverBusy = new AtomicBoolean();
    /**
     * Value of ticksInWorld when the last step fired, or the latest tick seen while the server was
     * busy.
     */
    private static int lastStepTick;
    /**
     * Index of the next step to fire; it equals STEPS.size() once the scene is done.
     */
    private static int nextStep;

    /**
     * Does nothing unless Boolean.getBoolean reports telmelin.dev.shots as true; otherwise it
     * registers the startup audit and both tick handlers.
     */
    public static void init() {

        if(!Boolean.getBoolean("telmelin.dev.shots")) return;
        ClientPlatform.get().onClientStarted(client -> {
            // The audit runs once the client has started, and any Throwable is caught and logged,
            // so a failing audit does not stop the scene.
            try {
                MixinEnvironment.getCurrentEnvironment().audit();
                VanillaBackportExtras.LOGGER.info("[shots] auditor\u00eda de mixins: bien");
            } catch (Throwable t) {
                VanillaBackportExtras.LOGGER.error("[shots] auditor\u00eda de mixins: fallo", t);
            }
        });

        // Monitoring handler; it never touches the step index and only acts on the flags that
        // directives set.
        ClientPlatform.get().onClientTick(client -> {
            // Samples only on ticks where field_1687.method_8510() is a multiple of 20, so there
            // is one sample per 20 of its values.
            if(fpsLog && client.field_1687 != null && client.field_1687.method_8510() % 20 == 0) {
                VanillaBackportExtras.LOGGER.info("[fps] {}", client.method_47599());
                fpsSamples.add(client.method_47599());
            } else if (!fpsLog && !fpsSamples.isEmpty()) {
                // After #fps:off clears the flag, logs the mean once, e.g. samples 240, 250 and
                // 260 give 250.0, and then clears the list so the message does not repeat; the
                // list is never empty at this point.
                VanillaBackportExtras.LOGGER.info("[fps] media quieto: {}", fpsSamples.stream().mapToInt(Integer::intValue).average().orElse(0));
                fpsSamples.clear();
            }
            // Count the ticks the watched zombie spends using its item
            if(zombieUseTicks >= 0 && client.method_1576() != null) client.method_1576().execute(() -> {
                // Runs on the server thread; the box from 990 120 990 to 1036 140 1036 covers the
                // spear arena, and only the first zombie listed is watched.
                class_3218 level = client.method_1576().method_30002();
                List<class_1642> zombies = level.method_18467(class_1642.class, new class_238(990, 120, 990, 1036, 140, 1036));
                if (!zombies.isEmpty() && zombies.get(0).method_6115()) zombieUseTicks++;
                // Logs every 40 values of method_8510, and only once the step at index
                // STEPS.size() - 1 is next; in the second spear scene that holds from the
                // #watchzombie step until the end.
                if (nextStep >= STEPS.size() - 1 && zombieUseTicks >= 0 && client.field_1687.method_8510() % 40 == 0) {
                    VanillaBackportExtras.LOGGER.info("[spear] zombi: ticks cargando={} objetivo={} aldeano vivo={}"
                        , zombieUseTicks, zombies.isEmpty() ? null : zombies.get(0).method_5968()
                        , !level.method_18467(class_1646.class, new class_238(990, 120, 990, 1036, 140, 1036)).isEmpty());
                }
            });
            // Log the distance the nearest nautilus moved since the last tick
            if(traceTicks > 0 && client.field_1687 != null && client.field_1724 != null){
                // Counts down on every tick with a level and a player present, even when no
                // nautilus is found.
                traceTicks--;
                // Searches within 40 blocks around field_1724's box for entities whose registry id
                // path is exactly nautilus, so zombie_nautilus never matches and the first match
                // is traced.
                client.field_1687.method_8390(class_1297.class, client.field_1724.method_5829().method_1014(40),
                                e -> class_7923.field_41177.method_10221(e.method_5864()).method_12832().equals("nautilus"))
                        .stream().findFirst().ifPresent(n -> {
                            // Current position, taken from method_23317, method_23318 and
                            // method_23321.
                            double[] now = { n.method_23317(), n.method_23318(), n.method_23321() };
                            // Logs the straight-line distance from the previous sample with four
                            // decimals; deltas of 0.3, 0 and 0.4 give 0.5000.
                            if(lastTrace != null) VanillaBackportExtras.LOGGER.info("[trace] {}",
                                    String.format(Locale.ROOT, "%.4f",
                                            Math.sqrt(Math.pow(now[0]-lastTrace[0],2)
                                                    +Math.pow(now[1]-lastTrace[1],2)+Math.pow(now[2]-lastTrace[2],2))));
                            // Stored so the next tick measures against this one.
                            lastTrace = now;
                        });
            }
        });
        // Step handler: decides whether the next step is due and, if so, fires it in full within
        // this tick.
        ClientPlatform.get().onClientTick(client -> {
            MinecraftServer server = client.method_1576();
            // Does nothing before a player and an integrated server exist, and nothing once every
            // step has fired.
            if(client.field_1724 == null || server == null || nextStep >= STEPS.size()) return;
            // Counted before the due check, so a first step at tick 40 fires on the 40th counted
            // tick.
            ticksInWorld++;
            // Wait until the previous step's server commands have run
            if(serverBusy.get()) { lastStepTick = ticksInWorld; return; }

            Step step = STEPS.get(nextStep);
            // The wait a step needs is its tick minus the previous step's tick, with 0 as the base
            // for the first; steps at 40 and 100 need 40 ticks and then 60. Because lastStepTick
            // is refreshed on every busy tick, that wait is counted from the last tick the
            // previous server task was seen unfinished, not from when it was queued.
            int previousTick = nextStep == 0 ? 0 : STEPS.get(nextStep - 1).tick;
            // Step ticks are relative to the previous step
            if (ticksInWorld - lastStepTick < step.tick - previousTick) return;

            // Advanced before any directive runs, so the end check below sees STEPS.size() when
            // this is the last step.
            nextStep++;
            lastStepTick = ticksInWorld;
            // Steps without commands queue no server task; serverBusy is already clear here, and
            // stays that way.
            if(!step.commands.isEmpty()) {
                // Set before queuing, so the next client tick already sees the server as busy even
                // if the task has not started yet.
                serverBusy.set(true);
                // All of the step's server work runs as one task in list order; the client
                // directives of the same step are handled below without waiting for it.
                server.execute(() -> {
                    // The first entry of method_14571() is the player used for every command and
                    // directive in the task.
                    class_3222 player = server.method_3760().method_14571().get(0);
                    for(String cmd : step.commands){
                        // #surfacecam:x:z:a:b:c is split on colons into six parts;
                        // #surfacecam:-448:-352:2:30:5 gives -448, -352 and 2 as doubles and 30
                        // and 5 as floats, and minus signs survive because only colons split.
                        if(cmd.startsWith("#surfacecam:")){
                            String[] parts = cmd.split(":");
                            GalleryTools.surfaceCamera(player, Double.parseDouble(parts[1]),
                                Double.parseDouble(parts[2]), Double.parseDouble(parts[3]),
                                Float.parseFloat(parts[4]), Float.parseFloat(parts[5]));
                            continue;
                        }
                        // The id is rebuilt from the two colon-split halves;
                        // #stage:minecraft:plains:-448:-352:70 gives minecraft:plains, -448, -352
                        // and 70.
                        if(cmd.startsWith("#stage:")){
                            String[] parts = cmd.split(":");
                            GalleryTools.stage(player, parts[1] + ":" + parts[2],
                                Integer.parseInt(parts[3]), Integer.parseInt(parts[4]), Integer.parseInt(parts[5]));
                            continue;
                        }
                        // Same layout without the last number:
                        // #oceancam:minecraft:warm_ocean:-448:-352 gives minecraft:warm_ocean,
                        // -448 and -352.
                        if(cmd.startsWith("#oceancam:")){
                            String[] parts = cmd.split(":");
                            GalleryTools.oceanCamera(player, parts[1] + ":" + parts[2],
                                Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
                            continue;
                        }
                        // Both take the ns:path:x:z layout, e.g.
                        // #cavecam:minecraft:ice_caves:-256:256 gives minecraft:ice_caves, -256
                        // and 256; a malformed number throws NumberFormatException inside the
                        // server task.
                        if(cmd.startsWith("#cavecam:") || cmd.startsWith("#structcam:")){
                            String[] parts = cmd.split(":");
                            String id = parts[1] + ":" + parts[2];
                            int x = Integer.parseInt(parts[3]), z = Integer.parseInt(parts[4]);
                            // The prefix alone chooses between caveCamera and structureCamera;
                            // both receive the same arguments.
                            if(cmd.startsWith("#cavecam:"))
                                GalleryTools.caveCamera(player, id, x, z);
                            else GalleryTools.structureCamera(player, id, x, z);
                            continue;
                        }
                        // Other # directives are handled on the client
                        if(cmd.startsWith("#")) continue;
                        // Right-click the block at the given position
                        if(cmd.startsWith("@use ")){
                            // The text after the five-character prefix is split on single spaces,
                            // so @use 1001 102 1020 targets block 1001 102 1020, and exactly three
                            // integers are expected.
                            String[] xyz=cmd.substring(5).split(" ");
                            class_2338 pos=new class_2338(Integer.parseInt(xyz[0]),Integer.parseInt(xyz[1]),Integer.parseInt(xyz[2]));
                            class_1269 result=player.field_13974.method_14262(player,player.method_51469(),class_1799.field_8037,class_1268.field_5808,new class_3965(class_243.method_24953(pos), class_2350.field_11036,pos,false));
                            // The class_1269 result is logged next to the command text, so the
                            // outcome of each interaction can be read from the log.
                            VanillaBackportExtras.LOGGER.info("[shots] {} -> {}",cmd, result);
                            continue;
                        }
                        // Everything else runs as a command from the player's method_5671()
                        // source, passed through method_9206(4).
                        server.method_3734().method_44252(player.method_5671().method_9206(4), cmd);
                    }
                    // Cleared only after the whole loop finishes; an exception from any entry
                    // leaves it set, the step handler then waits on every tick, and no later step
                    // fires.
                    serverBusy.set(false);
                });
            }
            // Checked each time a step fires: when method_29504 is true, method_7331 is called and
            // method_1507(null) clears the screen before the step's own directives run.
            if(client.field_1724.method_29504()){
                client.field_1724.method_7331();
                client.method_1507(null);
            }
            // #inventory wins over #close when a step has both, and both are checked before the
            // loop, so they act before any other directive of the same step.
            if(step.commands.contains("#inventory")){
                client.method_1507(new class_490(client.field_1724));
            } else if (step.commands.contains("#close")) {
                client.method_1507(null);
            }
            // Directives are applied in list order, and one listed twice acts twice. Plain
            // commands, @use entries, server-side directives and unhandled # entries match no
            // branch here and change nothing. Flag directives read their suffix: #gui:off sets
            // field_1842 true and #gui:on sets it false, #occluder:on sets previewSkyOccluder
            // true, #fps:on sets fpsLog true, and #style:v26_4 stores v26_4 as debugScreen.
            for(String command : step.commands) {
                // #cloudrange:128 stores 128 unless the telmelin.dev.cloudrange property holds an
                // integer such as 256, which then wins. #config:gameplay upper-cases its suffix
                // with Locale.ROOT to GAMEPLAY for VBEOptions.Category.valueOf, which throws on an
                // unknown name. #music:on sets the class_3419.field_15253 volume to 0.01 before
                // calling method_4858, while #music:off calls method_4859 first and then sets the
                // volume to 0.
                if(command.equals("#f3")) client.method_53526().method_53539();
                else if(command.startsWith("#style:")) VBEClientConfig.get().debugScreen = command.substring(7);
                else if(command.startsWith("#profile:")) DebugState.loadProfile(command.substring(9));
                else if(command.startsWith("#screen:")){
                    class_315 o = client.field_1690;
                    // Each options screen gets a new class_429 as its parent, built with a null
                    // parent of its own, not the screen that was open.
                    class_429 parent = new class_429(null, o);
                    // The text after #screen: picks the class; any unlisted name, chat included,
                    // gets class_404.
                    class_437 next = switch (command.substring(8)) {
                        // When Renderers.sodium() is true, the video screen comes from sodiumVideo
                        // instead of class_446.
                        case "video" -> Renderers.sodium() ? sodiumVideo(parent) : new class_446(parent, client, o);
                        case "sound" -> new class_443(parent, o);
                        case "controls" -> new class_458(parent, o);
                        case "mouse" -> new class_4288(parent, o);
                        case "accessibility" -> new class_4189(parent, o);
                        default -> new class_404(parent, o);
                    };
                    // The chosen screen is handed to method_1507 and stays until a later #screen:
                    // or #close replaces it.
                    client.method_1507(next);
                }
                else if(command.startsWith("#scroll:")){
                    // Sends a scroll of -10 to the open screen at half its field_22789 and
                    // field_22790, i.e. at its middle; with no open screen nothing happens, and
                    // the suffix after #scroll: is not read.
                    if(client.field_1755 != null) client.field_1755.method_25401(client.field_1755.field_22789/2.0, client.field_1755.field_22790/2.0, 0, -10);
                }
                else if(command.equals("#config")) client.method_1507(new VBEConfigScreen(null));
                else if(command.startsWith("#config:")) client.method_1507(new VBEConfigScreen.CategoryScreen(null, VBEOptions.Category.valueOf(command.substring(8).toUpperCase(Locale.ROOT))));
                else if(command.equals("#packs")) client.method_1507(new class_5375(client.method_1520(), p->{}, client.method_1479(), class_2561.method_43471("resourcePack.title")));
                else if(command.equals("#lightmap")) LightmapViewer.toggle();
                else if(command.equals("#thirdperson")) client.field_1690.method_31043(class_5498.field_26666);
                else if(command.equals("#firstperson")) client.field_1690.method_31043(class_5498.field_26664);
                else if(command.startsWith("#occluder:")) VBEClientConfig.get().previewSkyOccluder = command.endsWith(":on");
                else if(command.equals("#trace")) { traceTicks = 150; }
                else if(command.equals("#use")) {
                    // Marks field_1904 pressed and also calls method_2919 with the main hand right
                    // away; the key stays pressed until #release.
                    client.field_1690.field_1904.method_23481(true);
                    client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
                }
                else if(command.equals("#release")){
                    // Undoes #use: the key is marked released and method_2897 is called for the
                    // player.
                    client.field_1690.field_1904.method_23481(false);
                    client.field_1761.method_2897(client.field_1724);
                }
                else if(command.equals("#sprint")) { client.field_1690.field_1894.method_23481(true); client.field_1690.field_1867.method_23481(true); }
                else if(command.equals("#sprintcheck")) {
                    // Logs method_6115, method_5624, and method_37267 of method_18798 times 20 to
                    // two decimals, so 0.28 gives 5.60; only after logging are the two keys that
                    // #sprint pressed released.
                    VanillaBackportExtras.LOGGER.info("[spear] cargando={} corriendo={} velocidad={}", client.field_1724.method_6115(), client.field_1724.method_5624(), String.format(Locale.ROOT, "%.2f", client.field_1724.method_18798().method_37267() * 20));
                    client.field_1690.field_1894.method_23481(false);
                    client.field_1690.field_1867.method_23481(false);
                }
                else if(command.startsWith("#cloudrange:")) VBEClientConfig.get().cloudRange = Integer.getInteger("telmelin.dev.cloudrange", Integer.parseInt(command.substring("#cloudrange:".length())));
                else if(command.equals("#novsync")) { client.field_1690.method_42433().method_41748(false); client.field_1690.method_42524().method_41748(260); }
                else if(command.startsWith("#fps:")) fpsLog = command.endsWith(":on");
                else if(command.startsWith("#gui:")) client.field_1690.field_1842 = command.endsWith(":off");
                else if(command.equals("#music:on")) { client.field_1690.method_45578(class_3419.field_15253).method_41748(0.01); client.method_1538().method_4858(class_1143.field_5586); }
                else if(command.equals("#music:off")) { client.method_1538().method_4859(); client.field_1690.method_45578(class_3419.field_15253).method_41748(0.0); }
                else if(command.equals("#rabbits") && client.method_1576() != null) {
                    // Counted on the server thread from the rabbits the server holds.
                    class_1132 server2 = client.method_1576();
                    server2.execute(() -> {
                        // Count tagged rabbits outside the pit
                        int out = 0;
                        StringBuilder where = new StringBuilder();
                        // Only rabbits tagged vbe_r inside 970 120 970 to 1030 140 1030 are
                        // counted, so untagged rabbits never affect the result.
                        for(class_1463 r : server2.method_30002().method_8390(class_1463.class,
                                new class_238(970, 120, 970, 1030, 140, 1030),
                                e -> e.method_5752().contains("vbe_r"))){
                            // Inside means block columns x 996 to 1002 and z 1000 to 1006, written
                            // as half-open ranges, with y below 129.9, i.e. still down in the pit;
                            // 997.5 129.0 1001.5 is inside, while 1004.2 130.0 1001.5 counts as
                            // out.
                            boolean inside = r.method_23317() >= 996 && r.method_23317() < 1003 && r.method_23321() >= 1000 && r.method_23321() < 1007 && r.method_23318() < 129.9;
                            if(!inside) out++;
                            where.append(String.format(Locale.ROOT, " (%.1f %.1f %.1f)", r.method_23317(), r.method_23318(), r.method_23321()));
                        }
                        // The total of 4 in the message is fixed text, matching the four tagged
                        // rabbits the rabbit scene summons; each rabbit's position follows, with
                        // one decimal.
                        VanillaBackportExtras.LOGGER.info("[conejos] fuera del hoyo: {} de 4{}", out, where);
                    });
                }
                else if(command.equals("#hidegui")) client.field_1705.method_1743().method_1808(false);
                // Drive the spear zombies directly on the integrated server
                else if(command.startsWith("#zombie") && client.method_1576() != null) client.method_1576().execute(() -> {
                    // Covers #zombieuse, #zombierelease and #zombiestab. The task captures the
                    // command text, and every zombie in the arena box gets the same call on the
                    // server thread. Without an integrated server this branch is skipped, and no
                    // later branch matches these names.
                    List<class_1642> zombies = client.method_1576().method_30002().method_18467(class_1642.class, new class_238(990, 120, 990, 1036, 140, 1036));
                    for(class_1642 zombie : zombies) switch (command) {
                        case "#zombieuse" -> zombie.method_6019(class_1268.field_5808);
                        case "#zombierelease" -> zombie.method_6021();
                        case "#zombiestab" -> zombie.method_23667(class_1268.field_5808, true);
                        // Any other text starting with #zombie reaches this empty case and changes
                        // nothing.
                        default -> {}
                    }
                });
                else if(command.equals("#watchzombie")) zombieUseTicks = 0;
                else if(command.equals("#pause")) client.method_1507(new class_433(true));
                else if(command.equals("#worldoptions")) client.method_1507(new WorldOptionsScreen(new class_433(true)));
                // Put the cursor over the first hotbar slot of the open container screen
                else if(command.equals("#mouse:hotbar0")) {
                    // Acts only when the open screen is a class_465; with any other screen, or
                    // none, the cursor stays where it is.
                    class_437 current = client.field_1755;
                    if(current instanceof class_465<?> handled) {
                        // Scale from method_4495, used to turn scaled screen units into window
                        // pixels.
                        double scale = client.method_22683().method_4495();
                        // x = (width - 176) / 2 + 16 in scaled units; a width of 427 gives 125.5 +
                        // 16 = 141.5.
                        double x = (handled.field_22789 - 176) / 2.0 + 8 + 8;
                        // y = (height - 166) / 2 + 150; a height of 240 gives 37 + 150 = 187.
                        double y = (handled.field_22790 - 166) / 2.0 + 142 + 8;
                        // Multiplied by the scale before moving the cursor, so with scale 3 the
                        // example above lands at 424.5, 561 in window pixels.
                        GLFW.glfwSetCursorPos(client.method_22683().method_4490(), x * scale, y * scale);
                    }
                }
                else if(command.equals("#debugoptions")) client.method_1507(new DebugOptionsScreen(null));
            }
            // #clouds is applied after the loop: method_42528 is set to class_4063.field_18164 and
            // method_42503 to 12.
            if(step.commands.contains("#clouds")){
                client.field_1690.method_42528().method_41748(class_4063.field_18164);
                client.field_1690.method_42503().method_41748(12);
            }
            // Taken in the same tick the step fires, after its client directives, without waiting
            // for its server task.
            if(step.screenshot != null){
                saveScreenshot(client, step.screenshot);
            }
            // Runs only once, on the tick the last step fires, since the guard at the top returns
            // as soon as nextStep reaches the size.
            if(nextStep == STEPS.size()) {
                VanillaBackportExtras.LOGGER.info("[shots] terminado");
                // Stops through class_310.method_1551(), not the handler's client argument, after
                // saveScreenshot has returned.
                class_310.method_1551().method_1592();
            }
        }
        );
    }

    /** Sodium's video settings screen, looked up reflectively. */
    private static class_437 sodiumVideo(class_437 parent) {
        // Called only when Renderers.sodium() is true; any reflective failure, such as the class
        // being absent, becomes an IllegalStateException on the client thread.
        try {
            Class<?> factory = Class.forName("net.caffeinemc.mods.sodium.client.gui.VideoSettingsScreen");
            // createScreen is looked up by its single class_437 parameter, invoked statically with
            // the parent, and its result is cast to class_437.
            return (class_437) factory.getMethod("createScreen", class_437.class).invoke(null, parent);
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }

    /**
     * Writes the current frame to a PNG named after the step, or hands it to class_318 when
     * running on Vulkan.
     */
    private static void saveScreenshot(final class_310 client, String name){
        String sceneTag = System.getProperty("telmelin.dev.tag");
        // A set, non-empty tag is appended after an underscore, e.g. telmelin_scene with tag a
        // becomes telmelin_scene_a.
        if(sceneTag != null && !sceneTag.isEmpty()) name += "_" + sceneTag;
        // With Renderers.vulkan() true, the frame goes to class_318.method_22690, its messages are
        // logged, and the readback below is skipped.
        if(Renderers.vulkan()) {
            class_318.method_22690(client.field_1697, name + ".png", client.method_1522(),
                    message -> VanillaBackportExtras.LOGGER.info("[shots] {}", message.getString()));
            return;
        }
        // Read the main framebuffer back directly and flip it vertically
        class_276 fb = client.method_1522();
        // The size comes from method_22683's method_4489 and method_4506; the framebuffer's own
        // field_1482 and field_1481 are only logged, so the two can be compared.
        int w = client.method_22683().method_4489();
        int h = client.method_22683().method_4506();
        // Image the loop fills; closed in the finally block whether or not the write succeeds.
        class_1011 img = new class_1011(w, h, false);
        // Binds fb.field_1476 as the read framebuffer, so glReadPixels reads from it.
        GlStateManager._glBindFramebuffer(GL30C.GL_READ_FRAMEBUFFER, fb.field_1476);
        // Pack alignment 4 matches the 4-byte RGBA pixels, so rows carry no padding and each is
        // exactly w * 4 bytes.
        GlStateManager._pixelStore(GL11C.GL_PACK_ALIGNMENT, 4);
        // Off-heap buffer of w * h * 4 bytes, e.g. 8,294,400 bytes for 1920 by 1080; it is freed
        // once the pixels are copied.
        ByteBuffer buf = MemoryUtil.memAlloc(w * h * 4);
        // Reads the full w by h area from the origin as unsigned RGBA bytes into buf.
        GL11C.glReadPixels(0, 0, w, h, GL11C.GL_RGBA, GL11C.GL_UNSIGNED_BYTE, buf);
        // method_1235(true) is called on fb once the pixels are in buf.
        fb.method_1235(true);
        // OpenGL returns rows bottom to top, so image row y reads buffer row h - 1 - y.
        for(int y=0;y<h;y++) for(int x=0;x<w;x++){
            // Byte offset of the pixel; for w = 2, h = 2, y = 0 and x = 1 the source row is 1 and
            // i = (1 * 2 + 1) * 4 = 12.
            int i=((h-1-y)*w+x)*4;
            // Masking with 255 turns the signed bytes back into 0 to 255.
            int r=buf.get(i)&255, g=buf.get(i+1)&255, b=buf.get(i+2)&255;
            // Packs red in the low byte and blue at bits 16 to 23 and forces alpha to 255,
            // ignoring the buffer's alpha byte; r 255, g 128, b 0 gives 0xFF0080FF.
            img.method_4305(x,y, 0xFF000000|(b<<16)|(g<<8)|r);
        }
        MemoryUtil.memFree(buf);
        // Saved in the screenshots folder under field_1697; mkdirs creates the folder when needed,
        // and its result is not checked.
        File out=new File(new File(client.field_1697, "screenshots"), name+".png");
        // A write failure is logged with the path and does not stop the scene; img is closed
        // either way.
        try{out.getParentFile().mkdirs();img.method_4325(out);
           VanillaBackportExtras.LOGGER.info("[shots] Saved screenshot as {} ({}x{}, target {}x{})", out.getName(), w, h, fb.field_1482, fb.field_1481);}
        catch(IOException e){VanillaBackportExtras.LOGGER.error("[shots] No se pudo guardar {}", out, e);}finally{img.close();}
    }

    /**
     * Holds only static members; the private constructor keeps it from being instantiated.
     */
    private ClientDevShots(){}
}
