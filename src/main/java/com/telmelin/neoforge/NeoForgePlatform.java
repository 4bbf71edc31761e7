/*
 * Adapts the Platform hooks to NeoForge. Most calls register a listener on the mod event bus or
 * the game event bus, and that listener hands the event's data to the caller's callback.
 * Stripping, fuel, spawn edits and network payloads work differently: repeated calls fill a shared
 * instance table, the first call installs one listener, and that listener reads the table each
 * time it fires. Entries added before an event fires therefore still count. Spawn edits are read
 * back by SpawnsBiomeModifier through Platform.get() cast to NeoForgePlatform, so Platform.get()
 * must return this class or biome loading fails with a ClassCastException.
 */
package com.telmelin.neoforge;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.platform.Platform;

import it.unimi.dsi.fastutil.objects.ObjectSortedSet;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.MobSpawnSettingsBuilder;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.event.village.WandererTradesEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** {@link Platform} for NeoForge. */
public final class NeoForgePlatform implements Platform {

    /** Receivers for clientbound payloads, keyed by payload type. */
    static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> CLIENT_RECEIVERS = new HashMap<>();

    /**
     * Payload registrations queued by payload() and replayed in call order when
     * RegisterPayloadHandlersEvent fires; anything added after that event is never registered.
     */
    private final List<Consumer<PayloadRegistrar>> payloads = new ArrayList<>();
    /**
     * Burn time in ticks per item, read by the single fuel listener; a second call for the same
     * item overwrites the first.
     */
    private final Map<Item, Integer> fuels = new HashMap<>();
    /**
     * Maps a log block to its stripped block, read by the single strip listener; a repeated log
     * key replaces the earlier target.
     */
    private final Map<Block, Block> strippables = new HashMap<>();
    /**
     * Read by SpawnsBiomeModifier as each biome loads; whether it is empty also decides when the
     * serializer gets registered.
     */
    private final List<SpawnModifier> spawnModifiers = new ArrayList<>();
    /**
     * Ensures the payload listener is added to the mod bus only once, however many payloads are
     * queued.
     */
    private boolean payloadListener;

    /** One {@link #biomeSpawns} edit plus what it targets, applied per biome as it loads. */
    private record SpawnModifier(Set<ResourceKey<Biome>> biomes, BooleanSupplier enabled, Consumer<Platform.SpawnEditor> edit) {}

    /**
     * Every method that adds a mod-bus listener goes through here, so NeoForgeEntry.modBus must be
     * set before any of them runs, or addListener is called on null.
     */
    private static IEventBus modBus() {
        return NeoForgeEntry.modBus;
    }

    @Override public String loaderName() { return "NeoForge"; }

    @Override public boolean isModLoaded(String modId) { return ModList.get().isLoaded(modId); }
    @Override public Path configDir() { return FMLPaths.CONFIGDIR.get(); }
    /**
     * Reports development mode exactly when FML is not running a production environment.
     */
    @Override public boolean isDevelopment() { return !FMLEnvironment.production; }

    @Override
    public void blockEntitySupports(BlockEntityType<?> type, Block block) {
        // Each call adds its own listener, which adds the block to the block entity type's valid
        // blocks when the event fires.
        modBus().addListener(BlockEntityTypeAddBlocksEvent.class, event -> event.modify(type, block));
    }

    @Override
    public void strippable(Block log, Block stripped) {
        // Checking emptiness before the first put installs exactly one listener; later entries are
        // still seen because the listener looks up the map on every event.
        if (strippables.isEmpty()) {
            NeoForge.EVENT_BUS.addListener(BlockEvent.BlockToolModificationEvent.class, event -> {
                // Only the axe strip ability is handled; other tool modifications pass through
                // unchanged.
                if (event.getItemAbility() == ItemAbilities.AXE_STRIP) {
                    Block result = strippables.get(event.getState().getBlock());
                    if (result != null) {
                        // withPropertiesOf carries over the properties both blocks share, so a log
                        // with axis=x becomes a stripped log with axis=x.
                        event.setFinalState(result.withPropertiesOf(event.getState()));
                    }
                }
            });
        }
        strippables.put(log, stripped);
    }

