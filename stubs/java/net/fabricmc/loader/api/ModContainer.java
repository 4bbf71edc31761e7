/** Stand-in for Fabric Loader's ModContainer (plain: only what this mod calls). */
package net.fabricmc.loader.api;

import net.fabricmc.loader.api.metadata.ModMetadata;

public final class ModContainer {
	private final ModMetadata metadata;

	public ModContainer(String id, String version) { this.metadata = new ModMetadata(id, new Version(version)); }
	public ModMetadata getMetadata() { return metadata; }
}
