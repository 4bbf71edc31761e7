/** Stand-in for Fabric API's ResourcePackActivationType (plain: only what this mod calls). */
package net.fabricmc.fabric.api.resource;

public enum ResourcePackActivationType {
	NORMAL, DEFAULT_ENABLED, ALWAYS_ENABLED;

	public boolean isEnabledByDefault() { return this != NORMAL; }
}
