/*
 * Adapts each ClientPlatform hook to NeoForge, mostly by adding an event listener and doing the
 * work when the event fires. Registration hooks (renderers, layers, particles, menu screens, item
 * renderers, extra models, shaders, built-in packs) listen on the mod bus taken from
 * NeoForgeEntry.modBus, so they must be called after NeoForgeEntry's constructor stores it and
 * before the matching event fires. Runtime hooks (ticks, disconnect, chunks, level rendering, HUD,
 * screens) listen on the game-wide NeoForge.EVENT_BUS instead. renderLayer, getExtraModel and send
 * act immediately, and receive only records its handler in NeoForgePlatform.CLIENT_RECEIVERS.
 */
package com.telmelin.neoforge;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.platform.ClientPlatform;

import java.io.IOException;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public final class NeoForgeClientPlatform implements ClientPlatform {
    /**
     * Reads the static field on every call rather than caching it, so the result is null until
     * NeoForgeEntry's constructor has run.
     */
    private static IEventBus modBus() {
        return NeoForgeEntry.modBus;
    }

    @Override
    public <T extends Entity> void entityRenderer(
            EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        // The provider is not bound to the type now; that happens only when RegisterRenderers
        // fires on the mod bus.
        modBus().addListener(EntityRenderersEvent.RegisterRenderers.class,
                event -> event.registerEntityRenderer(type, provider));
    }

    @Override
    public void modelLayer(ModelLayerLocation layer, Supplier<LayerDefinition> definition) {
        modBus().addListener(EntityRenderersEvent.RegisterLayerDefinitions.class,
                event -> event.registerLayerDefinition(layer, definition));
    }

    /**
     * Unlike the registration hooks around it, this sets the render type at once, one block at a
     * time; an empty array changes nothing.
     */
    @Override
    public void renderLayer(RenderType renderType, Block... blocks) {
        for (Block block : blocks) {
            ItemBlockRenderTypes.setRenderLayer(block, renderType);
        }
    }

    @Override
    public <T extends ParticleOptions> void particle(
            ParticleType<T> type, SpriteParticle<T> provider) {
        // The method reference adapts SpriteParticle.create to the provider shape
        // registerSpriteSet takes, so the sprite set NeoForge builds for the type is handed to the
        // mod's factory.
        modBus().addListener(RegisterParticleProvidersEvent.class,
                event -> event.registerSpriteSet(type, provider::create));
    }

    @Override
    public <M extends AbstractContainerMenu, S extends Screen & MenuAccess<M>> void menuScreen(
            MenuType<? extends M> type, ScreenFactory<M, S> factory) {
        // factory::create is adapted to NeoForge's screen constructor, and the bounds on S tie the
        // screen to the same menu type M that the menu type produces.
        modBus().addListener(RegisterMenuScreensEvent.class,
                event -> event.register(type, factory::create));
    }

    /**
     * Raw types are needed because AddLayers returns a renderer whose type parameters are unknown
     * here, and the layer function only sees wildcard types.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void entityLayer(EntityType<? extends LivingEntity> type,
            BiFunction<RenderLayerParent<?, ?>, EntityModelSet, RenderLayer<?, ?>> layer) {
        modBus().addListener(EntityRenderersEvent.AddLayers.class, event -> {
            EntityRenderer entityRenderer = event.getRenderer(type);
            // Casting to Object lets the pattern match compile against the raw type; renderers
            // that are not LivingEntityRenderer, and a null result, fail the instanceof test and
            // are skipped without error.
            if ((Object) entityRenderer instanceof LivingEntityRenderer renderer)
                renderer.addLayer(layer.apply(renderer, event.getEntityModels()));
        });
    }

    @Override
    public void itemRenderer(ItemLike item, ItemRenderer renderer) {
        // The extensions object is created inside the listener, once per item, and its custom
        // renderer forwards every item render to the given ItemRenderer.
        modBus().addListener(RegisterClientExtensionsEvent.class, event -> event.registerItem(new IClientItemExtensions() {
            // Starts null and is filled on the first getCustomRenderer call, then reused for every
            // later call on this item.
            private BlockEntityWithoutLevelRenderer bewlr;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Building the renderer lazily means the block entity dispatcher and entity model
                // set are read from Minecraft when the renderer is first asked for, not during the
                // registration event.
                if (bewlr == null) {
                    Minecraft minecraft = Minecraft.getInstance();
                    bewlr = new BlockEntityWithoutLevelRenderer(
                            minecraft.getBlockEntityRenderDispatcher(), minecraft.getEntityModels()) {
                        @Override
                        public void renderByItem(ItemStack stack, ItemDisplayContext mode,
                                PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
                            // Each argument is passed through unchanged; the wrapper keeps no
                            // state of its own.
                            renderer.render(stack, mode, poseStack, buffer, light, overlay);
                        }
                    };
                }
                return bewlr;
            }
        }, item.asItem()));
    }

    @Override
    public void extraModels(List<ResourceLocation> models) {
        // Copying at call time means later edits to the caller's list don't change what is
        // registered when the event fires; List.copyOf also throws NullPointerException here if
        // the list holds a null.
        List<ResourceLocation> copy = List.copyOf(models);
        modBus().addListener(ModelEvent.RegisterAdditional.class,
                event -> copy.forEach(model -> event.register(ModelResourceLocation.standalone(model))));
    }

    @Override
    public BakedModel getExtraModel(ResourceLocation model) {
        // Rebuilds the standalone key from the plain id, so callers pass the same ResourceLocation
        // they gave extraModels.
        return Minecraft.getInstance().getModelManager().getModel(ModelResourceLocation.standalone(model));
    }

    @Override
    public void shader(ResourceLocation id, VertexFormat format, Consumer<ShaderInstance> loaded) {
        // The ShaderInstance is built from the event's resource provider only when
        // RegisterShadersEvent fires; loaded is handed to registerShader along with it.
        modBus().addListener(RegisterShadersEvent.class, event -> {
            try {
                event.registerShader(new ShaderInstance(event.getResourceProvider(), id, format), loaded);
            } catch (IOException e) {
                // The listener cannot throw the checked IOException, so it is rethrown unchecked
                // with the shader id in the message.
                throw new RuntimeException("Vanilla Backport Extras: no se pudo cargar el shader " + id, e);
            }
        });
    }

    @Override
    public String builtinPack(String name, Component title, boolean enabledByDefault) {
        // When enabledByDefault is true, a new source keeps BUILT_IN's name decoration and passes
        // true as the add-automatically flag; otherwise BUILT_IN is used as it is.
        PackSource source = enabledByDefault
                ? PackSource.create(PackSource.BUILT_IN::decorate, true)
                : PackSource.BUILT_IN;
        // The pack is read from the mod's resourcepacks/<name> folder as a client resource pack;
        // false leaves it not forced on, and TOP places it at the top of the pack order.
        modBus().addListener(AddPackFindersEvent.class, event -> event.addPackFinders(
                VanillaBackportExtras.modId("resourcepacks/" + name),
                PackType.CLIENT_RESOURCES,
                title,
                source,
                false,
                Pack.Position.TOP
        ));
        // Built from the same location given to addPackFinders, with mod/ in front, so callers
        // have an id string to refer to this pack.
        return "mod/" + VanillaBackportExtras.modId("resourcepacks/" + name);
    }

    @Override
    public void onClientTick(Consumer<Minecraft> tick) {
        // Post fires after each client tick's own work, once per tick, on the game bus rather than
        // the mod bus.
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class,
                event -> tick.accept(Minecraft.getInstance()));
    }

    // Pre-tick + flag: el primer tick sin overlay cuenta como cliente iniciado
    @Override
    public void onClientStarted(Consumer<Minecraft> started) {
        // A one-element array because the lambda may only capture effectively final locals yet
        // must flip the flag; once set, the callback never runs again.
        boolean[] fired = {false}; // un flag por oyente
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Pre.class, event -> {
            // getOverlay() is non-null while a loading overlay such as the startup resource load
            // is shown, so the callback waits for the first tick with none; the listener stays
            // registered afterwards but does nothing.
            if (!fired[0] && Minecraft.getInstance().getOverlay() == null) {
                fired[0] = true;
                started.accept(Minecraft.getInstance());
            }
        });
    }

    @Override
    public void onDisconnect(Runnable disconnect) {
        // Fires when the local player leaves a world or server, with the event's details ignored.
        NeoForge.EVENT_BUS.addListener(ClientPlayerNetworkEvent.LoggingOut.class,
                event -> disconnect.run());
    }

    @Override
    public void onChunkLoad(BiConsumer<ClientLevel, LevelChunk> load) {
        // Chunk events also fire for server levels, and the chunk is not always a LevelChunk, so
        // both checks limit the callback to LevelChunks in a ClientLevel.
        NeoForge.EVENT_BUS.addListener(ChunkEvent.Load.class, event -> {
            if (event.getLevel() instanceof ClientLevel level
                    && event.getChunk() instanceof LevelChunk chunk)
                load.accept(level, chunk);
        });
    }

    @Override
    public void onChunkUnload(BiConsumer<ClientLevel, LevelChunk> unload) {
        // Same filtering as onChunkLoad, so unloads in server levels are ignored.
        NeoForge.EVENT_BUS.addListener(ChunkEvent.Unload.class, event -> {
            if (event.getLevel() instanceof ClientLevel level
                    && event.getChunk() instanceof LevelChunk chunk)
                unload.accept(level, chunk);
        });
    }

    @Override
    public void afterTranslucent(Consumer<RenderContext> render) {
        NeoForge.EVENT_BUS.addListener(RenderLevelStageEvent.class, event -> {
            // Solo tras los bloques translúcidos
            if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
            // y solo con un mundo cargado
            if (Minecraft.getInstance().level == null) return;
            // Bundles the event's camera, both matrices and partial tick with the level just
            // checked non-null.
            render.accept(new RenderContext(event.getCamera(),
                    event.getProjectionMatrix(), event.getModelViewMatrix(),
                    event.getPartialTick(), Minecraft.getInstance().level));
        });
    }

    @Override
    public void onHud(BiConsumer<GuiGraphics, DeltaTracker> render) {
        // Post fires once the HUD has been drawn each frame, so the callback draws on top of it.
        NeoForge.EVENT_BUS.addListener(RenderGuiEvent.Post.class,
                event -> render.accept(event.getGuiGraphics(), event.getPartialTick()));
    }

    @Override
    public void onScreenInit(BiConsumer<Screen, Consumer<AbstractWidget>> init) {
        // event::addListener is passed as the widget sink, so widgets the callback supplies are
        // added after the screen's own init has run.
        NeoForge.EVENT_BUS.addListener(ScreenEvent.Init.Post.class,
                event -> init.accept(event.getScreen(), event::addListener));
    }

    @Override
    public void send(CustomPacketPayload payload) {
        // Always sends from client to server; nothing here checks that a connection exists.
        PacketDistributor.sendToServer(payload);
    }

    /**
     * The raw Consumer cast drops T so handlers for different payload types fit one shared map
     * keyed by payload type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T extends CustomPacketPayload> void receive(
            CustomPacketPayload.Type<T> type, Consumer<T> handler) {
        NeoForgePlatform.CLIENT_RECEIVERS.put(type, (Consumer) handler);
    }
}
