/*
 * Declares the client-side hooks each mod loader must supply: renderers, model layers, render
 * layers, particles, menu screens, entity layers, item renderers, extra models, shaders, built-in
 * packs, client lifecycle and render events, and client networking. One implementation is located
 * when the interface is first initialized and shared through INSTANCE, and callers reach it with
 * get(). Most methods register a factory or callback instead of returning a value.
 */
package com.telmelin.platform;

import java.util.List;
import java.util.ServiceLoader;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1087;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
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
import net.minecraft.class_3936;
import net.minecraft.class_4002;
import net.minecraft.class_4184;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5599;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_5617;
import net.minecraft.class_5944;
import net.minecraft.class_638;
import net.minecraft.class_707;
import net.minecraft.class_811;
import net.minecraft.class_8710;
import net.minecraft.class_9779;

import org.joml.Matrix4f;

/** Cargado vía java.util.ServiceLoader (ver Platform). */
public interface ClientPlatform {

    /**
     * ServiceLoader, using this interface's own class loader, takes the first provider listed
     * under META-INF/services and ignores any others. If no provider is found, the
     * IllegalStateException is thrown during class initialization, so the first access to
     * ClientPlatform fails instead of ever yielding null.
     */
    ClientPlatform INSTANCE = ServiceLoader.load(ClientPlatform.class,
                    ClientPlatform.class.getClassLoader()).findFirst()
            .orElseThrow(() -> new IllegalStateException(
                    "Vanilla Backport Extras: no hay implementación de ClientPlatform para este cargador"));

    /**
     * Returns the same cached instance on every call; no lookup happens here.
     */
    static ClientPlatform get() {
        return INSTANCE;
    }

    // --- registros cliente ---------------------------------------------------

    <T extends class_1297> void entityRenderer(class_1299<? extends T> type, class_5617<T> provider);

    /**
     * The definition is passed as a Supplier, so it is built only when the implementation invokes
     * it.
     */
    void modelLayer(class_5601 location, Supplier<class_5607> definition);

    /**
     * Varargs, so one render type can be applied to several blocks in a single call.
     */
    void renderLayer(class_1921 type, class_2248... blocks);

    <T extends class_2394> void particle(class_2396<T> type, SpriteParticle<T> factory);

    /**
     * Receives the sprite set for a particle type and returns the class_707 used to create that
     * particle.
     */
    public interface SpriteParticle<T extends class_2394> {
        class_707<T> create(class_4002 sprites);
    }

    <M extends class_1703, S extends class_437 & class_3936<M>>
    void menuScreen(class_3917<? extends M> type, ScreenFactory<M, S> factory);

    @FunctionalInterface
    public interface ScreenFactory<M extends class_1703, S extends class_437 & class_3936<M>> {
        /**
         * Its parameters are in the order menu, inventory, title, so a screen constructor with
         * that signature can be passed as a method reference.
         */
        S create(M menu, class_1661 inventory, class_2561 title);
    }

    /**
     * The factory receives the renderer being extended plus a class_5599 and returns the layer to
     * add to it.
     */
    void entityLayer(class_1299<? extends class_1309> type,
                     BiFunction<class_3883<?, ?>, class_5599, class_3887<?, ?>> factory);

    void itemRenderer(class_1935 item, ItemRenderer renderer);

    @FunctionalInterface
    public interface ItemRenderer {
        /**
         * Gets the stack, the display context, the pose stack, the buffer source, and the light
         * and overlay ints for one draw.
         */
        void render(class_1799 stack, class_811 displayContext, class_4587 poseStack,
                    class_4597 buffers, int light, int overlay);
    }

    // --- modelos -------------------------------------------------------------

    void extraModels(List<class_2960> models);

    class_1087 getExtraModel(class_2960 id);

    // --- shaders y packs -----------------------------------------------------

    void shader(class_2960 id, class_293 format, Consumer<class_5944> instance);

    String builtinPack(String packId, class_2561 title, boolean defaultOn);

    // --- cliente --------------------------------------------------------------

    void onClientTick(Consumer<class_310> tick);

    void onClientStarted(Consumer<class_310> started);

    void onDisconnect(Runnable disconnect);

    /**
     * Both chunk handlers receive the client level and the chunk concerned.
     */
    void onChunkLoad(BiConsumer<class_638, class_2818> handler);

    void onChunkUnload(BiConsumer<class_638, class_2818> handler);

    void afterTranslucent(Consumer<RenderContext> handler);

    /**
     * Bundles the camera, the projection and position matrices, the tick counter and the client
     * world for afterTranslucent handlers.
     */
    public record RenderContext(class_4184 camera, Matrix4f projectionMatrix, Matrix4f positionMatrix,
                                class_9779 tickCounter, class_638 world) {
    }

    /**
     * HUD handlers receive the class_332 drawing context and the tick counter.
     */
    void onHud(BiConsumer<class_332, class_9779> handler);

    /**
     * Screen-init handlers receive the screen and a Consumer that accepts class_339 widgets.
     */
    void onScreenInit(BiConsumer<class_437, Consumer<class_339>> handler);

    // --- redes -------------------------------------------------------------

    void send(class_8710 payload);

    <T extends class_8710>
    void receive(class_8710.class_9154<T> type, Consumer<T> handler);
}
