/** Stand-in for Minecraft 1.21.1's EntityRendererFactory (plain: only what this mod calls). */
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
	class_897<T> create(class_5618 context);

	final class class_5618 {
		private final class_5599 modelLoader;
		private final class_759 heldItemRenderer;
		private final class_1092 modelManager;

		public class_5618(class_5599 modelLoader, class_759 heldItemRenderer, class_1092 modelManager) {
			this.modelLoader = modelLoader;
			this.heldItemRenderer = heldItemRenderer;
			this.modelManager = modelManager;
		}

		public class_630 method_32167(class_5601 layer) { return modelLoader.method_32072(layer); }
		public class_5599 method_32170() { return modelLoader; }
		public class_759 method_43338() { return heldItemRenderer; }
		public class_1092 getModelManager() { return modelManager; }
	}
}
