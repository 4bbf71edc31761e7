/*
 * Builds an in-game world options screen in a single column 210 wide under a heading: difficulty
 * with an optional lock, a game rules editor, default and personal game mode cycles, and a
 * commands toggle. Game rule, game mode and command changes are handed to the server through its
 * execute method, so they run on the server thread and not on the screen's. Whether a control is
 * active depends on the hardcore flag and the operator flag, and for commands also on a further
 * server check. The lock goes through a confirmation screen whose answer reaches lockCallback,
 * which relies on the two nullable button fields set during init.
 */
package com.telmelin.client.screen;

import java.util.UUID;

import net.minecraft.class_1132;
import net.minecraft.class_124;
import net.minecraft.class_1267;
import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_347;
import net.minecraft.class_410;
import net.minecraft.class_4185;
import net.minecraft.class_4211;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_5235;
import net.minecraft.class_5244;
import net.minecraft.class_5676;
import net.minecraft.class_7842;
import net.minecraft.class_7849;
import net.minecraft.class_7919;
import net.minecraft.class_8132;
import net.minecraft.class_8667;

import org.jetbrains.annotations.Nullable;

public class WorldOptionsScreen extends class_437
{
    private static final class_2561 TITLE = class_2561.method_43471("options.worldOptions.title");
    private final class_437 lastScreen;
    /**
     * Replaced on every init, so this first instance only covers the time before the first init.
     */
    private class_8132 layout = new class_8132(this);
    @Nullable
    private class_5676<class_1267> difficultyButton;
    @Nullable
    private class_347 lockButton;

    public WorldOptionsScreen(class_437 lastScreen)
    {
        super(TITLE);
        this.lastScreen = lastScreen;
    }

