/** Stand-in for Minecraft 1.21.1's EntityModelLayer (plain: only what this mod calls). */
package net.minecraft;

public final class class_5601 {
	private final class_2960 id;
	private final String name;

	public class_5601(class_2960 id, String name) { this.id = id; this.name = name; }

	public class_2960 getId() { return id; }
	public String getName() { return name; }

	@Override public boolean equals(Object o) { return o instanceof class_5601 l && id.equals(l.id) && name.equals(l.name); }
	@Override public int hashCode() { return 31 * id.hashCode() + name.hashCode(); }
	@Override public String toString() { return id + "#" + name; }
}
