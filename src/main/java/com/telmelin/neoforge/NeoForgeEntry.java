/*
 * Entry point NeoForge builds for the telmelin mod. It stores the mod event bus for
 * NeoForgeClientPlatform, runs shared and client initialisation from inside the first registry
 * event, and after common setup adds a water and blue ice fluid interaction.
 */
package com.telmelin.neoforge;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.config.VBEConfig;
import com.telmelin.registry.VBEBlocks;

import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidInteractionRegistry;
import net.neoforged.neoforge.registries.RegisterEvent;

@Mod("telmelin")
public final class NeoForgeEntry {
    /** Bus del mod; lo usa NeoForgeClientPlatform. */
    static IEventBus modBus;

    /**
     * RegisterEvent fires once per registry, so without this guard the initialisation would run
     * again for every registry.
     */
    private static boolean initialized;

    public NeoForgeEntry(IEventBus modBus, ModContainer container) {
        NeoForgeEntry.modBus = modBus;
        // La inicialización corre una sola vez, en el primer RegisterEvent
        modBus.addListener(RegisterEvent.class, event -> {
            if (initialized) return;
            initialized = true;
            VanillaBackportExtras.init();
            // Client setup is skipped on dedicated servers, where the client classes it refers to
            // cannot be loaded.
            if (FMLEnvironment.dist == Dist.CLIENT) {
                NeoForgeClientEntry.init(container);
            }
        });
        // FMLCommonSetupEvent es despues del registro de bloques
        modBus.addListener(FMLCommonSetupEvent.class, event -> event.enqueueWork(NeoForgeEntry::fluidInteractions));
    }

    /**
     * The predicate is checked for water against a neighbour and reads previewBrittleIce each
     * time, so changing the option affects later checks; when it passes, the water block at
     * currentPos is replaced, not the ice.
     */
    private static void fluidInteractions() {
        // Agua junto a hielo azul a la misma altura forma hielo quebradizo
        FluidInteractionRegistry.addInteraction(NeoForgeMod.WATER_TYPE.value(),
                new FluidInteractionRegistry.InteractionInformation(
                        (level, currentPos, relativePos, currentState) -> relativePos.getY()
                                == currentPos.getY()
                                && VBEConfig.get().previewBrittleIce
                                && level.getBlockState(relativePos).is(Blocks.BLUE_ICE),
                        (level, currentPos, relativePos, currentState) -> level.setBlockAndUpdate(
                                currentPos, VBEBlocks.BRITTLE_ICE.defaultBlockState()
                        )
                )
        );
    }
}
