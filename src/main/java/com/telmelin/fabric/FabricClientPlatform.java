/*
 * Implements the ClientPlatform abstraction on the Fabric API, so shared client code can register
 * renderers, model layers, particles, menu screens, shaders, resource packs, event hooks and
 * network receivers without touching loader classes. Most methods forward straight to the matching
 * Fabric registry or event, adapting the shared functional interface with a method reference or a
 * small lambda. The only state is the extra-model list: extraModels gathers ids across calls and
 * registers one ModelLoadingPlugin on the first call. Each event-hook method adds a new listener
 * on every call, so registering the same callback twice runs it twice.
 */
package com.telmelin.fabric;

import com.telmelin.VanillaBackportExtras;
import com.telmelin.platform.ClientPlatform;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.CoreShaderRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1087;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1703;
import net.minecraft.class_1921;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2561;
import net.minecraft.class_2818;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_3936;
import net.minecraft.class_437;
import net.minecraft.class_5599;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_5617;
import net.minecraft.class_5944;
import net.minecraft.class_638;
import net.minecraft.class_8710;
import net.minecraft.class_9779;

public final class FabricClientPlatform implements ClientPlatform {
	/**
	 * Ids from every extraModels call; the plugin lambda passes this same list object, so ids
	 * added before the plugin runs are all included.
	 */
	private final List<class_2960> extraModels = new ArrayList<>();
	/**
	 * Keeps ModelLoadingPlugin.register to a single call however many times extraModels is
	 * invoked.
	 */
	private boolean modelPluginRegistered;

	@Override
	public <T extends class_1297> void entityRenderer(class_1299<? extends T> type, class_5617<T> provider) {
		EntityRendererRegistry.register(type, provider);
	}

	@Override
	public void modelLayer(class_5601 layer, Supplier<class_5607> definition) {
		// definition is not called here; Fabric calls it later through the method reference when
		// it builds the layer.
		EntityModelLayerRegistry.registerModelLayer(layer, definition::get);
	}

	@Override
	public void renderLayer(class_1921 renderType, class_2248... blocks) {
		BlockRenderLayerMap.INSTANCE.putBlocks(renderType, blocks);
	}

	@Override
	public <T extends class_2394> void particle(class_2396<T> type, SpriteParticle<T> provider) {
		// provider::create adapts the shared SpriteParticle to the factory shape Fabric's particle
		// registry expects.
		ParticleFactoryRegistry.getInstance().register(type, provider::create);
	}

	@Override
	public <M extends class_1703, S extends class_437 & class_3936<M>> void menuScreen(class_3917<? extends M> type, ScreenFactory<M, S> factory) {
		// Goes through the static method_17542 instead of a Fabric registry; factory::create
		// adapts the shared ScreenFactory.
		class_3929.method_17542(type, factory::create);
	}