    protected void method_25426()
    {
        // A fresh layout on each init keeps widgets from an earlier init out of the new one.
        this.layout = new class_8132(this);
        this.layout.method_57726(TITLE, this.field_22793);
        class_1132 server = this.field_22787.method_1576();
        class_8667 content = this.layout.method_48999(class_8667.method_52741().method_52735(8));
        class_7842 generalTitle = new class_7842(class_2561.method_43471("options.worldOptions.general.title").method_27695(new class_124[]{class_124.field_1073, class_124.field_1067}), this.field_22793);
        content.method_52740().method_46467();
        content.method_52736(generalTitle);

        // The options column is built only when both client fields and the server are non-null;
        // otherwise the screen shows just the close button.
        if (this.field_22787.field_1687 != null && server != null && this.field_22787.field_1724 != null)
        {
            boolean hardcore = this.field_22787.field_1687.method_28104().method_152();
            // The level 2 permission check gives the operator flag that gates the game rule and
            // game mode controls.
            boolean operator = this.field_22787.field_1724.method_5687(2);
            this.difficultyButton = class_429.method_39486(0, 0, "options.difficulty", this.field_22787);
            this.difficultyButton.method_25358(210);

            // Hardcore worlds have a fixed difficulty, so no lock button is offered
            if (!hardcore)
            {
                // Pressing the lock opens a confirmation whose question names the world's current
                // difficulty, and the answer goes to lockCallback.
                this.lockButton = new class_347(0, 0, (button) ->
                {
                    this.field_22787.method_1507(new class_410(this::lockCallback, class_2561.method_43471("difficulty.lock.title"), class_2561.method_43469("difficulty.lock.question", this.field_22787.field_1687.method_28104().method_207().method_5463())));
                });
                // The lock button's width is taken from the difficulty button, so the two together
                // fill the 210-wide row.
                this.difficultyButton.method_25358(210 - this.lockButton.method_25368());
                this.lockButton.method_1895(this.field_22787.field_1687.method_28104().method_197());
                // Once the world's difficulty is already locked, both the lock and the difficulty
                // buttons start inactive.
                this.lockButton.field_22763 = !this.lockButton.method_1896();
                this.difficultyButton.field_22763 = !this.lockButton.method_1896();

                class_7849 row = new class_7849(210, 0, class_7849.class_7851.field_40789);
                row.method_46495(this.difficultyButton);
                row.method_46495(this.lockButton);
                content.method_52736(row);
            }
            else
            {
                this.difficultyButton.field_22763 = false;
                content.method_52736(this.difficultyButton);
            }
            class_4185 gameRulesButton = class_4185.method_46430(class_2561.method_43471("editGamerule.inGame.button"), (button) ->
            {
                // The editor opens with the server's current rules. A present result is applied on
                // the server thread, and the screen returns here whether or not a result came
                // back.
                this.field_22787.method_1507(new class_5235(server.method_3767().method_27325(), (result) ->
                {
                    result.ifPresent((newRules) ->
                    {
                        server.execute(() ->
                        {
                            server.method_3767().method_27322(newRules, server);
                        });
                    });
                    this.field_22787.method_1507(this);
                }));
            }).method_46432(210).method_46431();
            gameRulesButton.field_22763 = operator && !hardcore;

            // An inactive button gets a tooltip, with the hardcore text taking priority over the
            // generic one.
            if (!gameRulesButton.field_22763)
            {
                gameRulesButton.method_47400(class_7919.method_47407(class_2561.method_43471(hardcore ? "editGamerule.inGame.disabled.hardcore.tooltip" : "editGamerule.inGame.disabled.tooltip")));
            }
            content.method_52736(gameRulesButton);
            // The cycle covers every game mode and starts at the server's current default mode.
            class_5676<class_1934> defaultModeButton = class_5676.method_32606(class_1934::method_32763).method_32624(class_1934.values()).method_32619(server.method_3790()).method_32618((mode) ->
            {
                return class_7919.method_47407(class_2561.method_43471("options.worldOptions.game_mode.tooltip"));
            }).method_32617(0, 0, 210, 20, class_2561.method_43471("options.worldOptions.game_mode"), (button, mode) ->
            {
                server.execute(() ->
                {
                    server.method_3838(mode);
                });
            });
            defaultModeButton.field_22763 = operator && !hardcore;
            content.method_52736(defaultModeButton);
            // Starts at the mode reported by field_1761, or at class_1934.field_9215 when that
            // field is null.
            class_5676<class_1934> personalModeButton = class_5676.method_32606(class_1934::method_32763).method_32624(class_1934.values()).method_32619(this.field_22787.field_1761 != null ? this.field_22787.field_1761.method_2920() : class_1934.field_9215).method_32618((mode) ->
            {
                return class_7919.method_47407(class_2561.method_43471("options.worldOptions.personal_game_mode.tooltip"));
            }).method_32617(0, 0, 210, 20, class_2561.method_43471("options.worldOptions.personal_game_mode"), (button, mode) ->
            {

                // The UUID is read on the client thread, and the player is looked up again on the
                // server thread; if that player has left by then, nothing changes.
                UUID uuid = this.field_22787.field_1724.method_5667();
                server.execute(() ->
                {
                    class_3222 player = server.method_3760().method_14602(uuid);

                    if (player != null)
                    {
                        player.method_7336(mode);
                    }
                });
            });
            personalModeButton.field_22763 = operator && !hardcore;

            if (!personalModeButton.field_22763)
            {
                personalModeButton.method_47400(class_7919.method_47407(class_2561.method_43471("options.worldOptions.game_mode.disabled.operator.tooltip")));
            }
            content.method_52736(personalModeButton);
            // The toggle starts from the server's current command setting.
            class_5676<Boolean> commandsButton = class_5676.method_32613(server.method_3760().method_14579()).method_32618((allow) ->
            {
                return class_7919.method_47407(class_2561.method_43471("options.worldOptions.allow_commands.tooltip"));
            }).method_32617(0, 0, 210, 20, class_2561.method_43471("selectWorld.allowCommands"), (button, allow) ->
            {
                server.execute(() ->
                {
                    server.method_3760().method_14607(allow);

                    // Resend permissions so every player sees the new command setting
                    for (class_3222 player : server.method_3760().method_14571())
                    {
                        server.method_3760().method_14576(player);
                    }

                    // Hands method_41843 back to the client's own executor, so it runs there and
                    // not on the server thread.
                    this.field_22787.execute(this::method_41843);
                });
            });
            // Unlike the other controls, this one ignores the operator flag and is gated by the
            // hardcore flag and method_3860.
            commandsButton.field_22763 = !hardcore && !server.method_3860();
            content.method_52736(commandsButton);
            this.layout.method_48996(class_4185.method_46430(class_5244.field_24334, (button) -> {
                this.method_25419();
            }).method_46432(200).method_46431());
            // Every widget collected in the layout, including the close button, is registered with
            // the screen here.
            this.layout.method_48206((widget) ->
            {
                this.method_37063(widget);
            });
        }
        else
        {
            // The fallback branch shows only the close button, so leaving the screen still works
            // without a world or server.
            this.layout.method_48996(class_4185.method_46430(class_5244.field_24334, (button) -> {
                this.method_25419();
            }).method_46432(200).method_46431());
            this.layout.method_48206((widget) ->
            {
                this.method_37063(widget);
            });
        }

        // Lays out the widgets after they are added; repositioning also goes through the override
        // below.
        this.method_48640();
    }

    /**
     * Returns to this screen first, whatever the answer. Only a confirmed answer, with a world and
     * both buttons present, sends a lock request with true and disables both buttons locally.
     */
    private void lockCallback(boolean confirmed)
    {
        this.field_22787.method_1507(this);

        if (confirmed && this.field_22787.field_1687 != null && this.lockButton != null && this.difficultyButton != null)
        {
            this.field_22787.method_1562().method_52787(new class_4211(true));
            this.lockButton.method_1895(true);
            this.lockButton.field_22763 = false;
            this.difficultyButton.field_22763 = false;
        }
    }

    protected void method_48640()
    {
        this.layout.method_48222();
    }

    /**
     * Closing always returns to the screen that opened this one.
     */
    public void method_25419()
    {
        this.field_22787.method_1507(this.lastScreen);
    }
}
