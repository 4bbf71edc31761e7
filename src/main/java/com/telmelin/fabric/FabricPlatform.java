/*
 * Implements the shared Platform abstraction with Fabric Loader and Fabric API: loader queries,
 * block and item registries, default item components, brewing, trades, creative tabs, entity
 * attributes and spawns, biome spawn edits, loot, persistent entity data, a config resource
 * condition, networking and server lifecycle events. Most methods forward to a single Fabric call,
 * while several wrap Fabric callbacks in shared interfaces (TabEntries, SpawnEditor, EntityData)
 * so common code never sees Fabric types. Event-based methods add a new listener on every call.
 * The only state is biomeModifiers, a counter that gives each biome modification its own id.
 */
package com.telmelin.fabric;

import com.mojang.serialization.Codec;
import com.telmelin.VanillaBackportExtras;
import com.telmelin.platform.Platform;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.biome.v1.ModificationPhase;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.fabricmc.fabric.api.registry.OxidizableBlocksRegistry;
import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1845;
import net.minecraft.class_1935;
import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_2902;
import net.minecraft.class_3222;
import net.minecraft.class_3853;
import net.minecraft.class_5132;
import net.minecraft.class_5321;
import net.minecraft.class_5483;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9168;
import net.minecraft.class_9331;
import net.minecraft.server.MinecraftServer;

public final class FabricPlatform implements Platform {
	/**
	 * Incremented once per biomeSpawns call, producing ids spawns_0, spawns_1 and so on.
	 */
	private int biomeModifiers;

	@Override
	public String loaderName() {
		return "Fabric";
	}

	@Override
	public boolean isModLoaded(String modId) {
		return FabricLoader.getInstance().isModLoaded(modId);
	}

	@Override
	public Path configDir() {
		return FabricLoader.getInstance().getConfigDir();
	}

	@Override
	public boolean isDevelopment() {
		return FabricLoader.getInstance().isDevelopmentEnvironment();
	}

	@Override
	public void blockEntitySupports(class_2591<?> type, class_2248 block) {
		// Adds block to the set of blocks this block entity type accepts.
		type.addSupportedBlock(block);
	}

	@Override
	public void strippable(class_2248 log, class_2248 stripped) {
		StrippableBlockRegistry.register(log, stripped);
	}

	@Override
	public void flammable(class_2248 block, int burnChance, int spreadChance) {
		FlammableBlockRegistry.getDefaultInstance().add(block, burnChance, spreadChance);
	}

	@Override
	public void oxidizable(class_2248 lessOxidized, class_2248 moreOxidized) {
		// Order matters: lessOxidized is the block that weathers into moreOxidized.
		OxidizableBlocksRegistry.registerOxidizableBlockPair(lessOxidized, moreOxidized);
	}

	@Override
	public void waxable(class_2248 unwaxed, class_2248 waxed) {
		// Order matters: waxing unwaxed yields waxed.
		OxidizableBlocksRegistry.registerWaxableBlockPair(unwaxed, waxed);
	}

	@Override
	public void compostable(class_1935 item, float chance) {
		CompostingChanceRegistry.INSTANCE.add(item, chance);
	}

	@Override
	public void fuel(class_1935 item, int ticks) {
		// ticks is the burn time in game ticks.
		FuelRegistry.INSTANCE.add(item, ticks);
	}

	@Override
	public <T> void defaultComponent(class_1792 item, class_9331<T> type, T value) {
		// Each call adds another MODIFY listener; when Fabric builds default components it edits
		// this item's builder with method_57840(type, value).
		DefaultItemComponentEvents.MODIFY.register(ctx -> ctx.modify(item, b -> {
			b.method_57840(type, value);
		}));
	}

	@Override
	public void brewing(Consumer<class_1845.class_9665> recipes) {
		FabricBrewingRecipeRegistryBuilder.BUILD.register(recipes::accept);
	}

	@Override
	public void wanderingTraderTrades(Consumer<List<class_3853.class_1652>> trades) {
		// Trades go into the level 1 wandering trader pool; trades::accept receives that pool's
		// offer list to add to.
		TradeOfferHelper.registerWanderingTraderOffers(1, trades::accept);
	}

	@Override
	public class_1761.class_7913 creativeTab() {
		// Returns a fresh Fabric builder; building and registering the tab is left to the caller.
		return FabricItemGroup.builder();
	}

	@Override
	public void modifyCreativeTab(class_5321<class_1761> tab, Consumer<TabEntries> edit) {
		// Each call adds a listener for this tab; a new TabEntries wrapping Fabric's entries
		// object is created every time the event fires.
		ItemGroupEvents.modifyEntriesEvent(tab).register(entries -> {
			edit.accept(new TabEntries() {
				@Override
				public void addAfter(class_1935 anchor, class_1935... items) {
					entries.addAfter(anchor, items);
				}

				@Override
				public void addBefore(class_1935 anchor, class_1935... items) {
					entries.addBefore(anchor, items);
				}

				@Override
				public void add(class_1935... items) {
					// Adds items one at a time in argument order through method_45421; an empty
					// array adds nothing.
					for (class_1935 item : items) {
						entries.method_45421(item);
					}
				}
			});
		});
	}