    /**
     * Changes the vanilla fire block's tables directly and at once, with no event involved.
     */
    @Override public void flammable(Block block, int burnChance, int spreadChance) {
        ((FireBlock) Blocks.FIRE).setFlammable(block, burnChance, spreadChance);
    }

    // No-ops on this loader.
    @Override public void oxidizable(Block lessOxidized, Block moreOxidized) {}
    @Override public void waxable(Block unwaxed, Block waxed) {}
    @Override public void compostable(ItemLike item, float chance) {}

    @Override
    public void fuel(ItemLike item, int ticks) {
        // Uses the same one-listener pattern as strippable; keying by asItem() lets a block passed
        // as ItemLike match the stack's item.
        if (fuels.isEmpty()) {
            NeoForge.EVENT_BUS.addListener(FurnaceFuelBurnTimeEvent.class, event -> {
                Integer burn = fuels.get(event.getItemStack().getItem());

                // Only override when no burn time was set yet.
                if (burn != null && event.getBurnTime() <= 0) {
                    // Example: an item registered with 200 ticks whose event arrives with burn
                    // time 0 gets 200, while an event already carrying 1600 keeps 1600.
                    event.setBurnTime(burn);
                }
            });
        }
        fuels.put(item.asItem(), ticks);
    }

    @Override
    public <T> void defaultComponent(Item item, DataComponentType<T> type, T value) {
        // One listener per call; setting the component on the item's builder replaces whatever
        // default that component had.
        modBus().addListener(ModifyDefaultComponentsEvent.class, event -> event.modify(item, builder -> builder.set(type, value)));
    }

    @Override
    public void brewing(Consumer<PotionBrewing.Builder> recipes) {
        // The caller adds recipes to the builder NeoForge passes in whenever brewing recipes are
        // built.
        NeoForge.EVENT_BUS.addListener(RegisterBrewingRecipesEvent.class, event -> recipes.accept(event.getBuilder()));
    }

    @Override
    public void wanderingTraderTrades(Consumer<List<VillagerTrades.ItemListing>> trades) {
        // The caller edits the event's generic trade list in place.
        NeoForge.EVENT_BUS.addListener(WandererTradesEvent.class, event -> trades.accept(event.getGenericTrades()));
    }

    /**
     * Returns a plain vanilla builder.
     */
    @Override public CreativeModeTab.Builder creativeTab() { return CreativeModeTab.builder(); }

    @Override
    public void modifyCreativeTab(ResourceKey<CreativeModeTab> tab, Consumer<Platform.TabEntries> edit) {
        modBus().addListener(BuildCreativeModeTabContentsEvent.class, event -> {
            // This listener runs once for each tab being built and ignores every tab except the
            // requested key.
            if (event.getTabKey() != tab) {
                return;
            }
            // The entries object wraps this one event, so it only works while the callback runs.
            edit.accept(new Platform.TabEntries() {
                @Override
                public void addAfter(ItemLike anchor, ItemLike... items) {
                    // Chain anchor > 1st > 2nd so the items stay in the given order
                    // (each lands directly after the previous).
                    ItemStack previous = new ItemStack(anchor);
                    // Example: addAfter(A, X, Y) puts X after A, then Y after X, giving A X Y; if
                    // A is missing, X is appended and Y still follows X.
                    for (ItemLike item : items) {
                        ItemStack stack = new ItemStack(item);
                        place(event, previous, stack, true);
                        previous = stack;
                    }
                }

                @Override
                public void addBefore(ItemLike anchor, ItemLike... items) {
                    // Each item is inserted directly before the anchor.
                    ItemStack next = new ItemStack(anchor);
                    // Example: addBefore(A, X, Y) puts X before A, then Y between X and A, giving
                    // X Y A; the given order is kept without chaining.
                    for (ItemLike item : items) {
                        place(event, next, new ItemStack(item), false);
                    }
                }

                @Override
                public void add(ItemLike... items) {
                    for (ItemLike item : items) {
                        // A null anchor makes place append each item at the end of the tab.
                        place(event, null, new ItemStack(item), true);
                    }
                }
            });
        });
    }

