/** Stand-in for Fabric Loader's ModInitializer (plain: only what this mod calls). */
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
