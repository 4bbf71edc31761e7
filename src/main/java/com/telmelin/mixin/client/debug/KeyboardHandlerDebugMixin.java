/*
 * Hooks class_309's handleDebugKeys. At HEAD, F6, G and B are claimed only when
 * DebugState.usesEntries() is true, while V and 4 are always claimed. Setting the return value
 * cancels the original handler for that key, and any other key falls through to it. At RETURN, Q
 * gets extra help lines.
 */
package com.telmelin.mixin.client.debug;

import com.telmelin.client.debug.DebugEntries;
import com.telmelin.client.debug.DebugOptionsScreen;
import com.telmelin.client.debug.DebugState;
import com.telmelin.client.debug.LightmapViewer;

import net.minecraft.class_124;
import net.minecraft.class_155;
import net.minecraft.class_2561;
import net.minecraft.class_309;
import net.minecraft.class_310;
import net.minecraft.client.ClientBrandRetriever;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_309.class)
public abstract class KeyboardHandlerDebugMixin {
	/**
	 * These are key codes compared with the key argument; a switch needs them as compile-time
	 * constants.
	 */
	@Unique private static final int KEY_4 = 52;
	@Unique private static final int KEY_B = 66;
	@Unique private static final int KEY_G = 71;
	@Unique private static final int KEY_Q = 81;
	@Unique private static final int KEY_V = 86;
	@Unique private static final int KEY_F6 = 295;

	@Shadow @Final private class_310 field_1678;

	@Shadow
	private void method_1459(String message, Object... args) {
		throw new AssertionError();
	}

	/**
	 * Only a claimed key gets a return value. Without one, the original handler still processes
	 * the key, for example F6 when entries are off.
	 */
	@Inject(method = "handleDebugKeys", at = @At("HEAD"), cancellable = true)
	private void telmelin$newDebugKeys(int key, CallbackInfoReturnable<Boolean> cir) {
		boolean entries = DebugState.usesEntries();
		// This is read once and passed to DebugState.toggle for both the chunk border and hitbox
		// keys.
		boolean overlay = field_1678.method_53526().method_53536();

		switch (key) {
			case KEY_F6 -> {
				if (entries) {
					// F6 closes the options screen if it is already open. Otherwise it opens the
					// screen with the current screen as its parent.
					field_1678.method_1507(field_1678.field_1755 instanceof DebugOptionsScreen
						? null
						: new DebugOptionsScreen(field_1678.field_1755));
					cir.setReturnValue(true);
				}
			}
			case KEY_G -> {
				if (entries) {
					boolean visible = DebugState.toggle(DebugEntries.CHUNK_BORDERS, overlay);
					method_1459(visible ? "debug.chunk_boundaries.on" : "debug.chunk_boundaries.off");
					cir.setReturnValue(true);
				}
			}
			case KEY_B -> {
				if (entries) {
					boolean visible = DebugState.toggle(DebugEntries.ENTITY_HITBOXES, overlay);
					method_1459(visible ? "debug.show_hitboxes.on" : "debug.show_hitboxes.off");
					cir.setReturnValue(true);
				}
			}
			case KEY_V -> {
				method_1459("debug.version.header");
				// After the translated header, this prints one literal line with the version name,
				// method_1515's result, the client mod name, the protocol and the data version.
				field_1678.field_1705.method_1743().method_1812(class_2561.method_43470(class_155.method_16673().method_48019()
					+ " (" + field_1678.method_1515() + "/" + ClientBrandRetriever.getClientModName() + "), protocol "
					+ class_155.method_31372() + ", data " + class_155.method_16673().method_37912().method_38494()));
				cir.setReturnValue(true);
			}
			case KEY_4 -> {
				// Like V, this key is handled whether or not entries are used.
				boolean visible = LightmapViewer.toggle();
				method_1459(visible ? "debug.lightmap_texture.on" : "debug.lightmap_texture.off");
				cir.setReturnValue(true);
			}
			default -> {}
		}
	}

	@Inject(method = "handleDebugKeys", at = @At("RETURN"))
	private void telmelin$helpLines(int key, CallbackInfoReturnable<Boolean> cir) {
		// This runs after the original handler, so these lines follow anything it printed for Q.
		// The options help line appears only while entries are used.
		if (key == KEY_Q) {
			field_1678.field_1705.method_1743().method_1812(class_2561.method_43471("debug.version.help"));
			if (DebugState.usesEntries()) {
				field_1678.field_1705.method_1743().method_1812(class_2561.method_43471("debug.options.help").method_27692(class_124.field_1068));
			}
		}
	}
}