    /** Insert {@code stack} beside the {@code anchor} stack, or append it if the anchor is absent. */
    private static void place(BuildCreativeModeTabContentsEvent event, ItemStack anchor, ItemStack stack, boolean after) {
        // An item that produces an empty stack, such as air, is skipped.
        if (stack.isEmpty()) {
            return;
        }

        // Add to both the parent tab and the search tab.
        for (CreativeModeTab.TabVisibility visibility : new CreativeModeTab.TabVisibility[] {CreativeModeTab.TabVisibility.PARENT_TAB_ONLY, CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY}) {
            // Each pass checks the entry set of its own visibility.
            ObjectSortedSet<ItemStack> entries = visibility == CreativeModeTab.TabVisibility.PARENT_TAB_ONLY
                    ? event.getParentEntries()
                    : event.getSearchEntries();

            // Skipping a stack already present under this visibility means a repeated call does
            // not add a duplicate entry.
            if (entries.contains(stack)) {
                continue;  // already listed under this visibility
            }
            // With no anchor, an empty anchor, or an anchor missing from this entry set, the stack
            // is appended instead of being dropped.
            if (anchor == null || anchor.isEmpty() || !entries.contains(anchor)) {
                event.accept(stack, visibility);
            } else if (after) {
                event.insertAfter(anchor, stack, visibility);
            } else {
                event.insertBefore(anchor, stack, visibility);
            }
        }
    }

    @Override
    public void entityAttributes(EntityType<? extends LivingEntity> type, Supplier<AttributeSupplier.Builder> attributes) {
        // The supplier is called only when the event fires, so the attributes are built then
        // rather than at registration.
        modBus().addListener(EntityAttributeCreationEvent.class, event -> event.put(type, attributes.get().build()));
    }

    @Override
    public <T extends Mob> void spawnPlacement(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<T> predicate) {
        // REPLACE overrides any placement already registered for this entity type.
        modBus().addListener(RegisterSpawnPlacementsEvent.class,
                event -> event.register(type, placement, heightmap, predicate, RegisterSpawnPlacementsEvent.Operation.REPLACE));
    }

    // Spawn edits are applied by a BiomeModifier as each matching biome loads; its serializer is
    // only registered once, on the first spawn modifier.
    @Override
    public void biomeSpawns(Set<ResourceKey<Biome>> biomes, BooleanSupplier enabled, Consumer<Platform.SpawnEditor> edit) {
        // The serializer is registered on the first call only; every later call just adds to the
        // list.
        if (spawnModifiers.isEmpty()) {
            Registry.register(NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS, VanillaBackportExtras.modId("spawns"), SpawnsBiomeModifier.CODEC);
        }
        spawnModifiers.add(new SpawnModifier(biomes, enabled, edit));
    }

    /** Applies the queued spawn modifiers to the biomes they target. */
    public enum SpawnsBiomeModifier implements BiomeModifier {
        /**
         * A single stateless value; all per-mod data lives in the platform's spawnModifiers list.
         */
        INSTANCE;

        /**
         * A unit codec encodes no fields and always decodes to INSTANCE, so a biome modifier entry
         * of this type needs nothing beyond its type.
         */
        static final MapCodec<SpawnsBiomeModifier> CODEC = MapCodec.unit(INSTANCE);

        @Override
        public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
            // Handling only the MODIFY phase means each edit runs once per biome instead of once
            // per phase.
            if (phase != Phase.MODIFY) {
                return;
            }

            MobSpawnSettingsBuilder spawns = builder.getMobSpawnSettings();
            // The list is read when each biome loads, so every modifier added before then applies.
            for (SpawnModifier modifier : ((NeoForgePlatform) Platform.get()).spawnModifiers) {
                // A biome matches if it is any key in the set; enabled is checked at load time,
                // not when biomeSpawns was called.
                if (modifier.biomes().stream().anyMatch(biome::is) && modifier.enabled().getAsBoolean()) {
                    modifier.edit().accept(new Platform.SpawnEditor() {
                        @Override public void add(MobCategory category, MobSpawnSettings.SpawnerData spawner) { spawns.addSpawn(category, spawner); }
                        // Removes the type from every category's spawner list, whichever category
                        // it was added under.
                        @Override public void removeType(EntityType<?> type) {
                            for (MobCategory category : MobCategory.values()) {
                                spawns.getSpawner(category).removeIf(data -> data.type == type);
                            }
                        }
                    });
                }
            }
        }