	@Override
	public void entityLayer(class_1299<? extends class_1309> type, BiFunction<class_3883<?, ?>, class_5599, class_3887<?, ?>> layer) {
		// Fabric fires this callback for each living-entity renderer it builds, so the identity
		// check limits the layer to the requested type; each entityLayer call adds another
		// listener.
		LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, renderer, helper, context) -> {
			if (entityType == type) {
				// The BiFunction runs each time the callback fires for this type, producing a new
				// layer instance per renderer.
				class_3887 created = layer.apply(renderer, context.method_32170());

				helper.register(created);
			}
		});
	}

	@Override
	public void itemRenderer(class_1935 item, ItemRenderer renderer) {
		BuiltinItemRendererRegistry.INSTANCE.register(item, renderer::render);
	}

	@Override
	public void extraModels(List<class_2960> models) {
		// Appends before the registration check, so later calls still feed the list the plugin
		// reads; duplicate ids are not filtered.
		this.extraModels.addAll(models);

		if (!this.modelPluginRegistered) {
			this.modelPluginRegistered = true;
			// Registered only on the first call; the lambda captures this and reads extraModels
			// when Fabric invokes the plugin.
			ModelLoadingPlugin.register(ctx -> ctx.addModels(this.extraModels));
		}
	}

	@Override
	public class_1087 getExtraModel(class_2960 model) {
		// Looked up at call time rather than cached, so the result comes from the client's current
		// model manager after the most recent model load.
		return class_310.method_1551().method_1554().getModel(model);
	}

	@Override
	public void shader(class_2960 id, class_293 format, Consumer<class_5944> loaded) {
		// Each call adds its own listener; when Fabric fires core shader registration, the shader
		// is registered with the given format and loaded receives the resulting program.
		CoreShaderRegistrationCallback.EVENT.register(ctx -> ctx.register(id, format, loaded::accept));
	}

	@Override
	public String builtinPack(String name, class_2561 title, boolean enabledByDefault) {
		// If no mod container has the id telmelin, registration is skipped without error, yet the
		// path below is still returned.
		FabricLoader.getInstance().getModContainer("telmelin").ifPresent(container -> ResourceManagerHelper.registerBuiltinResourcePack(
			VanillaBackportExtras.modId(name),
			container,
			title,
			enabledByDefault ? ResourcePackActivationType.DEFAULT_ENABLED : ResourcePackActivationType.NORMAL
		));

		// Built independently of the pack id above: for name "dark" the result is MOD_ID +
		// "/dark".
		return VanillaBackportExtras.MOD_ID + "/" + name;
	}

	@Override
	public void onClientTick(Consumer<class_310> tick) {
		// tick runs at the end of each client tick.
		ClientTickEvents.END_CLIENT_TICK.register(tick::accept);
	}

	@Override
	public void onClientStarted(Consumer<class_310> started) {
		ClientLifecycleEvents.CLIENT_STARTED.register(started::accept);
	}

	@Override
	public void onDisconnect(Runnable disconnect) {
		// The network handler and client are dropped, so callers get a plain Runnable.
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> disconnect.run());
	}

	@Override
	public void onChunkLoad(BiConsumer<class_638, class_2818> load) {
		ClientChunkEvents.CHUNK_LOAD.register(load::accept);
	}

	@Override
	public void onChunkUnload(BiConsumer<class_638, class_2818> unload) {
		ClientChunkEvents.CHUNK_UNLOAD.register(unload::accept);
	}

	@Override
	public void afterTranslucent(Consumer<RenderContext> render) {
		// Copies the Fabric world render context into the shared RenderContext on every
		// AFTER_TRANSLUCENT firing, so callers get camera, both matrices, tick counter and world
		// without Fabric types.
		WorldRenderEvents.AFTER_TRANSLUCENT.register(context -> render.accept(new RenderContext(
			context.camera(),
			context.projectionMatrix(),
			context.positionMatrix(),
			context.tickCounter(),
			context.world()
		)));
	}

	@Override
	public void onHud(BiConsumer<class_332, class_9779> render) {
		HudRenderCallback.EVENT.register(render::accept);
	}

	@Override
	public void onScreenInit(BiConsumer<class_437, Consumer<class_339>> init) {
		// Screen width and height are ignored.
		ScreenEvents.AFTER_INIT.register((client, screen, w, h) -> {
			// The Consumer given to init adds each widget to this screen's button list through
			// Screens.getButtons, letting shared code add widgets after the screen has
			// initialized.
			init.accept(screen, widget -> Screens.getButtons(screen).add(widget));
		});
	}

	@Override
	public void send(class_8710 payload) {
		// Fabric expects the payload type to be registered as client-to-server first, which
		// FabricPlatform.serverbound does.
		ClientPlayNetworking.send(payload);
	}

	@Override
	public <T extends class_8710> void receive(class_8710.class_9154<T> type, Consumer<T> handler) {
		// Only binds the receiver; the type needs its codec registered beforehand, as
		// FabricPlatform.clientbound does. The networking context is dropped.
		ClientPlayNetworking.registerGlobalReceiver(type, (payload, context) -> handler.accept(payload));
	}
}
