/*
 * Makes the emissive model wrapper render by itself when the context has no bakedModelConsumer and
 * emissiveModel is not a ForwardingBakedModel. Both hooks run at the head of the wrapper's emit
 * methods. Each emits the wrapped model's quads first, then passes emissiveModel through the
 * shared helper at full light, then cancels. In every other case each hook returns and the
 * original method runs; @Pseudo with require = 0 keeps a missing target from failing.
 */
package com.telmelin.mixin.client.vulkanmod;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.model.ForwardingBakedModel;
import net.fabricmc.fabric.api.renderer.v1.model.ModelHelper;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * VanillaBackport 的 EmissiveModelWrapper: 渲染 context 没有 bakedModelConsumer 时
 * (自发光模型本身不是 ForwardingBakedModel), 直接发出被包装模型的 quad,
 * 再以满亮度补发自发光层, 然后取消原方法.
 *
 * require=0: 没有 VanillaBackport 时无害.
 */
@Pseudo
@Mixin(targets = "com.blackgear.vanillabackport.core.fabric.emissive.EmissiveModelWrapper", remap = false)
public abstract class VanillaBackportEmissiveMixin {

    /**
     * Bound by Mixin to the target's own final field. The helper reads its quads, and both hooks
     * test its type.
     */
    @Shadow
    @Final
    private class_1087 emissiveModel;

    @Inject(method = "emitBlockQuads", at = @At("HEAD"), cancellable = true, require = 0)
    private void telmelin$blockWithoutFallback(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context, CallbackInfo ci) {
        // If either condition holds, the original method stays in charge. This hook takes over
        // only when both fail.
        if (context.bakedModelConsumer() != null || this.emissiveModel instanceof ForwardingBakedModel) {
            return;
        }
        ((ForwardingBakedModel) (Object) this).getWrappedModel().emitBlockQuads(blockView, state, pos, randomSupplier, context);
        this.telmelin$emitEmissive(context, state, randomSupplier);
        // Cancelling skips the original body once both layers have been emitted.
        ci.cancel();
    }

    @Inject(method = "emitItemQuads", at = @At("HEAD"), cancellable = true, require = 0)
    private void telmelin$itemWithoutFallback(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context, CallbackInfo ci) {
        if (context.bakedModelConsumer() != null || this.emissiveModel instanceof ForwardingBakedModel) {
            return;
        }
        ((ForwardingBakedModel) (Object) this).getWrappedModel().emitItemQuads(stack, randomSupplier, context);
        // An item has no block state, so the emissive model is queried with null.
        this.telmelin$emitEmissive(context, null, randomSupplier);
        ci.cancel();
    }

    @Unique
    private void telmelin$emitEmissive(RenderContext context, @Nullable class_2680 state, Supplier<class_5819> randomSupplier) {
        // A material found with no settings changed, used for every emissive quad in this call.
        RenderMaterial material = RendererAccess.INSTANCE.getRenderer().materialFinder().find();
        QuadEmitter emitter = context.getEmitter();
        // One random instance serves all seven face queries.
        class_5819 random = randomSupplier.get();
        // Runs i from 0 through NULL_FACE_ID. Indices below it map to a face through
        // class_2350.method_10143, and the last pass uses a null cull face for quads tied to no
        // face.
        for (int i = 0; i <= ModelHelper.NULL_FACE_ID; i++) {
            class_2350 cullFace = i == ModelHelper.NULL_FACE_ID ? null : class_2350.method_10143(i);
            for (class_777 quad : this.emissiveModel.method_4707(state, cullFace, random)) {
                // fromVanilla loads the quad into the emitter, and the loop below then overwrites
                // the light value on all four vertices.
                emitter.fromVanilla(quad, material, cullFace);
                for (int vertex = 0; vertex < 4; vertex++) {
                    // 满亮度 lightmap
                    emitter.lightmap(vertex, 15728880);
                }
                // emit() commits this quad, and the emitter is reused for the next one.
                emitter.emit();
            }
        }
    }
}
