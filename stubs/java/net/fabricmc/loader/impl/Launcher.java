/** Stand-in for Fabric Loader's launcher and Mixin Java agent (plain: only what this mod calls). */
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
	private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/",
		"com/llamalad7/", "com/google/", "org/slf4j/", "org/junit/", "junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/",
		"it/unimi/", "org/joml/", "org/lwjgl/", "org/jetbrains/", "org/intellij/", "kotlin/", "net/fabricmc/loader/"};
	private static boolean started;
	private static java.util.Map<String, java.util.Set<String>> vanilla;
	private static RuntimeException failure;

	public static void premain(String args, Instrumentation inst) throws Exception {
		System.setProperty("mixin.service", MixinServiceStandIn.class.getName());
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		// Only this mod's fabric.mod.json is read, so only its mixin configs apply, unlike Fabric
		// Loader, which applies those of every loaded mod.
		if (FabricLoader.modJson().has("mixins")) for (JsonElement e : FabricLoader.modJson().getAsJsonArray("mixins")) {
			if (e.isJsonPrimitive()) Mixins.addConfiguration(e.getAsString());
			else if (!"server".equals(e.getAsJsonObject().has("environment") ? e.getAsJsonObject().get("environment").getAsString() : "*"))
				Mixins.addConfiguration(e.getAsJsonObject().get("config").getAsString());
		}
		// Like Fabric Loader, read the mod's access widener: it must be there and in the runtime (intermediary) namespace.
		if (FabricLoader.modJson().has("accessWidener")) {
			String aw = FabricLoader.modJson().get("accessWidener").getAsString();
			java.io.InputStream in = Launcher.class.getClassLoader().getResourceAsStream(aw);
			String header = in == null ? null : new java.io.BufferedReader(new java.io.InputStreamReader(in)).readLine();
			// Only the header is checked; the widener's entries are never applied to any class,
			// unlike Fabric Loader, which widens access as classes load.
			if (header == null || !header.matches("accessWidener\\s+v[12]\\s+intermediary\\s*")) throw new IllegalStateException("access widener " + aw + ": missing or not in the intermediary namespace");
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = MixinServiceStandIn.factory.createTransformer();
		com.llamalad7.mixinextras.MixinExtrasBootstrap.init();
		inst.redefineModule(Object.class.getModule(), java.util.Set.of(), java.util.Map.of(), java.util.Map.of("java.lang", java.util.Set.of(Launcher.class.getModule())), java.util.Set.of(), java.util.Map.of());
		Method define = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class, ProtectionDomain.class);
		define.setAccessible(true);
		java.util.Set<String> asked = java.util.concurrent.ConcurrentHashMap.newKeySet();
		inst.addTransformer(new ClassFileTransformer() {
			@Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
				if (loader == null || name == null || redefined != null) return null;
				for (String p : SKIP) if (name.startsWith(p)) return null;
				try {
					byte[] out = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
					if (out == bytes) return null;
					// Classes that a mixin brought (its anonymous classes): Mixin generates them, the class loader defines them.
					new org.objectweb.asm.ClassReader(out).accept(new org.objectweb.asm.ClassVisitor(org.objectweb.asm.Opcodes.ASM9) {
						@Override public org.objectweb.asm.MethodVisitor visitMethod(int access, String method, String desc, String sig, String[] exceptions) {
							return new org.objectweb.asm.MethodVisitor(org.objectweb.asm.Opcodes.ASM9) {
								@Override public void visitTypeInsn(int opcode, String type) {
									byte[] generated = opcode == org.objectweb.asm.Opcodes.NEW && type.startsWith(name + "$") && asked.add(type) ? transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), type.replace('/', '.')) : null;
									if (generated != null) try { define.invoke(loader, type.replace('/', '.'), generated, 0, generated.length, pd); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
								}
							};
						}
					}, 0);
					return out;
				} catch (Throwable t) {
					System.err.println("[Mixin stand-in] failed to transform " + name);
					t.printStackTrace();
					throw t;
				}
			}
		});
	}

	/** Runs the mod's `main` entrypoints, then its `client` ones, once. */
	public static synchronized void start() {
		if (failure != null) throw failure;
		if (started) return;
		started = true;
		try {
			// The game's own content (blocks, items, entity types, sounds, effects, potions, attributes) exists before any mod.
			for (String c : new String[] {"class_2246", "class_1802", "class_1299", "class_3417", "class_1294", "class_5134", "class_7706"}) {
				Class.forName("net.minecraft." + c, true, Launcher.class.getClassLoader());
			}
			net.minecraft.class_2357.method_18727();
			vanilla = Summary.snapshot();
			// Only main and client entrypoints run; preLaunch ones are never called, unlike Fabric
			// Loader.
			for (ModInitializer i : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) i.onInitialize();
			for (ClientModInitializer i : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) i.onInitializeClient();
		} catch (ReflectiveOperationException | RuntimeException | Error e) {
			failure = new IllegalStateException("The mod failed to initialise", e);
			throw failure;
		}
	}

	public static void main(String[] args) {
		start();
		Summary.print(vanilla);
		System.exit(0);
	}
}
