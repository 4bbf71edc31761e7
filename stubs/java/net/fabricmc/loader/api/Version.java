/** Stand-in for Fabric Loader's Version (plain: only what this mod calls). */
package net.fabricmc.loader.api;

public record Version(String getFriendlyString) {
	@Override public String toString() { return getFriendlyString; }
}