	@Override
	public void entityAttributes(class_1299<? extends class_1309> type, Supplier<class_5132.class_5133> attributes) {
		// attributes.get() runs immediately, so the attribute set is built at registration time,
		// not lazily.
		FabricDefaultAttributeRegistry.register(type, attributes.get());
	}

	@Override
	public <T extends class_1308> void spawnPlacement(class_1299<T> type, class_9168 placement, class_2902.class_2903 heightmap, class_1317.class_4306<T> predicate) {
		// Uses the vanilla static registration directly, with no Fabric wrapper.
		class_1317.method_20637(type, placement, heightmap, predicate);
	}

	@Override
	public void biomeSpawns(Set<class_5321<class_1959>> biomes, BooleanSupplier enabled, Consumer<SpawnEditor> edit) {
		// Each call creates a separate modification in the REPLACEMENTS phase that applies to
		// biomes whose key is in biomes, and only if enabled returns true when Fabric evaluates
		// the selector; the counter rises even if no biome matches.
		BiomeModifications.create(VanillaBackportExtras.modId("spawns_" + this.biomeModifiers++))
			.add(ModificationPhase.REPLACEMENTS, BiomeSelectors.includeByKey(biomes).and(ctx -> enabled.getAsBoolean()), ctx -> {
				// A new SpawnEditor is made for each matching biome, and add and removeType act on
				// that biome's spawn settings only.
				edit.accept(new SpawnEditor() {
					@Override
					public void add(class_1311 category, class_5483.class_1964 spawner) {
						ctx.getSpawnSettings().addSpawn(category, spawner);
					}

					@Override
					public void removeType(class_1299<?> type) {
						ctx.getSpawnSettings().removeSpawnsOfEntityType(type);
					}
				});
			});
	}

	@Override
	public void modifyLoot(LootModifier modifier) {
		LootTableEvents.MODIFY.register((key, table, source, registries) -> {
			// Only builtin tables are passed on, so tables replaced by data packs are left
			// unchanged.
			if (source.isBuiltin()) {
				// The table's method_336 is passed as a method reference, so the modifier reaches
				// the table only through that callback.
				modifier.modify(key, table::method_336, registries);
			}
		});
	}

	@Override
	public <T> EntityData<T> entityData(String name, Codec<T> codec) {
		// Persistent attachment under the mod's id; codec serializes the value with the entity,
		// and getAttached returns null when nothing has been set.
		var type = AttachmentRegistry.createPersistent(VanillaBackportExtras.modId(name), codec);

		return new EntityData<>() {
			@Override
			public T get(class_1297 entity) {
				return entity.getAttached(type);
			}

			@Override
			public void set(class_1297 entity, T value) {
				entity.setAttached(type, value);
			}
		};
	}

	@Override
	public void registerConfigCondition() {
		FabricConfigCondition.init();
	}

	@Override
	public <T extends class_8710> void serverbound(class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec, BiConsumer<T, class_3222> handler) {
		// The codec is registered before the receiver because Fabric rejects receivers for payload
		// types it does not know.
		PayloadTypeRegistry.playC2S().register(type, codec);

		ServerPlayNetworking.registerGlobalReceiver(type, (payload, context) -> {
			// Only the sending player is passed on; the rest of the networking context is dropped.
			handler.accept(payload, context.player());
		});
	}

	@Override
	public <T extends class_8710> void clientbound(class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec) {
		// Registers only the codec; the client-side receiver is set up separately through
		// FabricClientPlatform.receive.
		PayloadTypeRegistry.playS2C().register(type, codec);
	}

	@Override
	public boolean canSend(class_3222 player, class_8710.class_9154<?> type) {
		// True when the player's client has declared it can receive this payload type.
		return ServerPlayNetworking.canSend(player, type);
	}

	@Override
	public void send(class_3222 player, class_8710 payload) {
		ServerPlayNetworking.send(player, payload);
	}

	@Override
	public void onServerTick(Consumer<MinecraftServer> tick) {
		// tick runs at the end of each server tick.
		ServerTickEvents.END_SERVER_TICK.register(tick::accept);
	}

	@Override
	public void onServerStarting(Consumer<MinecraftServer> starting) {
		// SERVER_STARTING fires before the worlds are loaded.
		ServerLifecycleEvents.SERVER_STARTING.register(starting::accept);
	}

	@Override
	public void onServerStarted(Consumer<MinecraftServer> started) {
		// SERVER_STARTED fires once the server has finished starting.
		ServerLifecycleEvents.SERVER_STARTED.register(started::accept);
	}
}