        @Override public MapCodec<? extends BiomeModifier> codec() { return CODEC; }
    }

    // Runs for every loot table as it loads.
    @Override
    public void modifyLoot(Platform.LootModifier modifier) {
        NeoForge.EVENT_BUS.addListener(LootTableLoadEvent.class, event -> {
            ResourceLocation name = event.getName();
            // Tables with a null name are skipped, so the modifier is never called for them.
            if (name != null) {
                // Each pool builder the modifier hands over is built at once and appended to the
                // table being loaded.
                modifier.modify(event.getKey(), pool -> event.getTable().addPool(pool.build()), event.getRegistries());
            }
        });
    }

    @Override
    public <T> Platform.EntityData<T> entityData(String name, Codec<T> codec) {
        // The default supplier returns null, and the codec lets the attachment be saved and loaded
        // with the entity.
        AttachmentType<T> type = AttachmentType.<T>builder(() -> null).serialize(codec).build();
        Registry.register(NeoForgeRegistries.ATTACHMENT_TYPES, VanillaBackportExtras.modId(name), type);

        return new Platform.EntityData<T>() {
            // Returns null when nothing is attached, instead of reading the null default.
            @Override public T get(Entity entity) { return entity.hasData(type) ? entity.getData(type) : null; }
            @Override public void set(Entity entity, T value) {
                // A null value removes the attachment, so get returns null again afterwards.
                if (value == null) {
                    entity.removeData(type);
                } else {
                    entity.setData(type, value);
                }
            }
        };
    }

    @Override
    public void registerConfigCondition() {
        // Registers the config condition codec under the mod's "config" id.
        Registry.register(NeoForgeRegistries.CONDITION_SERIALIZERS, VanillaBackportExtras.modId("config"), NeoForgeConfigCondition.CODEC);
    }

    /** Queue one payload registration, flushed onto a single versioned registrar. */
    private void payload(Consumer<PayloadRegistrar> registration) {
        // The flag is set before the listener is added, so later calls only append to the queue.
        if (!payloadListener) {
            payloadListener = true;
            modBus().addListener(RegisterPayloadHandlersEvent.class, event -> {
                PayloadRegistrar registrar = event.registrar("telmelin").optional(); // gate sends on hasChannel
                // Every registration queued so far is applied in the order the calls were made.
                payloads.forEach(r -> r.accept(registrar));
            });
        }
        payloads.add(registration);
    }

    @Override
    public <T extends CustomPacketPayload> void serverbound(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, ServerPlayer> handler) {
        payload(registrar -> registrar.playToServer(type, codec, (payload, context) -> {
            // The handler runs only when the sending player is a ServerPlayer; other senders are
            // ignored.
            if (context.player() instanceof ServerPlayer player) {
                handler.accept(payload, player);
            }
        }));
    }

    @Override
    public <T extends CustomPacketPayload> void clientbound(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        payload(registrar -> registrar.playToClient(type, codec, (payload, context) -> {
            // The receiver is looked up on each arrival, so one placed in CLIENT_RECEIVERS after
            // registration is still used; if none is present, the payload is dropped.
            Consumer<CustomPacketPayload> receiver = CLIENT_RECEIVERS.get(type);
            if (receiver != null) {
                receiver.accept(payload);
            }
        }));
    }

    @Override public boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) {
        // Returns false for a player with no connection, and otherwise reports whether the client
        // has announced this payload's channel.
        return player.connection != null && player.connection.hasChannel(type);
    }

    @Override public void send(ServerPlayer player, CustomPacketPayload payload) {
        // Sends without checking canSend first.
        PacketDistributor.sendToPlayer(player, payload);
    }

    @Override
    public void onServerTick(Consumer<MinecraftServer> tick) {
        // Post fires after the server has processed each tick.
        NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class, event -> tick.accept(event.getServer()));
    }

    @Override
    public void onServerStarting(Consumer<MinecraftServer> starting) {
        // Called with the server while it is starting, before it reports started.
        NeoForge.EVENT_BUS.addListener(ServerStartingEvent.class, event -> starting.accept(event.getServer()));
    }

    @Override
    public void onServerStarted(Consumer<MinecraftServer> started) {
        // Called with the server once it has finished starting.
        NeoForge.EVENT_BUS.addListener(ServerStartedEvent.class, event -> started.accept(event.getServer()));
    }
}
